/*
 * Adds activity and fragment delegates that build LazyViewModel from the host's own view model
 * store, with the host as lifecycle owner. The appViewModel variants default to an
 * application-aware factory created per call, the viewModel variants to one shared factory.
 */
package app.lifecycle.viewmodel

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fm.qingtingx.infras.lifecycle.LifecycleAppViewModel
import fm.qingtingx.infras.lifecycle.LifecycleViewModel

/**
 * A caller-supplied factory overrides the default; it is captured and returned unchanged.
 */
inline fun <reified VM : LifecycleAppViewModel> ComponentActivity.appViewModel(
    factory: ViewModelProvider.Factory = ViewModelFactoryProvider.defaultFactory()
): LazyViewModel<VM> =
    LazyViewModel(
        VM::class,
        { viewModelStore },
        { this },
        { factory }
    )

inline fun <reified VM : LifecycleAppViewModel> Fragment.appViewModel(
    factory: ViewModelProvider.Factory = ViewModelFactoryProvider.defaultFactory()
): LazyViewModel<VM> =
    LazyViewModel(
        VM::class,
        { viewModelStore },
        { this },
        { factory }
    )

/**
 * The shared default factory needs a class with a no-argument constructor.
 */
inline fun <reified VM : LifecycleViewModel> ComponentActivity.viewModel(
    factory: ViewModelProvider.Factory = ViewModelFactoryProvider.sharedFactory
): LazyViewModel<VM> =
    LazyViewModel(
        VM::class,
        { viewModelStore },
        { this },
        { factory }
    )

inline fun <reified VM : LifecycleViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory = ViewModelFactoryProvider.sharedFactory
): LazyViewModel<VM> =
    LazyViewModel(
        VM::class,
        { viewModelStore },
        { this },
        { factory }
    )
