/*
 * Collects view model initializers one class at a time, then build hands them in registration
 * order to a ViewModelFactory as a fixed array.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class FactoryBuilder {

    private val initializers = mutableListOf<Initializer<*>>()

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactory(*initializers.toTypedArray())
    }

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: ((CreationExtras) -> T)
    ) {
        initializers.add(
            Initializer(clazz.java, initializer)
        )
    }
}
