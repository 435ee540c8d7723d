package app.error

/**
 * Wraps an [IllegalAccessException].
 */
class WrappedAccessException(cause: IllegalAccessException) : Exception(cause)
