package com.belrarix.mrep.util

class RetryBackoff(
    limit: Long,
    private val attempts: Int = 6,
    private val fast: Boolean = false
) {
    var delay: Long = 0
        private set

    private val baseDelay: Long

    private var window: Long = 0

    init {
        baseDelay =
            if (fast) {
                FAST_BASE_DELAY
            } else {
                SLOW_BASE_DELAY
            }
        // Grow the window in base-delay steps until it covers the limit, spreading it over the attempts.
        var n = 1
        // Runs at least once, so a limit of zero or less still gives window = base. Example: limit
        // 1,200,000, slow base, 6 attempts: the window goes 500,000, 1,000,000, 1,500,000, and
        // delay = 250,000. Zero attempts throws ArithmeticException.
        do {
            window = baseDelay * n
            this.delay = window / attempts
            n++
        } while (limit > window)
    }

    companion object {
        private const val SLOW_BASE_DELAY: Long = 500000
        private const val FAST_BASE_DELAY: Long = 100
    }
}
