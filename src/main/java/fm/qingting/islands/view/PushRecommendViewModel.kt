/*
 * Sends a recommendation through TabRepository.pushAnli and exposes the reply through
 * successResult, next to a state controller that has an extra send_success state.
 */
package fm.qingting.islands.view

import androidx.lifecycle.MutableLiveData
import common.android.ui.widget.state.PageState
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.RecommendSuccessBean

class PushRecommendViewModel : BaseViewModel() {
    val successResult = MutableLiveData<RecommendSuccessBean>()

    val sendState = createStateController(false).apply { addState(PageState("send_success")) }

    fun pushRecommend(programId: String, content: String) {
        // The block returns pushAnli's reply, and launch receives that reply as the value for
        // successResult.
        successResult.launch<RecommendSuccessBean>() {
            TabRepository.pushAnli(programId, content)
        }
    }
}
