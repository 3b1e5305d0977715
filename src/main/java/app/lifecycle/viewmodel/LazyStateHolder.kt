package app.lifecycle.viewmodel

/**
 * Reports whether the observed lifecycle owner is created and whether it is started.
 */
interface LazyStateHolder {
    val isCreated: Boolean
    val isStarted: Boolean
}
