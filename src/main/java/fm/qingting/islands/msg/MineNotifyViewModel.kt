package fm.qingting.islands.msg

import app.base.BaseFragment
import app.base.PageListModel
import app.notify.ui.NotifySystemFragment
import app.notify.ui.NotifyTabFragment
import app.notify.ui.NotifyTabFragment.TabType
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.NotifyMsgBean
import fm.qingting.islands.net.bean.SysMsgBean

class MineNotifyViewModel : BaseViewModel() {

    // When set, the tab list also includes the comment tab
    var systemTabEnabled = false

    /**
     * Built once on first access, so systemTabEnabled must be set before then; later changes to
     * the flag leave the list as it was.
     */
    val tabs: List<BaseFragment> by lazy {
        // The system fragment is last in both lists, so its index shifts from 2 to 3 when the
        // comment tab is added.
        if (systemTabEnabled) {
            listOf(
                NotifyTabFragment.factory.newInstance(TabType.TAB_REPLY),
                NotifyTabFragment.factory.newInstance(TabType.TAB_LIKE),
                NotifyTabFragment.factory.newInstance(TabType.TAB_COMMENT),
                NotifySystemFragment.factory.newInstance()
            )
        } else {
            listOf(
                NotifyTabFragment.factory.newInstance(TabType.TAB_REPLY),
                NotifyTabFragment.factory.newInstance(TabType.TAB_LIKE),
                NotifySystemFragment.factory.newInstance()
            )
        }
    }
    /**
     * Each page model pairs its own fetch with its own read-time code (1, 2, 3 and 5 below); a new
     * tab needs both.
     */
    val replyNotify = object : PageListModel<NotifyMsgBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getNotifyMsgReply(page)
            }
            // Runs on every page load, not only the first, so each scroll to a further page sends
            // another read-time update.
            launchNet {
                TabRepository.updateMsgReadTimeRequest(1)
            }
        }
    }
    val likeNotify = object : PageListModel<NotifyMsgBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getNotifyMsgLike(page)
            }
            launchNet {
                TabRepository.updateMsgReadTimeRequest(2)
            }
        }
    }
    val commentNotify = object : PageListModel<NotifyMsgBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getNotifyMsgComment(page)
            }
            launchNet {
                TabRepository.updateMsgReadTimeRequest(3)
            }
        }
    }
    /**
     * Loads SysMsgBean rather than NotifyMsgBean, unlike the other three models.
     */
    val systemNotify = object : PageListModel<SysMsgBean>() {
        override fun loadPage(page: Int) {
            launchNetList(page, this) {
                TabRepository.getNotifyMsgSystem(page)
            }
            launchNet {
                TabRepository.updateMsgReadTimeRequest(5)
            }
        }
    }
}
