package fm.qingting.islands.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.runBlocking
import testsupport.StandIn

/** The Intent that [launch] (a screen's own launcher method) starts from a calling activity. */
fun launched(launch: (Context) -> Unit): Intent {
    // The user database outlives a test in this JVM: each test starts logged out, as after the app's log-out.
    runBlocking { UserRepository.userDataDao.deleteAllUserData() }
    StandIn.waitFor("no logged-in user") { UserInfo.userData == null }
    return StandIn.launched(launch)
}

/** The data binding an activity set as its content view. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
