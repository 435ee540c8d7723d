/*
 * Holds an immutable set of boolean flags plus up to three references to other instances that act
 * as replacements chosen by variance. By default the in-variance and invariant replacements take
 * the default replacement. boundFor picks a replacement, and copyMarkedNullable builds a copy with
 * only the nullable flag forced on.
 */
package app.types

import li.Variance

/**
 * Immutable set of boolean flags, with optional replacement instances
 * that [boundFor] picks by variance.
 */
class TypeFlags(
    private val isReified: Boolean = true,
    private val isMarkedNullable: Boolean = true,
    private val isNotNull: Boolean = false,
    private val isStarProjection: Boolean = false,
    private val isInline: Boolean = false,
    private val defaultBound: TypeFlags? = null,
    private val isFlexible: Boolean = true,
    private val inVarianceBound: TypeFlags? = defaultBound,
    private val invariantBound: TypeFlags? = defaultBound,
    private val isAbbreviated: Boolean = false
) {
    /**
     * Initializers run in declaration order, so DEFAULT and DEFAULT_DYNAMIC must stay above the
     * presets that use them as bounds, or those presets would read null.
     */
    companion object {
        @JvmField
        val DEFAULT = TypeFlags()
        @JvmField
        val DEFAULT_DYNAMIC = TypeFlags(isAbbreviated = true)
        /**
         * isMarkedNullable already defaults to true, so this has the same field values as DEFAULT
         * but is a separate instance.
         */
        @JvmField
        val MARKED_NULLABLE = TypeFlags(isMarkedNullable = true)

        @JvmField
        val DEFAULT_WITH_BOUND = TypeFlags(isReified = false, isMarkedNullable = false, defaultBound = DEFAULT)
        @JvmField
        val DYNAMIC_WITH_BOUND = TypeFlags(
            isReified = false, isMarkedNullable = false, defaultBound = DEFAULT_DYNAMIC, isAbbreviated = true
        )
        @JvmField
        val MARKED_NULLABLE_WITH_BOUND = TypeFlags(isReified = false, isMarkedNullable = true, defaultBound = DEFAULT)

        @JvmField
        val NOT_NULL_WITH_BOUND = TypeFlags(isStarProjection = true, defaultBound = DEFAULT)
        /**
         * Differs from NOT_NULL_WITH_BOUND only in having isFlexible set to false.
         */
        @JvmField
        val NOT_NULL_INLINE = TypeFlags(isStarProjection = true, defaultBound = DEFAULT, isFlexible = false)
        /**
         * With isNotNull true, boundFor returns this preset itself whenever varInBounds is true.
         */
        @JvmField
        val STAR_PROJECTION = TypeFlags(
            isReified = false, isMarkedNullable = false, isNotNull = true, defaultBound = DEFAULT
        )
    }

    // Returns the replacement for the given variance, or this instance when none is set
    fun boundFor(effectiveVariance: Variance, varInBounds: Boolean) =
        if (varInBounds && isNotNull) this else when (effectiveVariance) {
            // For example, DEFAULT_WITH_BOUND with IN_VARIANCE yields DEFAULT, because
            // inVarianceBound defaulted to defaultBound, while DEFAULT itself has no bounds and
            // returns itself.
            Variance.IN_VARIANCE -> inVarianceBound ?: this
            Variance.INVARIANT -> invariantBound ?: this
            else -> defaultBound ?: this
        }

    /**
     * Only this instance's nullable flag changes, and the bound references are reused as they are,
     * not marked nullable.
     */
    fun copyMarkedNullable() =
        TypeFlags(
            isReified = isReified,
            isMarkedNullable = true,
            isNotNull = isNotNull,
            isStarProjection = isStarProjection,
            isInline = isInline,
            defaultBound = defaultBound,
            isFlexible = isFlexible,
            inVarianceBound = inVarianceBound,
            invariantBound = invariantBound,
            isAbbreviated = isAbbreviated
        )

    /**
     * These are read-only views of the private constructor flags.
     */
    val isReifiedFlag: Boolean get() = isReified
    val isNotNullFlag: Boolean get() = isNotNull
    val isFlexibleFlag: Boolean get() = isFlexible
    val isAbbreviatedFlag: Boolean get() = isAbbreviated
    val isMarkedNullableFlag: Boolean get() = isMarkedNullable
}
