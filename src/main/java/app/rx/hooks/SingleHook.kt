/*
 * Intercepts each Single subscription after RxHooks.install; an undisposed ConsumerSingleObserver,
 * made by consumer-based subscribe calls, is wrapped in a SingleWrapper with an Exception whose
 * stack trace marks where subscribe was called.
 */
package app.rx.hooks

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.functions.BiFunction
import io.reactivex.internal.observers.ConsumerSingleObserver

/** Single hook */
internal class SingleHook : BiFunction<Single<*>, SingleObserver<*>, SingleObserver<*>> {

  override fun apply(single: Single<*>, singleObserver: SingleObserver<*>): SingleObserver<*> {

    val isProgrammaticError = (singleObserver is ConsumerSingleObserver<*>) && singleObserver.isDisposed.not()

    return if (isProgrammaticError) {
      // <debug>
      val e = Exception("Single subscribed here.")
      // </debug>
      SingleWrapper(singleObserver, e)
    } else {
      singleObserver
    }
  }
}
