package app.update

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountdownManagerTest {

    private val seen = mutableListOf<Int?>()

    /** Records the values from now on (a new observer first gets the value left by another test). */
    private fun observe() {
        CountdownManager.getCountState().observeForever { seen.add(it) }
        seen.clear()
    }

    /** Lets a second of main-looper time pass per round until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "countdown stuck at $seen" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun countsDownFromTheStartThenGoesIdle() {
        observe()
        CountdownManager.startCountDown(3)
        runUntil { seen.any { it != null } && seen.last() == null }

        // posted values may merge, so only the order is certain: down from at most 3, then idle
        val counts = seen.dropLast(1).filterNotNull()
        assertTrue(counts.first() <= 3)
        assertEquals(counts.sortedDescending().distinct(), counts)
    }

    @Test
    fun stoppingEndsTheCountdownAtOnce() {
        observe()
        CountdownManager.startCountDown(60)
        runUntil { seen.isNotEmpty() }
        assertTrue(seen.first()!! >= 59)

        CountdownManager.stopCountDown()
        runUntil { seen.last() == null }
        assertNull(CountdownManager.getCountState().value)
    }
}
