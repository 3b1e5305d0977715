/*
 * Manages category picking and the paged program list built from it. Category loads from
 * TabRepository pass through handleProgramCates into setPickedCatesAndCacheToSp. That method
 * rebuilds the comma-separated pickedIds, saves them to SharedPrefs, may upload them and then
 * publishes pickedCatesLiveData. On each page load, pageTarget reads selectedCountLiveData,
 * pickedCatesLiveData and pickedIds to choose its category argument.
 */
package fm.qingting.islands.cate

import app.base.PageListModel
import app.util.SharedPrefs
import androidx.lifecycle.MutableLiveData
import fm.qingting.base.database.UserInfo
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.ProgramCateBean
import fm.qingting.islands.net.bean.SearchProgram

class FindProgramViewModel : BaseViewModel() {

    /**
     * Kept equal to the size of the latest catesLiveData list by the observer in init; starts at
     * 0.
     */
    private val countLiveData = MutableLiveData(0)
    private val catesLiveData: MutableLiveData<List<ProgramCateBean>> = MutableLiveData()
    private val tabsLiveData = MutableLiveData<Int>()
    private val guideLiveData = MutableLiveData<Int>()
    private val selectedCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private val allCates: MutableList<ProgramCateBean> = arrayListOf()
    private val pickedCatesLiveData: MutableLiveData<List<ProgramCateBean>> = MutableLiveData()
    private val tabCountLiveData = MutableLiveData(0)
    /**
     * This and pendingCates are only stored and returned here; nothing in this class reads them.
     */
    private var loadedCates: MutableList<ProgramCateBean>? = null
    private var pickedIds: String = ""
    private var pendingCates: MutableList<ProgramCateBean>? = null
    private val pageTarget: PageListModel<SearchProgram> = object : PageListModel<SearchProgram>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.loadProgramsByCates(
                    page,
                    selectedCountLiveData.value?.toString() ?: if (pickedCatesLiveData.value.isNullOrEmpty()) "0" else pickedIds
                )
            }
        }
    }

    init {
        // observeForever keeps this registered for the view model's whole lifetime; a null list
        // counts as 0.
        catesLiveData.observeForever {
            countLiveData.setValue(it?.size ?: 0)
        }
    }

    /**
     * Applies the loaded picks locally without uploading them, marks the guide as shown the first
     * time a non-empty list arrives, then clears selectedCountLiveData.
     */
    private fun handleProgramCates(cates: List<ProgramCateBean>?) {
        val tabGuideShowed =
            SharedPrefs.prefs.getBoolean("SP_PROGRAM_TABS_GUIDE_SHOWED", false)
        // Once the guide has been shown, an empty selection is kept instead of none
        setPickedCatesAndCacheToSp(
            if (cates.isNullOrEmpty()) {
                if (tabGuideShowed) arrayListOf() else null
            } else {
                if (!tabGuideShowed) {
                    saveGuideShown()
                }
                cates
            }, false
        )
        // Clearing this makes pageTarget fall back to the picked categories on its next load.
        selectedCountLiveData.setValue(null)
    }

    fun getCountLiveData(): MutableLiveData<Int> {
        return countLiveData
    }

    fun getCatesLiveData(): MutableLiveData<List<ProgramCateBean>> {
        return catesLiveData
    }

    fun getSelectedCountLiveData(): MutableLiveData<Int> {
        return selectedCountLiveData
    }

    fun getTabCountLiveData(): MutableLiveData<Int> {
        return tabCountLiveData
    }

    fun getAllCates(): MutableList<ProgramCateBean> {
        return allCates
    }

    fun getPendingCates(): MutableList<ProgramCateBean>? {
        return pendingCates
    }

    fun getPageTarget(): PageListModel<SearchProgram> {
        return pageTarget
    }

    fun getPickedCatesLiveData(): MutableLiveData<List<ProgramCateBean>> {
        return pickedCatesLiveData
    }

    fun getPickedIds(): String {
        return pickedIds
    }

    fun getLoadedCates(): MutableList<ProgramCateBean>? {
        return loadedCates
    }

    fun loadAllProgramCates() {
        // The result lands in catesLiveData, which in turn updates countLiveData.
        launchNet(catesLiveData) {
            TabRepository.getProgramCates()
        }
    }

    fun loadProgramCatesByIds() {
        launchNet {
            try {
                handleProgramCates(TabRepository.loadProgramCatesByIds())
            } finally {
                // Runs even when the load throws, so the load-done signal is always raised.
                loadLottieDone.setValue(true)
            }
        }
    }

    /**
     * Same flow as loadProgramCatesByIds, but the categories come from loadProgramCatesByUser.
     */
    fun loadProgramCatesByUser() {
        launchNet {
            try {
                handleProgramCates(TabRepository.loadProgramCatesByUser())
            } finally {
                loadLottieDone.setValue(true)
            }
        }
    }

    fun saveGuideShown() {
        SharedPrefs.put(GlobalInfo.application, "SP_PROGRAM_TABS_GUIDE_SHOWED", true)
    }

    fun setPendingCates(cates: MutableList<ProgramCateBean>?) {
        pendingCates = cates
    }

    fun setPickedCatesAndCacheToSp(
        cates: List<ProgramCateBean>?, needUploadNet: Boolean
    ) {
        // Ids are joined in list order, e.g. ids 2 and 5 give "2,5"; a null or empty list gives an
        // empty string.
        pickedIds = cates?.joinToString(",") { it.id.toString() } ?: ""
        SharedPrefs.put(GlobalInfo.application, "SP_PROGRAM_TABS_LIST_IDS", pickedIds)
        // Uploads only when asked and the user is logged in; otherwise the choice stays in
        // SharedPrefs alone.
        if (needUploadNet && UserInfo.isLogined()) {
            launchNet {
                TabRepository.uploadUserProgramCates(pickedIds)
            }
        }
        // Published last, so observers already see the updated pickedIds and stored value.
        pickedCatesLiveData.setValue(cates)
    }

    /**
     * Changes only the field; SharedPrefs and pickedCatesLiveData are left untouched, so they can
     * disagree afterwards.
     */
    fun setPickedIds(ids: String) {
        pickedIds = ids
    }

    fun setLoadedCates(cates: MutableList<ProgramCateBean>?) {
        loadedCates = cates
    }

    fun getTabsLiveData(): MutableLiveData<Int> {
        return tabsLiveData
    }

    fun getGuideLiveData(): MutableLiveData<Int> {
        return guideLiveData
    }
}
