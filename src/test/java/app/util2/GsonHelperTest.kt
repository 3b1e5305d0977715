package app.util2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonHelperTest {
    class Item(val name: String? = null, val time: LocalDateTime? = null)

    @Test
    fun adaptersReadNullStringsEpochAndIsoDates() {
        val time = LocalDateTime.of(2021, 3, 4, 5, 6, 7)
        val back = GsonHelper.fromJson(GsonHelper.toJson(Item("a", time)), Item::class.java)!!
        assertEquals(time, back.time)
        assertEquals("a", back.name)

        val nulls = GsonHelper.fromJson("""{"name":null,"time":""}""", Item::class.java)!!
        assertEquals("", nulls.name)
        assertNull(nulls.time)

        val millis = 1_600_000_000_000L
        val epoch = GsonHelper.fromJson("""{"time":$millis}""", Item::class.java)!!
        assertEquals(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()), epoch.time)
        assertNull(GsonHelper.fromJson("{", Item::class.java))
    }
}
