package fm.qingting.islands.mine

import androidx.arch.core.util.Function
import fm.qingting.islands.net.bean.UserDetail
import fm.qingting.islands.net.bean.UserPageResponse

/**
 * Lets LiveData.map pull the detail out of a page response.
 */
class UserDetailMapper : Function<UserPageResponse, UserDetail> {
    /**
     * Null in gives null out.
     */
    override fun apply(source: UserPageResponse?): UserDetail? {
        return source?.userDetail
    }
}
