package app.rx.hooks

import app.error.ErrorReporter
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Function calls that set RxJavaPlugin.Hook calls.
 *
 * Attaches the error handler, the io scheduler and all subscription hooks.
 */
object RxHooks {

  /**
   * Set the default RxHooks used in this library.
   *
   * Installs the error handler, the initial io scheduler and the subscription hooks, then locks
   * the plugins.
   */
  @JvmStatic
  fun install() {
    // Every error that reaches RxJava's global handler is sent to ErrorReporter.
    RxJavaPlugins.setErrorHandler(ErrorLogger)
    // Only the initial io scheduler is replaced, so Schedulers.io() uses this pool.
    RxJavaPlugins.setInitIoSchedulerHandler(CachedThreadSchedulerInit)
    // Subscription hooks run on every subscribe call and may swap in a wrapping observer.
    RxJavaPlugins.setOnObservableSubscribe(ObservableHook())
    RxJavaPlugins.setOnSingleSubscribe(SingleHook())
    RxJavaPlugins.setOnMaybeSubscribe(MaybeHook())
    RxJavaPlugins.setOnFlowableSubscribe(FlowableHook())
    RxJavaPlugins.setOnCompletableSubscribe(CompletableHook())

    // Lock RxJavaPlugins so that no further hooks can be set.
    RxJavaPlugins.lockdown()
  }

  /** An error consumer able to report any unhandled error to the error reporter. */
  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      ErrorReporter.reportThrowable(e)
    }
  }

  /** A scheduler for io work backed by a fixed pool of 10 threads. */
  private object CachedThreadSchedulerInit : Function<Callable<Scheduler>, Scheduler> {
    /**
     * The default callable is ignored; ten threads cap io concurrency, and further tasks wait in
     * the queue.
     */
    override fun apply(it: Callable<Scheduler>): Scheduler {
      return Schedulers.from(Executors.newFixedThreadPool(10, RxThreadFactory("QtCachedThreadScheduler")))
    }
  }
}
