package fm.qingting.base.database

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen's history: what it stores, the newest first and at most 20, and clearing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryDaoTest {

    private fun <T> awaitValue(live: androidx.lifecycle.LiveData<T>, until: (T) -> Boolean): T {
        var value: T? = null
        live.observeForever { value = it }
        val end = System.currentTimeMillis() + 5000
        while ((value == null || !until(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun keepsTheNewestTwentySearchesFirstAndClearsThem() {
        val dao = FlowDatabase.getInstance(ApplicationProvider.getApplicationContext()).searchHistoryDao()
        // the view model writes off the main thread, as Room requires
        runBlocking(Dispatchers.IO) { (1..22).forEach { dao.insertSearchHistory(SearchHistory("kw$it")) } }

        val rows = awaitValue(dao.querySearchHistory()) { it.size == 20 }
        assertEquals((22 downTo 3).map { "kw$it" }, rows.map { it.searchContent })

        runBlocking(Dispatchers.IO) { dao.deleteAllSearchHistory() }
        assertEquals(emptyList<SearchHistory>(), awaitValue(dao.querySearchHistory()) { it.isEmpty() })
    }
}
