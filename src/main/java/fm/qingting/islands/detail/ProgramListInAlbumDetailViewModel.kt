/*
 * Supplies a paged list of an album's programs: each page request fetches that page from the
 * repository using albumId.
 */
package fm.qingting.islands.detail

import app.base.PageListModel

import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchProgram

class ProgramListInAlbumDetailViewModel : BaseViewModel() {
    /**
     * Must be assigned before the first page loads; reading it unset throws.
     */
    lateinit var albumId: String

    val pageTarget: PageListModel<SearchProgram> =
        object : PageListModel<SearchProgram>() {
            override fun loadPage(page: Int) {
                launchNetList(page, this) { TabRepository.programListInAlbum(albumId, page) }
            }
        }
}
