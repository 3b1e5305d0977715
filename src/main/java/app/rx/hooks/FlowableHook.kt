/*
 * Runs on each Flowable subscription once RxHooks.install has set it; a live LambdaSubscriber,
 * built by lambda subscribe calls, is paired with an Exception capturing the subscribing stack in
 * a FlowableWrapper.
 */
package app.rx.hooks

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.subscribers.LambdaSubscriber
import org.reactivestreams.Subscriber

/** Flowable hook */
internal class FlowableHook : BiFunction<Flowable<*>, Subscriber<*>, Subscriber<*>> {

  override fun apply(flowable: Flowable<*>, subscriber: Subscriber<*>): Subscriber<*> {

    val isProgrammaticError = (subscriber is LambdaSubscriber<*>) && !subscriber.isDisposed

    return if (isProgrammaticError) {
      // <debug>
      val e = Exception("Flowable subscribed here.")
      // </debug>
      FlowableWrapper(subscriber, e)
    } else {
      subscriber
    }
  }
}
