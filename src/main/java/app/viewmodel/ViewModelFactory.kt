/*
 * Creates a view model by scanning every registered initializer for an exact class match and
 * running it with the given extras. With no match it throws IllegalArgumentException naming the
 * class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins
        var viewModel: ViewModel? = null
        initializers.forEach { initializer ->
            if (initializer.viewModelClass == modelClass) {
                // Every matching initializer runs, not only the last one.
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }

        return viewModel?.let {
            return it as T
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
