package app.rx.hooks

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

/**
 * A builder referencing an Action holder.
 */
open class ActionBuilder : ErrorHandlerBuilder() {
  /**
   * PublishedApi lets the inline subscribeWithLifecycleBy read this internal field from callers'
   * code; defaults to a no-op.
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
