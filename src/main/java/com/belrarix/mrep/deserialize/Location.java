/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.belrarix.mrep.deserialize;

public class Location {
}
