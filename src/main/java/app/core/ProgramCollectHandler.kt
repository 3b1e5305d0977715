/*
 * Toggles whether a program is collected. On click it uploads any analytics event, then sends the
 * flipped state through the view model's network launch. Only after that request returns does it
 * update the bean and post a bus event.
 */
package app.core

import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import fm.qingting.base.bus.CollectProgramEvent
import fm.qingting.base.bus.EventBus
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.ContentProgram

class ProgramCollectHandler(val viewModel: BaseViewModel) : ProgramClickListener {

    fun onCollectClick(contentProgram: ContentProgram?) {
        onClickBtn(contentProgram)
    }

    private fun postCollectEvent(programId: String, pendingBool: Boolean) {
        EventBus.post(CollectProgramEvent(programId, pendingBool))
    }

    override fun onClickBtn(contentProgram: ContentProgram?, umEventBean: UmEventBean?) {
        contentProgram?.let {
            umEventBean?.let {
                UmAnalytics.uploadEvent(it)
            }
            // The target is taken before launching, so is_collect false sends true.
            val pendingBool = !contentProgram.is_collect
            viewModel.launchNet {
                val programId = contentProgram.program_id
                TabRepository.collectProgram(programId, pendingBool)
                // Reached only after collectProgram returns; if the call throws, the bean keeps
                // its old state and no event is posted.
                contentProgram.is_collect = pendingBool
                postCollectEvent(programId, pendingBool)
            }
        }
    }
}
