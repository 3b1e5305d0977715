package fm.qingting.islands.mine

import app.base.PageListModel
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchProgram

class MineCollectionViewModel : BaseViewModel() {
    val pageTarget = object : PageListModel<SearchProgram>() {
        // Called with the page number to load; results are routed back into this model through
        // launchNetList.
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getMineCollectProgram(page)
            }
        }
    }
}
