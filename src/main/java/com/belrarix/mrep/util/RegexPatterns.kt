/*
 * Holds two regex strings: four digits, a hyphen and seven digits; and five digits, hyphen, seven
 * digits, hyphen, one digit.
 */
package com.belrarix.mrep.util

object RegexPatterns {
    private const val FIRST_PATTERN = "((\\d{4})[-])(\\d{7})"
    private const val SECOND_PATTERN = "((\\d{5})[-])(\\d{7}[-])(\\d{1})"

    fun getFirstPattern(): String {
        return FIRST_PATTERN
    }

    fun getSecondPattern(): String {
        return SECOND_PATTERN
    }
}
