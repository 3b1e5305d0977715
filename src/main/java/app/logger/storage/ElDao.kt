package app.logger.storage

import androidx.lifecycle.LiveData
import b.b0.c0
import b.b0.d_2
import b.b0.h_2
import b.b0.v
import i.a.l_2

@d_2
interface ElDao {
    @c0("SELECT * FROM EL LIMIT 1;")
    fun peek(): StoredLog

    @c0("SELECT * FROM EL LIMIT 1;")
    fun peekLiveData(): LiveData<StoredLog>

    @c0("SELECT * FROM EL LIMIT 1;")
    fun peekAsFlowable(): l_2<StoredLog>

    @c0("SELECT COUNT(*) FROM EL")
    fun countFlowable(): l_2<Long>

    @c0("SELECT COUNT(*) FROM EL")
    fun countLiveData(): LiveData<Long>

    @c0("SELECT COUNT(*) FROM EL")
    fun size(): Long

    @h_2
    fun delete(el: StoredLog)

    @v
    fun insert(el: StoredLog)

    @v
    fun insertAll(els: List<StoredLog>)
}
