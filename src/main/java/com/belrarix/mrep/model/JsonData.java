/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.belrarix.mrep.model;

public class JsonData {
}
