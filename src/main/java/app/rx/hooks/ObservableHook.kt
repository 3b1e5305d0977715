/*
 * Intercepts each Observable subscription after RxHooks.install; a LambdaObserver that is not yet
 * disposed goes into an ObservableWrapper with an Exception built here, so its stack trace holds
 * the subscribe site.
 */
package app.rx.hooks

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.BiFunction
import io.reactivex.internal.observers.LambdaObserver

/** Observable hook */
internal class ObservableHook : BiFunction<Observable<*>, Observer<*>, Observer<*>> {

  override fun apply(observable: Observable<*>, observer: Observer<*>): Observer<*> {

    val isProgrammaticError = (observer is LambdaObserver<*>) && observer.isDisposed.not()

    return if (isProgrammaticError) {
      // <debug>
      val e = Exception("Observable subscribed here.")
      // </debug>
      ObservableWrapper(observer, e)
    } else {
      observer
    }
  }
}
