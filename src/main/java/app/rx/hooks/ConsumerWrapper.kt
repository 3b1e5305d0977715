package app.rx.hooks

import io.reactivex.functions.Consumer

/**
 * Common class used to wrap a kotlin function into an [Consumer].
 */
class ConsumerWrapper<T>(val function: (T) -> Unit) : Consumer<T> {
  /**
   * Adapts a Kotlin lambda to RxJava's Consumer interface.
   */
  override fun accept(t: T) {
    function(t)
  }
}
