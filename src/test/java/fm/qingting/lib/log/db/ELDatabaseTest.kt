package fm.qingting.lib.log.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.logger.storage.StoredLog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ELDatabaseTest {

    @Test
    fun queueGivesLogsOldestFirstUntilRemoved() {
        val dao = ELDatabase.getDatabase(ApplicationProvider.getApplicationContext<Application>()).ELDao()
        // Room refuses the main thread, as the logger's own queue does
        Executors.newSingleThreadExecutor().submit {
            dao.insertAll(listOf(StoredLog(byteArrayOf(1)), StoredLog(byteArrayOf(2))))
            val head = dao.peek()
            assertArrayEquals(byteArrayOf(1), head.payload)
            assertEquals(head.id, dao.peekAsFlowable().blockingFirst().id)
            dao.delete(head)
            assertEquals(1L, dao.size())
            assertArrayEquals(byteArrayOf(2), dao.peek().payload)
        }.get(10, TimeUnit.SECONDS)
    }
}
