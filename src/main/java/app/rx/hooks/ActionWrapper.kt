package app.rx.hooks

import io.reactivex.functions.Action

/**
 * Common class used to wrap a kotlin function into an [Action].
 */
class ActionWrapper(val function: () -> Unit) : Action {
  /**
   * Adapts a Kotlin lambda to RxJava's Action interface.
   */
  override fun run() {
    function()
  }
}
