/*
 * Backs a profile edit screen: it loads the user's editable detail, holds the chosen gender with
 * derived flags, and saves alias, signature, gender and an optional image URL. After a save call
 * returns, it also updates the locally stored user data with the new name and avatar.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import g.a.e.oss.OssUploader
import fm.qingting.base.database.UserInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.Gender
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.net.bean.UserDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserInfoEditViewModel : BaseViewModel() {

    val userDetail = MutableLiveData<UserDetail>()
    val saveState = MutableLiveData<Any>()

    val gender = MutableLiveData<Gender>()
    /**
     * Both flags follow gender, so a null gender makes both false.
     */
    val isMale = gender.map { it == Gender.MALE }
    val isFemale = gender.map { it == Gender.FEMALE }

    fun getOssToken() {
        launchNet {
            val oss = TabRepository.getOssToken()
            if(oss != null) {
                // A null token leaves the uploader uninitialised.
                OssUploader.init(oss)
            }
        }
    }

    fun loadUserInfo() {
        launchNet(userDetail) {
            UserRepository.getUserInfoInEdit()
        }
    }

    var avatarMedia: LocalMedia? = null
    fun saveUserInfo(alias: String, sign: String, imgUrl: String? = null) {
        launchNet(saveState) {
            // Gender code sent to the server: 1 when unset, 2 male, 3 female
            val gen = when(this@UserInfoEditViewModel.gender.value) {
                Gender.MALE -> 2
                Gender.FEMALE -> 3
                null -> 1
            }
            val result = UserRepository.editUserInfo(
                    alias,
                    sign,
                    gen,
                    imgUrl
            ).apply {
                // This runs in GlobalScope on the main thread, so the local update is not
                // cancelled with this view model.
                GlobalScope.launch(Dispatchers.Main) {
                    UserInfo.userData!!.apply {
                        UserRepository.userDataDao.updateUserData(copy(
                                userAvatar = imgUrl ?: userAvatar,
                                userName = alias
                        ))
                    }
                }
            }
            // The server result is what launchNet receives for saveState.
            return@launchNet result
        }
    }
}
