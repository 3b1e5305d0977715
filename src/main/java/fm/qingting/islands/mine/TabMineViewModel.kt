/*
 * Loads the Mine tab's user data, turns it into the user detail shown on the page, and keeps the
 * stored login profile in step with it. loadUserInfo runs one network request at a time, and only
 * while logged in. The request is launched with userInfoTabMineData, which userDetailLiveData maps
 * to the detail list. A QTException with code 20002 maps to the defaultUserInfo placeholder
 * instead. Four exposure helpers, one created with true and three with false, each carry their own
 * trace item.
 */
package fm.qingting.islands.mine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.QTException
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.R
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.net.bean.UserDetail
import fm.qingting.islands.net.bean.UserInfoTabMine
import app.exposure.view.TraceItem
import app.notify.ui.UserInfoHolder
import app.update.UserEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TabMineViewModel : BaseViewModel() {

    val userInfoTabMineData: MutableLiveData<UserInfoTabMine> = MutableLiveData()

    //用户信息
    val userDetailLiveData =  userInfoTabMineData.map {
        // For a null value, only a QTException with code 20002 from getErrorOf yields the
        // placeholder detail; any other error, or no error at all, maps to null.
        if (it == null) {
            getErrorOf(userInfoTabMineData)?.let { error ->
                if (error is QTException) {
                    //未登录
                    if (error.code == 20002) {
                        return@map defaultUserInfo.list
                    }
                }
            }
            null
        } else {
            it.list
        }
    }

    /**
     * Writes the avatar and nickname to the stored user row on the IO dispatcher only when a user
     * is logged in and either field differs from UserInfo.userData; a null detail returns at once.
     */
    private fun checkUserInfo(userDetail: UserDetail?) {
        if (userDetail == null) return;
        if (UserInfo.isLogined()) {
            if (UserInfo.userData?.userAvatar != userDetail.avatar || UserInfo.userData?.userName != userDetail.nick_name) {
                Log.i("xyz", "checkDBUserInfo: 用户信息不同 更新数据库")
                val userData =
                    UserInfo.userData!!.copy(userAvatar = userDetail.avatar as String, userName = userDetail.nick_name)
                GlobalScope.launch(Dispatchers.IO) {
                    UserRepository.userDataDao.updateUserData(userData)
                }
            }
        }
    }

    val defaultUserInfo = UserInfoTabMine(
        UserDetail(
            R.mipmap.img_default_avatar,
            "立即登录", "", "登录可查看收听时长"
        )
    )

    val myTab = createExposureStateHelper(true).apply {
        setTraceItem(TraceItem("my"))
    }
    val myHomepageTab = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("myhomepage"))
    }
    val notifyTab = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("notice"))
    }
    val historyTab = createExposureStateHelper(false).apply {
        setTraceItem(TraceItem("history"))
    }

    var loadJob: Job? = null
    /**
     * Returns without work when logged out or while loadJob is still running, so repeated calls
     * don't stack requests.
     */
    fun loadUserInfo() {
        if (!UserInfo.isLogined()) return
        if (isJobRunning(loadJob)) return
        loadJob = launchNet(userInfoTabMineData) {
            val userInfo = TabRepository.userInfoTabMine()
            checkUserInfo(userInfo?.list)
            UserInfoHolder.userInfo = userInfo
            userInfo?.let {
                // Posts true when there is any unread notice or new fan, e.g. notifyNum 0 and
                // newFansNum 3 gives true; nothing is posted when the response is null.
                UserEventBus.get().postValue(it.notifyNum > 0 || it.newFansNum > 0)
            }
            // The block's value is read back from UserInfoHolder, which was just set to userInfo
            // above.
            UserInfoHolder.userInfo
        }
    }

}
