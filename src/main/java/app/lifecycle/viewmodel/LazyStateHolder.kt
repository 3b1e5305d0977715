package app.lifecycle.viewmodel

/**
 * Reports whether the lazily held value exists and whether it is attached.
 */
interface LazyStateHolder {
    fun isInitialized(): Boolean
    fun isAttached(): Boolean
}
