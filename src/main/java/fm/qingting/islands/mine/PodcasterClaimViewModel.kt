/*
 * Holds the podcaster-claim content in a LiveData that loadData fills by passing the TabRepository
 * request to launchNet.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.PodcasterClaimContent

class PodcasterClaimViewModel : BaseViewModel() {

    val claimContent = MutableLiveData<PodcasterClaimContent>()

    fun loadData() {
        launchNet(claimContent) {
            TabRepository.getPodcasterClaimContent()
        }
    }
}
