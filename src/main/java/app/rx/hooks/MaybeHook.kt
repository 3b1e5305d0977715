/*
 * Runs on each Maybe subscription once RxHooks.install has set it; an undisposed
 * MaybeCallbackObserver, created by lambda-based subscribe calls, is wrapped in a MaybeWrapper
 * with an Exception recording the subscribing stack.
 */
package app.rx.hooks

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

/** Maybe hook */
internal class MaybeHook : BiFunction<Maybe<*>, MaybeObserver<*>, MaybeObserver<*>> {

  override fun apply(maybe: Maybe<*>, maybeObserver: MaybeObserver<*>): MaybeObserver<*> {

    val isProgrammaticError = (maybeObserver is MaybeCallbackObserver<*>) && maybeObserver.isDisposed.not()

    return if (isProgrammaticError) {
      // <debug>
      val e = Exception("Maybe subscribed here.")
      // </debug>

      MaybeWrapper(maybeObserver, e)
    } else {
      maybeObserver
    }
  }
}
