/*
 * Loads album categories into cates by passing the repository call to launchNet, and loads one
 * page of a category's programs into a PageListModel that the caller supplies. cateState is an
 * exposure helper tagged with the trace item "class".
 */
package fm.qingting.islands.cate

import androidx.lifecycle.MutableLiveData
import app.base.PageListModel
import app.exposure.view.TraceItem
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.AlbumCate
import fm.qingting.islands.net.bean.ProgramInCate

class TabCateViewModel : BaseViewModel() {
    val cates = MutableLiveData<List<AlbumCate>>()
    val cateState = createExposureStateHelper(true).apply { setTraceItem(TraceItem("class")) }

    fun loadCates() {
        launchNet(cates) {
            try {
                TabRepository.loadCates()
            } finally {
                loadLottieDone.value = true
            }
        }
    }

    fun loadSubList(id: Int, page: Int, target: PageListModel<ProgramInCate>) {
        launchNetList(page, target) { TabRepository.loadCateSubList(id.toString(), page) }
    }
}
