package app.lifecycle.viewmodel

import androidx.lifecycle.LifecycleEventObserver

/**
 * Combines lifecycle-state queries with the LifecycleEventObserver contract in a single type.
 */
interface ObservableViewModelOwner : LazyStateHolder, LifecycleEventObserver
