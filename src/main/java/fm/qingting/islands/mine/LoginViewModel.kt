/*
 * Runs phone-number login in two steps: request a verification code, then log in with it, both
 * through UserRepository using the current areaCode value. Each step keeps its Job, so a new
 * request is skipped while the previous one still runs. launchNet gets loadingState for the code
 * request and userLiveData for the login. The exposure helpers carry trace labels for code and
 * login requests and their outcomes.
 */
package fm.qingting.islands.mine

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.exposure.view.TraceItem
import fm.qingting.base.database.UserData
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.UserRepository
import kotlinx.coroutines.Job

class LoginViewModel : BaseViewModel() {

    /**
     * Set this before sourceLoginEvent is first read, or its trace item will not include it.
     */
    var sourceType: String? = null
    //登录，附带来源类型
    val sourceLoginEvent by lazy {
        // Created lazily, so the trace item records sourceType at first access; later changes to
        // sourceType are not picked up.
        createExposureStateHelper(true).also {
            it.setTraceItem(TraceItem("login", sourceType, "source_type"))
        }
    }

    var verificationJob: Job? = null
    //获取验证码
    val codeEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("getcode"))
    }

    var loginJob: Job? = null
    //登录
    val loginEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("login"))
    }

    //获取验证码成功
    val codeSuccessEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("getcode_success"))
    }

    //获取验证码失败
    val codeFailedEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("getcode_failed"))
    }

    //登录成功
    val loginSuccessEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("login_success"))
    }

    //登录失败
    val loginFailedEvent = createExposureStateHelper(false).also {
        it.setTraceItem(TraceItem("login_failed"))
    }

    val userLiveData by lazy { MutableLiveData<UserData>() }

    val loadingState by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts at "+86"; both requests read it with !!, so setting it to null makes them throw.
     */
    val areaCode by lazy { MutableLiveData("+86") }


    fun getVerificationCode(mobile: String) {
        // Returns early while an earlier request is still running, so repeated taps send no extra
        // requests.
        if (isJobRunning(verificationJob)) return
        verificationJob = launchNet(loadingState) {
            val areaCode = areaCode.value!!
            UserRepository.getVerificationCode(areaCode, mobile)
            Toast.makeText(GlobalInfo.application, "获取验证码成功", Toast.LENGTH_SHORT).show()
            // The toast and this true result are reached only if the repository call returns
            // without throwing.
            true
        }
    }

    fun login(mobile: String, code: String) {
        if (isJobRunning(loginJob)) return
        // launchNet gets the repository result with userLiveData as its target.
        loginJob = launchNet(userLiveData) {
            val areaCode = areaCode.value!!
            UserRepository.login(areaCode, mobile, code)
        }
    }
}
