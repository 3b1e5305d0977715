package fm.qingting.islands.mine

import app.base.PageListModel
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchProgram

class MineListenHistoryViewModel : BaseViewModel() {

    val pageTarget = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            // Each page request goes through launchNetList with this model, so the result is
            // applied to the page number that was requested.
            launchNetList(page, this) {
                TabRepository.getMineListenHistory(page)
            }
        }
    }
}
