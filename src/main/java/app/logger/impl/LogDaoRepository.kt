package app.logger.impl

import androidx.lifecycle.LiveData
import app.logger.api.LogQueue
import app.logger.storage.StoredLog
import fm.qingting.lib.log.db.ELDatabase
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class LogDaoRepository(val db: ELDatabase) : LogQueue {
    // Emits the head entry only when its id changes.
    override fun stream(): Flowable<StoredLog> =
        db.ELDao().peekAsFlowable().distinctUntilChanged(LogIdMapper)

    override fun add(el: StoredLog) = db.ELDao().insert(el)

    override fun remove(el: StoredLog) = db.ELDao().delete(el)

    override fun liveHead(): LiveData<StoredLog> =
        db.ELDao().peekLiveData()

    override fun countStream(): Flowable<Long> = db.ELDao().countFlowable()

    override fun liveCount(): LiveData<Long> = db.ELDao().countLiveData()

    override fun addAll(els: List<StoredLog>) = db.ELDao().insertAll(els)

    override fun peek(): StoredLog = db.ELDao().peek()

    override fun size(): Long = db.ELDao().size()

    object LogIdMapper : Function<StoredLog, Long> {
        override fun apply(log: StoredLog): Long = log.id
    }
}
