package fm.qingting.base.database

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowDatabaseTest {

    @Test
    fun keepsTheLoggedInUserWithItsRefreshedToken() {
        val dao = FlowDatabase.getInstance(ApplicationProvider.getApplicationContext()).userDataDao()
        val user = UserData("u1", "a1", "", "r1", "nick")
        runBlocking {
            dao.insertUserData(user)
            dao.updateUserData(user.copy(accessToken = "a2"))
        }

        val live = dao.queryUserData()
        var rows: List<UserData>? = null
        live.observeForever { rows = it }
        val end = System.currentTimeMillis() + 5000
        while (rows == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(user.copy(accessToken = "a2")), rows)
    }
}
