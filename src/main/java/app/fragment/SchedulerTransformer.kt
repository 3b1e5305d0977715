/*
 * Provides one transformer for all five RxJava stream types that subscribes upstream on the io
 * scheduler and delivers results on the Android main thread; instances come only from create, and
 * every apply does the same two steps.
 */
package app.fragment

import androidx.annotation.CheckResult
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class SchedulerTransformer<T> private constructor()   : FlowableTransformer<T, T>, MaybeTransformer<T,
        T>, SingleTransformer<T, T>, ObservableTransformer<T, T>, CompletableTransformer {
    companion object {
        /**
         * Generic factory, needed because the constructor is private; JvmStatic lets Java call it
         * without going through Companion.
         */
        @JvmStatic fun <T> create(): SchedulerTransformer<T> {
            return SchedulerTransformer()
        }
    }

    /**
     * subscribeOn moves the subscription and upstream work to io, and observeOn makes downstream
     * emissions arrive on the main thread; each type applies it through compose.
     */
    @CheckResult
    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @CheckResult
    override fun apply(upstream: Completable): CompletableSource =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @CheckResult
    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @CheckResult
    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @CheckResult
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
