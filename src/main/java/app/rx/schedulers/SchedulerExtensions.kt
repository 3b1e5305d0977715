package app.rx.schedulers

import app.fragment.RxIoToMain
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.IntFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

// -----------------------
// Completable
// -----------------------

/**
 * Observe on the main thread
 */
fun Completable.observeOnMain(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribe on the IO thread, observe on the main thread
 */
fun Completable.ioToMain(): Completable {
    return compose(RxIoToMain.ioToMain<Any>())
}

/**
 * Subscribe on the IO thread
 */
fun Completable.subscribeOnIO(): Completable = subscribeOn(Schedulers.io())

/**
 * Automatically retry a completable on error with a max number of retries
 * @param maxRetries Maximum number of retry attempts
 * @param retryDelayMillis Initial delay between retries in milliseconds
 * @param retryPredicate Function to determine if retry should happen for given error
 * @param actualRetryDelayMillis Function to determine the actual delay based on retry count
 * @return A completable that will retry on error up to maxRetries times
 */
fun <T> Completable.retryWithDelay(
    maxRetries: Int,
    retryDelayMillis: Long,
    retryPredicate: ((Throwable) -> Boolean)? = null,
    actualRetryDelayMillis: IntFunction<Long> = IntFunction { retryCount -> retryCount * retryDelayMillis }
): Completable {
    // This counter is created once per call, outside the retryWhen lambda, so every subscription
    // to the returned Completable shares it and it is never reset.
    var retryCount = 0

    return this.retryWhen { attempts: Flowable<Throwable> ->
        attempts
            .takeWhile { error: Throwable ->
                val shouldRetry = retryPredicate?.invoke(error).orDefault()

                // The counter advances only for errors the predicate accepts. With maxRetries = 3,
                // accepted errors 1 to 3 give true and the 4th is rethrown. With maxRetries = 0,
                // the first accepted error is already rethrown.
                if (shouldRetry) {
                    retryCount++
                    if (retryCount <= maxRetries) true else throw error
                } else {
                    // A rejected error is rethrown and does not advance the counter.
                    throw error
                }
            }
            .flatMap { error: Throwable ->
                // Use the actual delay calculated based on retry count
                val delay = actualRetryDelayMillis.apply(retryCount)

                // The delay is read after the increment, so the first retry uses count 1. With the
                // default function and retryDelayMillis = 500, the delays are 500, 1000 and 1500
                // ms, growing linearly.
                Flowable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            }
    }
}

// -----------------------
// Maybe
// -----------------------

/**
 * Observe on the main thread
 */
fun <T> Maybe<T>.observeOnMain(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribe on the IO thread, observe on the main thread
 */
fun <T> Maybe<T>.ioToMain(): Maybe<T> = compose(RxIoToMain.ioToMain())

/**
 *
 * Subscribe on the IO thread
 */
fun <T> Maybe<T>.subscribeOnIO(): Maybe<T> = subscribeOn(Schedulers.io())

/**
 * Automatically retry a maybe on error with a max number of retries
 * @param maxRetries Maximum number of retry attempts
 * @param retryDelayMillis Initial delay between retries in milliseconds
 * @param retryPredicate Function to determine if retry should happen for given error
 * @param actualRetryDelayMillis Function to determine the actual delay based on retry count
 * @return A maybe that will retry on error up to maxRetries times
 */
fun <T> Maybe<T>.retryWithDelay(
    maxRetries: Int,
    retryDelayMillis: Long,
    retryPredicate: ((Throwable) -> Boolean)? = null,
    actualRetryDelayMillis: IntFunction<Long> = IntFunction { retryCount -> retryCount * retryDelayMillis }
): Maybe<T> {
    // This counter is created once per call, outside the retryWhen lambda, so every subscription
    // to the returned Maybe shares it and it is never reset.
    var retryCount = 0

    return this.retryWhen { attempts: Flowable<Throwable> ->
        attempts
            .takeWhile { error: Throwable ->
                val shouldRetry = retryPredicate?.invoke(error).orDefault()

                // The counter advances only for errors the predicate accepts. With maxRetries = 3,
                // accepted errors 1 to 3 give true and the 4th is rethrown.
                if (shouldRetry) {
                    retryCount++
                    if (retryCount <= maxRetries) true else throw error
                } else {
                    // A rejected error is rethrown and does not advance the counter.
                    throw error
                }
            }
            .flatMapMaybe { error: Throwable ->
                // Use the actual delay calculated based on retry count
                val delay = actualRetryDelayMillis.apply(retryCount)

                // The delay uses the count after its increment. With the default function and
                // retryDelayMillis = 500, the delays are 500, 1000 and 1500 ms.
                Maybe.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            }
    }
}

// -----------------------
// Single
// -----------------------

/**
 * Observe on the main thread
 */
fun <T> Single<T>.observeOnMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribe on the IO thread, observe on the main thread
 */
fun <T> Single<T>.ioToMain(): Single<T> = compose(RxIoToMain.ioToMain())

/**
 * Subscribe on the IO thread
 */
fun <T> Single<T>.subscribeOnIO(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Automatically retry a single on error with a max number of retries
 * @param maxRetries Maximum number of retry attempts
 * @param retryDelayMillis Initial delay between retries in milliseconds
 * @param retryPredicate Function to determine if retry should happen for given error
 * @param actualRetryDelayMillis Function to determine the actual delay based on retry count
 * @return A single that will retry on error up to maxRetries times
 */
fun <T> Single<T>.retryWithDelay(
    maxRetries: Int,
    retryDelayMillis: Long,
    retryPredicate: ((Throwable) -> Boolean)? = null,
    actualRetryDelayMillis: IntFunction<Long> = IntFunction { retryCount -> retryCount * retryDelayMillis }
): Single<T> {
    // This counter is created once per call, outside the retryWhen lambda, so every subscription
    // to the returned Single shares it and it is never reset.
    var retryCount = 0

    return this.retryWhen { attempts: Flowable<Throwable> ->
        attempts
            .takeWhile { error: Throwable ->
                val shouldRetry = retryPredicate?.invoke(error).orDefault()

                // The counter advances only for errors the predicate accepts. With maxRetries = 3,
                // accepted errors 1 to 3 give true and the 4th is rethrown.
                if (shouldRetry) {
                    retryCount++
                    if (retryCount <= maxRetries) true else throw error
                } else {
                    // A rejected error is rethrown and does not advance the counter.
                    throw error
                }
            }
            .flatMap { error: Throwable ->
                // Use the actual delay calculated based on retry count
                val delay = actualRetryDelayMillis.apply(retryCount)

                // The delay uses the count after its increment. With the default function and
                // retryDelayMillis = 500, the delays are 500, 1000 and 1500 ms.
                Flowable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            }
    }
}

// -----------------------
// Flowable
// -----------------------

/**
 * Observe on the main thread
 */
fun <T> Flowable<T>.observeOnMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribe on the IO thread, observe on the main thread
 */
fun <T> Flowable<T>.ioToMain(): Flowable<T> = compose(RxIoToMain.ioToMain())

/**
 * Subscribe on the IO thread
 */
fun <T> Flowable<T>.subscribeOnIO(): Flowable<T> = subscribeOn(Schedulers.io())

/**
 * Automatically retry a flowable on error with a max number of retries
 * @param maxRetries Maximum number of retry attempts
 * @param retryDelayMillis Initial delay between retries in milliseconds
 * @param retryPredicate Function to determine if retry should happen for given error
 * @param actualRetryDelayMillis Function to determine the actual delay based on retry count
 * @return A flowable that will retry on error up to maxRetries times
 */
fun <T> Flowable<T>.retryWithDelay(
    maxRetries: Int,
    retryDelayMillis: Long,
    retryPredicate: ((Throwable) -> Boolean)? = null,
    actualRetryDelayMillis: IntFunction<Long> = IntFunction { retryCount -> retryCount * retryDelayMillis }
): Flowable<T> {
    // This counter is created once per call, outside the retryWhen lambda, so every subscription
    // to the returned Flowable shares it and it is never reset.
    var retryCount = 0

    return this.retryWhen { attempts: Flowable<Throwable> ->
        attempts
            .takeWhile { error: Throwable ->
                val shouldRetry = retryPredicate?.invoke(error).orDefault()

                // The counter advances only for errors the predicate accepts. With maxRetries = 3,
                // accepted errors 1 to 3 give true and the 4th is rethrown.
                if (shouldRetry) {
                    retryCount++
                    if (retryCount <= maxRetries) true else throw error
                } else {
                    // A rejected error is rethrown and does not advance the counter.
                    throw error
                }
            }
            .flatMap { error: Throwable ->
                // Use the actual delay calculated based on retry count
                val delay = actualRetryDelayMillis.apply(retryCount)

                // The delay uses the count after its increment. With the default function and
                // retryDelayMillis = 500, the delays are 500, 1000 and 1500 ms.
                Flowable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            }
    }
}

// -----------------------
// Observable
// -----------------------

/**
 * Observe on the main thread
 */
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribe on the IO thread, observe on the main thread
 */
fun <T> Observable<T>.ioToMain(): Observable<T> = compose(RxIoToMain.ioToMain())

/**
 * Subscribe on the IO thread
 */
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())

/**
 * Automatically retry an observable on error with a max number of retries
 * @param maxRetries Maximum number of retry attempts
 * @param retryDelayMillis Initial delay between retries in milliseconds
 * @param retryPredicate Function to determine if retry should happen for given error
 * @param actualRetryDelayMillis Function to determine the actual delay based on retry count
 * @return An observable that will retry on error up to maxRetries times
 */
fun <T> Observable<T>.retryWithDelay(
    maxRetries: Int,
    retryDelayMillis: Long,
    retryPredicate: ((Throwable) -> Boolean)? = null,
    actualRetryDelayMillis: IntFunction<Long> = IntFunction { retryCount -> retryCount * retryDelayMillis }
): Observable<T> {
    // This counter is created once per call, outside the retryWhen lambda, so every subscription
    // to the returned Observable shares it and it is never reset.
    var retryCount = 0

    return this.retryWhen { attempts: Observable<Throwable> ->
        attempts
            .takeWhile { error: Throwable ->
                val shouldRetry = retryPredicate?.invoke(error).orDefault()

                // The counter advances only for errors the predicate accepts. With maxRetries = 3,
                // accepted errors 1 to 3 give true and the 4th is rethrown.
                if (shouldRetry) {
                    retryCount++
                    if (retryCount <= maxRetries) true else throw error
                } else {
                    // A rejected error is rethrown and does not advance the counter.
                    throw error
                }
            }
            .flatMap { error: Throwable ->
                // Use the actual delay calculated based on retry count
                val delay = actualRetryDelayMillis.apply(retryCount)

                // The delay uses the count after its increment. With the default function and
                // retryDelayMillis = 500, the delays are 500, 1000 and 1500 ms.
                Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
            }
    }
}
