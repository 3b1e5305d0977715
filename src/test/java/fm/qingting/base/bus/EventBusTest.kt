package fm.qingting.base.bus

import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {

    @Test
    fun deliversByTypeAndStopsWhenOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val got = mutableListOf<Any>()
        EventBus.registerByLifecycle(controller.get().lifecycle, "collect", CollectProgramEvent::class.java) { got += it }
        EventBus.register("like", type = LikeCommentEvent::class.java) { got += it }

        EventBus.post(CollectProgramEvent("p1", true))
        EventBus.post(LikeCommentEvent(3, false))
        assertEquals(listOf(CollectProgramEvent("p1", true), LikeCommentEvent(3, false)), got)

        controller.destroy()
        EventBus.unregister("like")
        EventBus.post(CollectProgramEvent("p2", false))
        EventBus.post(LikeCommentEvent(4, true))
        assertEquals(2, got.size)
    }
}
