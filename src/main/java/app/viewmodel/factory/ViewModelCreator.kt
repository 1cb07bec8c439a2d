/*
 * Ignores the requested class and resolves the view model from the instance scope using the stored
 * spec's type, qualifier and parameters, then casts the result unchecked.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ViewModelParameters
import di.InstanceScope

class ViewModelCreator<T : ViewModel>(private val creator: InstanceScope, private val spec: ViewModelParameters<T>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator.resolve(spec.type, spec.qualifier, spec.parameters) as T

    /**
     * Discards the extras and delegates to the single-argument overload.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

}
