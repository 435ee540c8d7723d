/*
 * Two color roles, BACKGROUND and TEXT, with no fields or methods.
 */
package com.belrarix.mrep.util;

public enum TextColorRole {
    BACKGROUND, TEXT
}
