/*
 * Declares a queue of stored logs that exposes its head and its count both as LiveData and as
 * RxJava Flowable streams.
 */
package app.logger.api

import androidx.lifecycle.LiveData
import app.logger.storage.StoredLog
import io.reactivex.Flowable

interface LogQueue {
    fun liveHead(): LiveData<StoredLog>
    fun liveCount(): LiveData<Long>

    fun add(el: StoredLog)

    fun addAll(els: List<StoredLog>)

    fun stream(): Flowable<StoredLog>

    fun countStream(): Flowable<Long>

    fun peek(): StoredLog

    fun remove(el: StoredLog)

    fun size(): Long
}
