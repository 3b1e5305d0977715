/*
 * Watches for a stuck main thread by hooking the main looper's message logging. Each dispatch line
 * schedules a delayed task on a background thread, and each finish line cancels it. A message that
 * runs past the timeout therefore lets the task fire. The task builds an exception carrying the
 * main thread's current stack, printing it in debug mode and reporting it otherwise. install must
 * run on the main thread before any task fires, because the task reads mainThread.
 */
package app.anr

import android.os.Debug
import app.error.AppException
import app.error.ErrorReporter
import app.time.TimeLength
import androidx.annotation.MainThread

object AnrWatchdog {


    /**
     * The timeout is 5 seconds below API 24 (N) and 3 seconds from N on.
     */
    private val timeoutMillis = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
        TimeLength.seconds(5)
    } else {
        TimeLength.seconds(3)
    }

    /**
     * A separate thread lets the timeout fire while the main thread is blocked.
     */
    private val handler = android.os.HandlerThread("ANRReporting")
        .also {
            it.start()
        }
        .let {
            android.os.Handler(it.looper)
        }

    private var ignoring: Boolean = false

    private lateinit var mainThread: Thread

    private fun cancelTimeout(msg: String) {

        handler.removeCallbacksAndMessages(null)

    }

    private fun scheduleTimeout(msg: String) {

        // Clearing first keeps at most one pending task, always timed from the latest dispatch.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(StuckTask(msg), timeoutMillis)

    }

    @MainThread
    fun install() {

        mainThread = Thread.currentThread()

        android.os.Looper.getMainLooper()
            .setMessageLogging(MainLooperPrinter)

    }


    private object MainLooperPrinter : android.util.Printer {


        override fun println(msg: String) {

            if (ignoring) {

                return

            }

            if (msg.startsWith(">>>>> Dispatching to ")) {

                scheduleTimeout(msg)

            } else if (msg.startsWith("<<<<< Finished to ")) {

                cancelTimeout(msg)

            } else {

                // Unknown log format: stop watching
                ignoring = true
                // ignoring is never set back to false, so one unrecognised line turns detection
                // off for good. The pending task is cleared so it cannot fire afterwards.
                handler.removeCallbacksAndMessages(null)

            }

        }


    }

    private class StuckTask(private val msg: String) : Runnable {


        override fun run() {

            if (ErrorReporter.isDebugMode()) {

                // A thread paused at a breakpoint looks stuck, so debug mode skips reporting while
                // a debugger is attached.
                if (Debug.isDebuggerConnected()) {

                    // Ignore Debug waiting
                    return

                }

            }

            val exception = AppException("Main thread seems to be stuck. msg=${msg}")
            // The stack is taken when the task fires, showing where the main thread is blocked at
            // that moment.
            exception.stackTrace = mainThread.stackTrace

            if (ErrorReporter.isDebugMode()) {

                exception.printStackTrace()

            } else {

                ErrorReporter.report(exception)

            }

        }


    }

}
