package com.belrarix.mrep.deserialize;

/** One location in a DoctorLookup reply. */
public class LocationLookup {
}
