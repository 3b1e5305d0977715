package app.rx.hooks

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * A builder referencing an error handler consumer holder.
 */
open class ErrorHandlerBuilder {
  /**
   * Defaults to RxJava's missing-error consumer, so an unset handler routes errors to the global
   * error handler.
   */
  @PublishedApi
  internal var onError: Consumer<Throwable> = Functions.ON_ERROR_MISSING

  /** Sets the on-error consumer. */
  fun setOnErrorConsumer(onError: Consumer<Throwable>) {
    this.onError = onError
  }

  /** Sets the on-error function. */
  fun setOnErrorFunction(onError: (Throwable) -> Unit) {
    this.onError = ConsumerWrapper(onError)
  }
}
