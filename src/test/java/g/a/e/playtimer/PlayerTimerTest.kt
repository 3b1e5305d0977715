package g.a.e.playtimer

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTimerTest {

    /** The countdown is collected off the main thread and posts its value back to it. */
    private fun idleUntil(value: Int) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (PlayerTimer.liveData.value == value) return
            Thread.sleep(10)
        }
        fail("no $value, last ${PlayerTimer.liveData.value}")
    }

    @Test
    fun countsDownOncePerMinuteToZero() {
        PlayerTimer.startCountDown(2)
        idleUntil(2)
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS)
        idleUntil(2)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        idleUntil(1)
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        idleUntil(0)
    }
}
