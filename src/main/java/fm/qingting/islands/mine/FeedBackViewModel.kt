/*
 * Holds the feedback types and the submit result as LiveData for the activity to observe. Both
 * requests go through launchNet with TabRepository.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.FeedBackItem

class FeedBackViewModel : BaseViewModel() {
    val items = MutableLiveData<List<FeedBackItem>>()
    val submitResult = MutableLiveData<Any>()

    fun loadItems() {
        launchNet(items) {
            TabRepository.getFeedBackItems()
        }
    }

    fun submit(text: String, ids: List<Int>) {
        launchNet(submitResult) {
            // Only the first id is sent, and first() throws on an empty list.
            TabRepository.feedBack(text, ids.first())
        }
    }
}
