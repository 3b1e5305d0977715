/*
 * Shows a splash picture that fades in, starts an update check, and then moves on. If the
 * agreement flag is already stored, it moves on after one second. Otherwise it shows the agreement
 * dialog. Accepting stores the flag, starts push registration on a background thread and
 * continues, while declining ends the process. The next screen is WelcomeActivity until
 * SP_SHOWED_WELCOME_ACTIVITY is true, and MainActivity after that. The splash always finishes
 * itself.
 */
package fm.qingting.islands

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.page.PageRegistry
import app.util.SharedPrefs
import app.util.simpleAlphaAnim
import app.databinding.ActivitySplashBinding
import app.push2.PushRegistrar
import app.album.SettingsHolder
import app.update.VersionManager
import app.player.settings.AgreementDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    override fun getPageConfig(): PageRegistry.Page? = null

    init {
        statusBarPending = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SettingsHolder.isEnabled = true
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        binding.containerRoot.simpleAlphaAnim(1.0f, duration = 500L)

        setSplashImage(binding)

        VersionManager.checkVersion()

        val showSplashDialog = SharedPrefs.get(this@SplashActivity, "SP_SHOW_SPLASH_DIALOG", false)
        if (showSplashDialog) {
            // The wait is tied to lifecycleScope, so if the activity is destroyed during that
            // second, no next screen is opened.
            lifecycleScope.launch {
                delay(1000)
                openNextScreen()
            }
        } else {
            val splashDialog = AgreementDialog(
                onClickLeft = { System.exit(0) },
                onClickRight = {
                    SharedPrefs.put(this@SplashActivity, "SP_SHOW_SPLASH_DIALOG", true)
                    Thread {
                        PushRegistrar.initPush(applicationContext)
                    }.start()
                    openNextScreen()
                },
            )
            splashDialog.show(supportFragmentManager, "splash_dialog")
        }

    }

    private fun setSplashImage(binding: ActivitySplashBinding) {
        // The range 0..1 includes both ends, so each image has an equal chance: 0 gives
        // img_splash_bear and 1 gives img_splash_bear2.
        val splashState = (0..1).random()
        if (splashState == 0) {
            binding.ivBear.setImageResource(R.mipmap.img_splash_bear)
        } else {
            binding.ivBear.setImageResource(R.mipmap.img_splash_bear2)
        }
    }

    private fun openNextScreen() {
        val showedWelcomeActivity = SharedPrefs.get(
            this@SplashActivity,
            "SP_SHOWED_WELCOME_ACTIVITY",
            false,
        )
        if (showedWelcomeActivity) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        } else {
            startActivity(Intent(this@SplashActivity, WelcomeActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }
}
