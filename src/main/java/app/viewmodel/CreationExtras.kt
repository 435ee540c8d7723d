/*
 * Extras keyed by typed keys for view model creation; EmptyExtras always answers null.
 */
package app.viewmodel

abstract class CreationExtras {
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract fun <T> get2(key: Key<T>): T?

    interface Key<T>

    object EmptyExtras : CreationExtras() {
        override fun <T> get2(key: Key<T>): T? = null
    }
}
