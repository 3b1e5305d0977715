package app.singleton

/**
 * A static holder object for [AppState].
 */
object Holder {
  // lazy is thread-safe by default
  private val lazyInstance = lazy {
    // The instance is built on first read of instance, not when Holder is loaded.
    AppState()
  }
  val instance: AppState get() = lazyInstance.value
}
