package app.lifecycle.viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import fm.qingting.base.view.AppEnvInfo
import fm.qingting.base.view.BaseApplication
import fm.qingtingx.infras.lifecycle.LifecycleAppViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ViewModelFactoriesTest.TestApp::class)
class ViewModelFactoriesTest {

    class TestApp : BaseApplication() {
        override fun initAppEnvInfo() = AppEnvInfo()
    }

    class ScreenModel(application: Application) : LifecycleAppViewModel(application)

    class ScreenActivity : ComponentActivity() {
        val model by appViewModel<ScreenModel>()
    }

    @Test
    fun appViewModelIsBuiltFromTheStartedApplicationAndFollowsItsScreen() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val model = controller.get().model

        assertSame(BaseApplication.getInstance(), model.getApplication<Application>())
        assertTrue(model.isCreated && model.isStarted)
        controller.pause().stop()
        assertFalse(model.isStarted)
        assertSame(model, controller.get().model)
    }
}
