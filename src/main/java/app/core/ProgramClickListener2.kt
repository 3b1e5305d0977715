/*
 * Single callback for a tap on a program, which may be null.
 */
package app.core

import fm.qingting.islands.net.bean.ContentProgram

/**
 * 节目点击监听接口。
 */
interface ProgramClickListener2 {
    fun onProgramClick(bean: ContentProgram?)
}
