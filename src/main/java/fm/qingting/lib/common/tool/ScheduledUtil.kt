/*
 * Drives periodic callbacks from one shared once-per-second timer. Callers register ScheduledInfo
 * entries with addInfo, optionally tied to a LifecycleOwner so the entry is dropped on destroy,
 * and start the timer with startTimer. On each tick, every entry whose due time is near or past
 * runs its callback and moves its due time one period ahead. Add, remove and tick all hold the
 * pendingInfos monitor.
 */
package fm.qingting.lib.common.tool

import android.annotation.SuppressLint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.lib.common.base.ext.observeOnMain

import app.util2.ScheduledInfo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

object ScheduledUtil {
    private val pendingInfos = ArrayList<ScheduledInfo>()
    private var timerDisposable: Disposable? = null

    /**
     * An entry fires when it is at most 499 ms early. Example: an entry added at 10000 with period
     * 5000 is due at 15000. A tick at 14600 gives -400, so it fires with onTick(4), because
     * lastTick is never advanced and the count is seconds since addInfo. The next due time becomes
     * 19600, measured from the tick rather than from the previous due time.
     */
    private fun tickPendingInfos(time: Long) {
        //不要在tickPendingInfos里push到主线程
        synchronized(pendingInfos) {
            // fire every info whose next tick is within 500 ms of now or already past
            pendingInfos.forEach {
                if (time - it.elapsed > -500) {
                    it.callback.onTick(((time - it.lastTick) / 1000).toInt())
                    it.elapsed = time + it.period
                }
            }
        }
    }

    private fun runOnLifecycleDestroy(owner: LifecycleOwner, callback: () -> Unit) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event ==Lifecycle.Event.ON_DESTROY){
                    // The observer removes itself before running the callback, so the callback
                    // runs once.
                    owner.lifecycle.removeObserver(this)
                    callback()
                }
            }
        })
    }

    fun clearAll() {
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
        pendingInfos.clear()
    }

    fun addInfo(info: ScheduledInfo, owner: LifecycleOwner? = null) {
        owner?.let {
            // A destroyed owner will not send ON_DESTROY again, so the entry could never be
            // removed that way; it is not added at all.
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
        }
        synchronized(pendingInfos) {
            // Duplicates, judged by equals, are ignored, so adding the same info twice neither
            // resets its timing nor fires onTick(0) again.
            if (pendingInfos.contains(info)) return
            info.lastTick = System.currentTimeMillis()
            info.elapsed = info.lastTick + info.period
            pendingInfos.add(info)
            // The callback receives an immediate tick of 0 while the lock is still held.
            info.callback.onTick(0)
        }
        owner?.let {
            runOnLifecycleDestroy(it) {
                removeInfo(info)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startTimer(owner: LifecycleOwner? = null) {
        // Ticks start at once and then repeat every second. The timer only calls tickPendingInfos,
        // so entries added before or after this call are served alike.
        val disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOnMain()
            .map { System.currentTimeMillis() }
            .subscribe({
                tickPendingInfos(it)
            }, { throwable -> throwable.printStackTrace() })
        timerDisposable = disposable
        owner?.let {
            runOnLifecycleDestroy(it) {
                clearAll()
            }
        }
    }

    fun removeInfo(info: ScheduledInfo) {
        synchronized(pendingInfos) {
            // Matches are gathered first and removed afterwards, because removing from an
            // ArrayList inside forEach would throw ConcurrentModificationException.
            val find = ArrayList<ScheduledInfo>()
            pendingInfos.forEach {
                if (it == info) {
                    find.add(it)
                }
            }
            pendingInfos.removeAll(find)
        }
    }


}
