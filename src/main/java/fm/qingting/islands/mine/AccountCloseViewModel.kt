/*
 * Submits the account close request. The launchNet block calls TabRepository.accountClose and
 * returns true, and closeResult is passed to launchNet as its target.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository

class AccountCloseViewModel : BaseViewModel() {
    val closeResult = MutableLiveData<Boolean>()

    fun submitClose(){
        launchNet(closeResult){
            TabRepository.accountClose()
            true
        }
    }
}
