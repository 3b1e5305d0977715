package app.rx.hooks

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

/**
 * Specialization of the SubscriberBuilder capable of handling onComplete from kotlins perspective.
 */
class CompletableActionHolder<T> : SubscriberBuilder<T>() {
  /**
   * PublishedApi keeps this readable from inline call sites; defaults to a no-op so completion
   * without a handler does nothing.
   */
  @PublishedApi
  internal var onComplete: Action = Functions.EMPTY_ACTION

  /** Sets the on-complete action. */
  fun setOnCompleteAction(onComplete: Action) {
    this.onComplete = onComplete
  }

  /** Sets the on-complete function. */
  fun setOnCompleteFunction(onComplete: () -> Unit) {
    this.onComplete = ActionWrapper(onComplete)
  }
}
