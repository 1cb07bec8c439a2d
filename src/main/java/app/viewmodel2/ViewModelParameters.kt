/*
 * Holds the ViewModel class, an optional Koin qualifier, optional lazy Bundle and parameter
 * suppliers, a required ViewModelStore and an optional SavedStateRegistry.
 */
package app.viewmodel2

import android.os.Bundle

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry

import app.params.ParameterHolder

import org.koin.core.qualifier.Qualifier

import kotlin.reflect.KClass

class ViewModelParameters<T : Any>(
    val type: KClass<T>,
    val qualifier: Qualifier?,
    val state: (() -> Bundle?)?,
    val parameters: (() -> ParameterHolder?)?,
    val viewModelStore: ViewModelStore,
    val registry: SavedStateRegistry?
)
