/*
 * Toggles a program's liked flag. The next value is computed up front, and the program-like
 * request runs in launchNet. The bean is updated only on success or on error code 10002 with
 * second code 4001011 or 4001019; any other QTException is rethrown. Unlike the comment action, no
 * event is posted and no count is changed.
 */
package app.core

import fm.qingting.base.net.QTException
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.ContentProgram

/**
 * 封装"节目喜爱"操作逻辑。
 */
class ProgramLikeAction(
    val viewModel: BaseViewModel
) : ProgramClickListener2 {

    override fun onProgramClick(bean: ContentProgram?) {
        if (bean == null) return
        val nextLove = !bean.is_love // 提前计算下一次是否喜爱（用于局部更新）
        viewModel.launchNet {
            try {
                TabRepository.likeOrUnlikeProgram(bean.program_id, nextLove)
                updateProgramLove(bean, nextLove)
            } catch (e: QTException) { // 捕获重复点赞/取消点赞的请求错误（错误码10002）
                if (e.code == 10002 && (e.second_code == 4001011 || e.second_code == 4001019)) {
                    // 视为成功，同样更新本地状态
                    updateProgramLove(bean, nextLove)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * 更新节目的喜爱状态，并开启 Lottie 动画。
     */
    private fun updateProgramLove(bean: ContentProgram, love: Boolean) {
        // The Lottie flag is set on every update, for unlike as well as like, and is never cleared
        // here.
        bean.useLottieAnim = true
        bean.is_love = love
    }


}
