/*
 * In-memory login state: setting userLD makes that user current, and the derived accessors read
 * its latest value.
 */
package fm.qingting.base.database

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

@Keep
object UserInfo {
    var userLD = MutableLiveData<UserData>()
    val isLoginedLd: LiveData<Boolean> = userLD.map { it != null }
    val userData: UserData? get() = userLD.value
    val userId: String? get() = userData?.userId
    fun isLogined(): Boolean {
        return userData != null
    }

    fun isSelf(targetUserId: String?): Boolean {
        // A null target never matches, even when no one is logged in.
        return targetUserId != null && userData?.userId == targetUserId
    }

}
