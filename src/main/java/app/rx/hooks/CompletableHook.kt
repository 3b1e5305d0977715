/*
 * Decides, on each Completable subscription routed through RxJavaPlugins after RxHooks.install,
 * whether to wrap the observer in a CompletableWrapper with an Exception whose stack trace records
 * where subscribe was called.
 */
package app.rx.hooks

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.BiFunction
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.EmptyCompletableObserver

/** Completable hook */
internal class CompletableHook : BiFunction<Completable, CompletableObserver, CompletableObserver> {

  override fun apply(completable: Completable,
                     completableObserver: CompletableObserver): CompletableObserver {

    val isEmptyCompletableObserver = completableObserver is EmptyCompletableObserver
    // A callback observer only counts while it is not yet disposed; a disposed one is passed
    // through unchanged.
    val isProgrammaticError = completableObserver is CallbackCompletableObserver && !completableObserver.isDisposed

    return if (isEmptyCompletableObserver || isProgrammaticError) {
      // <debug>
      val e = Exception("Completable subscribed here.")
      // </debug>
      CompletableWrapper(completableObserver, e)
    } else {
      completableObserver
    }
  }
}
