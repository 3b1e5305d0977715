package app.logger.api

import androidx.lifecycle.LiveData
import app.logger.model.LogItem
import i.a.l_2

/**
 * Queue of log items exposing its head and count both as LiveData and as streams.
 */
interface LogQueue {
    val liveHead: LiveData<LogItem>
    val liveCount: LiveData<Long>

    fun add(el: LogItem)

    fun addAll(els: List<LogItem>)

    fun stream(): l_2<LogItem>

    fun countStream(): l_2<Long>

    fun peek(): LogItem

    fun remove(el: LogItem)

    fun size(): Long
}
