/*
 * Two access levels, EDIT and ULTIMATE, with no fields or methods.
 */
package com.belrarix.mrep.util;

public enum AccessLevel {
    EDIT, ULTIMATE
}
