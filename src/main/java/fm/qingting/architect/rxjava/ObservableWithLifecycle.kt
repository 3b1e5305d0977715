/*
 * Wraps an ObservableSource so that items and terminal signals reach the downstream observer only
 * while a Lifecycle is at or above a minimum state. Each subscription builds its own
 * WithLifecycleObserver, which registers on the lifecycle when constructed. While the state is too
 * low, it holds only the newest item and any terminal signal in atomic fields. On the lifecycle
 * event matching the minimum state it sends them on in order, ON_DESTROY may end the stream, and
 * dispose unregisters the observer and drops held values.
 */
package fm.qingting.architect.rxjava

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.fuseable.QueueFuseable
import io.reactivex.internal.observers.BasicFuseableObserver
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ObservableWithLifecycle<T>(
    val source: ObservableSource<T>,
    val lifecycle: Lifecycle,
    val minLifecycleState: Lifecycle.State
) : Observable<T>() {
    /**
     * A new wrapper per subscriber keeps held values and the done flag separate for each
     * subscription.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(WithLifecycleObserver(observer, lifecycle, minLifecycleState))
    }

    /**
     * The base class supplies downstream, upstream, qd, sourceMode and done, which the overrides
     * below share with the lifecycle callback.
     */
    class WithLifecycleObserver<T>(
        actual: Observer<in T>,
        val lifecycle: Lifecycle,
        val minLifecycleState: Lifecycle.State
    ) :
        BasicFuseableObserver<T, T>(actual) {
        /**
         * 暂时缓存的最新数据
         */
        val latestValue = AtomicReference<T>()

        /**
         * 暂时缓存的完成信号
         */
        val pendingComplete = AtomicBoolean()

        /**
         * 暂时缓存的错误信号
         */
        val pendingError = AtomicReference<Throwable>()

        /**
         * Only the one event matching minLifecycleState flushes: with STARTED, ON_START flushes
         * but ON_RESUME does not, and minimum states other than CREATED, STARTED or RESUMED match
         * no event.
         */
        val lifecycleObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            if ((event == Lifecycle.Event.ON_CREATE && minLifecycleState == Lifecycle.State.CREATED) ||
                (event == Lifecycle.Event.ON_START && minLifecycleState == Lifecycle.State.STARTED) ||
                (event == Lifecycle.Event.ON_RESUME && minLifecycleState == Lifecycle.State.RESUMED)
            ) {
                // getAndSet clears each held value as it is read, so a later matching event never
                // delivers it twice; the item goes before any terminal signal.
                val value = latestValue.getAndSet(null)
                if (value != null) {
                    downstream.onNext(value)
                }
                if (pendingComplete.getAndSet(false)) {
                    downstream.onComplete()
                }
                val error = pendingError.getAndSet(null)
                if (error != null) {
                    downstream.onError(error)
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                // A destroyed owner, an Activity recreated for a configuration change included,
                // ends the subscription here by disposing upstream and sending downstream exactly
                // one terminal signal: a held error, else a completion not yet delivered.
                if (source !is Activity || source.isFinishing || source.isChangingConfigurations) {
                    upstream.dispose()
                    val heldError = pendingError.getAndSet(null)
                    if (heldError != null) {
                        downstream.onError(heldError)
                    } else if (!done || pendingComplete.getAndSet(false)) {
                        downstream.onComplete()
                    }
                    // Marking done makes later upstream completion dropped and later errors go to
                    // RxJavaPlugins.
                    done = true
                }
            }
        }

        init {
            lifecycle.addObserver(lifecycleObserver)
        }

        private fun isAtLeastMinState(): Boolean {
            // Lifecycle.State compares in the order DESTROYED, INITIALIZED, CREATED, STARTED,
            // RESUMED, so a STARTED minimum passes in STARTED and RESUMED.
            return lifecycle.currentState >= minLifecycleState
        }

        override fun dispose() {
            super.dispose()
            // Unregistering stops later flushes after disposal.
            lifecycle.removeObserver(lifecycleObserver)
            latestValue.set(null)
            pendingError.set(null)
        }

        override fun requestFusion(mode: Int): Int {
            // The fusion request goes to the upstream queue, and a request carrying the boundary
            // flag is refused.
            return transitiveBoundaryFusion(mode)
        }

        override fun onComplete() {
            // done makes the first terminal signal win, whether it arrives from upstream or from
            // ON_DESTROY.
            if (done) {
                return
            }
            done = true
            if (isAtLeastMinState()) {
                downstream.onComplete()
            } else {
                pendingComplete.set(true)
            }
        }

        override fun onError(t: Throwable) {
            if (done) {
                // An error after termination goes to the global RxJavaPlugins handler, not
                // downstream.
                RxJavaPlugins.onError(t)
                return
            }
            done = true
            if (isAtLeastMinState()) {
                downstream.onError(t)
            } else {
                pendingError.set(t)
            }
        }

        override fun onNext(t: T?) {
            // Unfused, items arriving below the minimum overwrite each other: 1, 2, 3 while
            // stopped leaves only 3 to flush.
            if (sourceMode == QueueFuseable.NONE) {
                if (isAtLeastMinState()) {
                    downstream.onNext(t)
                } else {
                    latestValue.set(t)
                }
            } else {
                // In fused mode null tells downstream to call poll, where the state check runs.
                downstream.onNext(null)
            }
        }

        override fun poll(): T? {
            // Items dequeued below the minimum state are stored and skipped, so the last one is
            // kept; null means the queue is empty.
            while (true) {
                val v = qd.poll() ?: return null
                if (isAtLeastMinState()) {
                    return v
                } else {
                    latestValue.set(v)
                }
            }
        }
    }
}
