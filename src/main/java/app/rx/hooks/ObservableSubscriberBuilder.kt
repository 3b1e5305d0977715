package app.rx.hooks

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Specialization of the ActionBuilder which also holds the on-next and on-subscribe
 * consumers, as used by [subscribeWithLifecycleBy].
 */
class ObservableSubscriberBuilder<T, S>(
  initialOnSubscribe: Consumer<S>
) : ActionBuilder() {

  /**
   * PublishedApi because the inline subscribeWithLifecycleBy reads these fields directly; onNext
   * defaults to ignoring items.
   */
  @PublishedApi
  internal var onNext: Consumer<T> = Functions.emptyConsumer<T>()
  @PublishedApi
  internal var onSubscribe = initialOnSubscribe

  /** Sets the on-next consumer. */
  fun setOnNextConsumer(onNext: Consumer<T>) {
    this.onNext = onNext
  }

  /** Sets the on-next function. */
  fun setOnNextFunction(onNext: (T) -> Unit) {
    this.onNext = ConsumerWrapper(onNext)
  }

  /** Sets the on-subscribe function. */
  fun setOnSubscribeFunction(onSubscribe: (S) -> Unit) {
    this.onSubscribe = ConsumerWrapper(onSubscribe)
  }

  /** Sets the on-subscribe consumer. */
  fun setOnSubscribeConsumer(onSubscribe: Consumer<S>) {
    this.onSubscribe = onSubscribe
  }

  /** Hidden no-argument constructor kept for binary compatibility. */
  @kotlin.Deprecated(
      level = kotlin.DeprecationLevel.HIDDEN, message = "For binary compatibility.")
  /**
   * Hidden from Kotlin source but kept in bytecode, so already compiled callers still link; uses a
   * no-op on-subscribe.
   */
  constructor() : this(Functions.emptyConsumer<S>())
}
