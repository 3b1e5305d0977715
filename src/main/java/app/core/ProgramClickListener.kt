/*
 * Callback for a program button click, with an optional analytics event.
 */
package app.core

import app.analytics.UmEventBean
import fm.qingting.islands.net.bean.ContentProgram

interface ProgramClickListener {
    fun onClickBtn(contentProgram: ContentProgram?, umEventBean: UmEventBean? = null)
}
