package app.lifecycle.viewmodel

import b.s.u

/**
 * Combines lazy-state queries with the u contract in a single type.
 */
interface ObservableViewModelOwner : LazyStateHolder, u
