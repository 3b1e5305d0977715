package fm.qingting.islands.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fm.qingting.islands.R
import testsupport.StandIn

/** The Intent that [launch] (a screen's own launcher method) starts from a calling activity. */
fun launched(launch: (Context) -> Unit): Intent {
    // each test starts logged out
    StandIn.logOut()
    return StandIn.launched(launch)
}

/** The data binding an activity set as its content view. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
