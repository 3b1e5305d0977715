package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun storesEachSupportedTypeAndRefusesOthers() {
        SharedPrefs.initPrefs(context)
        SharedPrefs.put(context, "n", 3)
        SharedPrefs.put(context, "s", "x")
        SharedPrefs.put(context, "b", true)
        assertEquals(3, SharedPrefs.get<Int>(context, "n"))
        assertEquals("x", SharedPrefs.get<String>(context, "s"))
        assertEquals(true, SharedPrefs.get<Boolean>(context, "b"))
        assertEquals(7L, SharedPrefs.get(context, "missing", 7L))
        assertEquals(true, runCatching { SharedPrefs.put(context, "d", 1.0) }.isFailure)
    }
}
