package app.rx.hooks

import androidx.lifecycle.Lifecycle
import fm.qingting.architect.rxjava.ObservableWithLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/** The default state used to subscribe the observable.*/
@PublishedApi
internal val defaultState = Lifecycle.State.RESUMED

/**
 * Wraps the Observable in an [ObservableWithLifecycle] bound to the given lifecycle and
 * minimum state.
 *
 * @param lifecycle the Activity/Fragment lifecycle that will be used to listen for.
 * @param minLifecycleState when using a LifecycleObserver you can also set a state in which
 * the observable is bound.
 *
 * @return A decorated Observable
 */
fun <T> Observable<T>.withLifecycle(
  lifecycle: Lifecycle,
  minLifecycleState: Lifecycle.State = defaultState
): Observable<T> = ObservableWithLifecycle<T>(this, lifecycle, minLifecycleState)

/**
 * Creates a ObservableWithLifecycle and passes the result to an extension subscribing with callbacks.
 *
 * @param lifecycle the Activity/Fragment lifecycle that will be used to listen for.
 * @param minLifecycleState when using a LifecycleObserver you can also set a state in which
 * the observable is bound.
 * @param initializer a function where the ObservableSubscriberBuilder details every subscription field
 *
 * @return The [Disposable] subscription of this Observable.
 */
inline fun <T> Observable<T>.subscribeWithLifecycleBy(
  lifecycle: Lifecycle,
  minLifecycleState: Lifecycle.State = defaultState,
  initializer: ObservableSubscriberBuilder<T, Disposable>.() -> Unit
): Disposable {
  // The lifecycle wrapper is built before the builder runs, so the initializer cannot change which
  // lifecycle or state is used.
  val observableWithLifecycle = withLifecycle(lifecycle, minLifecycleState)
  val builder = ObservableSubscriberBuilder<T, Disposable>(Functions.emptyConsumer<Disposable>())
  // Runs the caller's block, which may overwrite any default consumer; fields left unset keep
  // their no-op or missing-error defaults.
  builder.initializer()

  // All four callbacks go to one subscribe call, which returns the Disposable that is handed back.
  return observableWithLifecycle.subscribe(builder.onNext, builder.onError, builder.onComplete,
      builder.onSubscribe)
}
