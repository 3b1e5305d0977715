package app.logger.storage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface ElDao {
    @Query("SELECT * FROM EL LIMIT 1;")
    fun peek(): StoredLog

    @Query("SELECT * FROM EL LIMIT 1;")
    fun peekLiveData(): LiveData<StoredLog>

    @Query("SELECT * FROM EL LIMIT 1;")
    fun peekAsFlowable(): Flowable<StoredLog>

    @Query("SELECT COUNT(*) FROM EL")
    fun countFlowable(): Flowable<Long>

    @Query("SELECT COUNT(*) FROM EL")
    fun countLiveData(): LiveData<Long>

    @Query("SELECT COUNT(*) FROM EL")
    fun size(): Long

    @Delete
    fun delete(el: StoredLog)

    @Insert
    fun insert(el: StoredLog)

    @Insert
    fun insertAll(els: List<StoredLog>)
}
