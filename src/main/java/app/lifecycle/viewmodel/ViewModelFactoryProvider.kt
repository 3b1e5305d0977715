/*
 * Holds the default factories for the view model delegates.
 */
package app.lifecycle.viewmodel

import app.core2.AppHolder
import androidx.lifecycle.ViewModelProvider

object ViewModelFactoryProvider {

    val sharedFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    /**
     * Builds a new factory on each call.
     */
    fun defaultFactory(): ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory(AppHolder.app)
}
