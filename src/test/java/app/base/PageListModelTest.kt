package app.base

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageListModelTest {

    private val requested = mutableListOf<Int>()

    private val model = object : PageListModel<String>() {
        override fun loadPage(page: Int) {
            requested += page
        }
    }

    @Test
    fun refreshAsksPageOneAndLoadMoreTheOneAfterTheLastReceived() {
        model.refreshPage()
        // the load-more observer records the page the server returned
        model.setPage(3)
        model.loadNextPage()
        model.refreshPage()
        assertEquals(listOf(1, 4, 1), requested)
    }

    @Test
    fun emptyResultOnlyResetsTheList() {
        model.postEmptyResult()
        val entity = model.listData.value!!
        assertTrue(entity.resetNotSetDataState)
        assertEquals(null, entity.list)
    }
}
