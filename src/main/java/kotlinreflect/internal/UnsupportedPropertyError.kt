/*
 * Unchecked Error carrying a message, thrown for unsupported reflection declarations.
 */
package kotlinreflect.internal

class UnsupportedPropertyError(message: String) : Error(message)
