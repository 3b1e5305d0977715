/*
 * ViewModel for changing the bound phone: load the old number, verify it with a code, request a
 * code for the new number, then submit the change. Each request runs through launchNet with the
 * LiveData that receives its outcome. Every request reads areaCode with !!, which starts as an
 * empty string.
 */
package fm.qingting.islands.mine

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.net.bean.GetOldPhoneNumResp
import kotlinx.coroutines.Job

class ChangeBindingPhoneViewModel : BaseViewModel() {
    var verifyJob: Job? = null
    var changeJob: Job? = null
    var verificationCodeJob: Job? = null

    val stepIndex: MutableLiveData<Int> = MutableLiveData(0)
    val oldPhoneNum: MutableLiveData<GetOldPhoneNumResp> = MutableLiveData()
    val verificationSent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val verifyResult: MutableLiveData<Any> by lazy { MutableLiveData() }
    val changeResult: MutableLiveData<Any> by lazy { MutableLiveData() }
    val areaCode by lazy { MutableLiveData("") }

    fun changeBindingPhone(mobile: String, code: String) {
        // A second tap while the same request is still running is ignored; the stored Job is what
        // isJobRunning checks.
        if (isJobRunning(changeJob)) {
            return
        }
        changeJob = launchNet(changeResult) {
            UserRepository.changeBindingPhone(areaCode.value!!, mobile, code)
        }
    }

    fun getVerificationCode(mobile: String) {
        if (isJobRunning(verificationCodeJob)) {
            return
        }
        verificationCodeJob = launchNet(verificationSent) {
            UserRepository.getVerificationCode(areaCode.value!!, mobile)
            // The toast shows only if the request above returns without throwing.
            Toast.makeText(GlobalInfo.application, "获取验证码成功", Toast.LENGTH_SHORT).show()
            true
        }
    }

    fun verifyOldPhone(code: String) {
        if (isJobRunning(verifyJob)) {
            return
        }
        verifyJob = launchNet(verifyResult) {
            // Requires getOldPhoneNum to have filled oldPhoneNum first; otherwise !! throws.
            UserRepository.verifyOldPhone(areaCode.value!!, oldPhoneNum.value!!.phone_num, code)
        }
    }

    fun getOldPhoneNum() {
        // No Job is kept here, so repeated calls are not deduplicated.
        launchNet(oldPhoneNum) {
            UserRepository.getOldPhoneNum()
        }
    }

    fun loadAreaCode() {
        launchNet {
            UserRepository.loadAreaCode()
        }
    }
}
