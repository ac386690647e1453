/*
 * Builds view models from a list of initializers, picking the one whose class equals the requested
 * class and throwing IllegalArgumentException when none matches.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    public override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null

        // The loop does not stop at a match, so with duplicate entries for one class the last
        // initializer wins, and each matching initializer is invoked.
        initializers.forEach {
            if (it.clazz == modelClass) {
                viewModel = it.initializer.invoke(extras) as T
            }
        }

        return viewModel ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}
