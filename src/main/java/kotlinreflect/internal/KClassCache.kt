/*
 * Keeps one RuntimeModule per class loader of the receiver class, held weakly so that a collected
 * module is created again on the next request. A lookup returns a live cached module. Otherwise it
 * creates one and publishes it with putIfAbsent, returning whichever live module ends up in the
 * map.
 */
@file:JvmName("KClassCache")

package kotlinreflect.internal

import classloading.ClassLoaders
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import runtime.RuntimeModule

private val cache: ConcurrentMap<ClassLoaderKey, WeakReference<RuntimeModule>> = ConcurrentHashMap()

fun Class<*>.getOrCreateKClass(): RuntimeModule {
    val loader = ClassLoaders.safeClassLoader(this)
    val key = ClassLoaderKey(loader)

    cache[key]?.let { weakRef ->
        weakRef.get()?.let {
            return it
        }

        cache.remove(key, weakRef)
    }

    val kClass = RuntimeModule.create(loader)

    try {
        while (true) {
            val oldWeakRef = cache.putIfAbsent(key, WeakReference(kClass))
            oldWeakRef ?: return kClass

            val oldKClass = oldWeakRef.get()
            if (oldKClass != null) {
                return oldKClass
            }

            // Drops the cleared entry only if it is still that same reference, then retries the
            // insert.
            cache.remove(key, oldWeakRef)
        }
    } finally {
        key.setLoader(null)
    }
}
