/*
 * Pairs a view model class with the lambda that creates it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

internal class Initializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
