package app.logger.api

import androidx.lifecycle.LiveData
import app.logger.model.LogItem
import io.reactivex.Flowable

/**
 * Queue of log items exposing its head and count both as LiveData and as streams.
 */
interface LogQueue {
    val liveHead: LiveData<LogItem>
    val liveCount: LiveData<Long>

    fun add(el: LogItem)

    fun addAll(els: List<LogItem>)

    fun stream(): Flowable<LogItem>

    fun countStream(): Flowable<Long>

    fun peek(): LogItem

    fun remove(el: LogItem)

    fun size(): Long
}
