/*
 * Extras copied from an initial set at construction, then read and written by typed key.
 */
package app.viewmodel

class MutableExtras(
    initialExtras: CreationExtras = EmptyExtras
) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get2(key: Key<T>): T? {
        return extras[key] as T?
    }

    fun <T> put2(key: Key<T>, t: T) {
        extras[key] = t
    }
}
