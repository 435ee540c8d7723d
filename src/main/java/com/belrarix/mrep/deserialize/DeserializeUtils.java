/*
 * Final class with no members; final blocks subclassing.
 */
package com.belrarix.mrep.deserialize;

public final class DeserializeUtils {
}
