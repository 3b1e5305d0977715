package app.rx.hooks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Perform the subscription in IO and the observing in Main Thread for a Completable */
fun Completable.ioSubscribeUiObserve(): Completable {
  // subscribeOn places the upstream work on io; observeOn then sends results to the Android main
  // thread. This ordering applies to every overload below.
  return subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
}

/** Perform the subscription in IO and the observing in Main Thread for a Flowable */
fun <T> Flowable<T>.ioSubscribeUiObserve(): Flowable<T> {
  return subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
}

/** Perform the subscription in IO and the observing in Main Thread for a Maybe */
fun <T> Maybe<T>.ioSubscribeUiObserve(): Maybe<T> {
  return subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
}

/** Perform the subscription in IO and the observing in Main Thread for a Observable*/
fun <T> Observable<T>.ioSubscribeUiObserve(): Observable<T> {
  return subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
}

/** Perform the subscription in IO and the observing in Main Thread for a Single */
fun <T> Single<T>.ioSubscribeUiObserve(): Single<T> {
  return subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
}
