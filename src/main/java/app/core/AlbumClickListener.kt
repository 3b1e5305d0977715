/*
 * Declares callbacks for taps on a search album, an album detail or a program; the album and
 * program callbacks take an optional analytics event that defaults to null.
 */
package app.core

import app.analytics.UmEventBean
import fm.qingting.islands.net.bean.AlbumDetailResponse
import fm.qingting.islands.net.bean.ContentProgram
import fm.qingting.islands.net.bean.SearchAlbum

/**
 * 专辑/节目点击监听接口。
 */
interface AlbumClickListener {
    fun onSearchAlbumClick(searchAlbum: SearchAlbum?)
    fun onAlbumClick(contentCollection: AlbumDetailResponse?, umEventBean: UmEventBean? = null)
    fun onProgramClickWithEvent(
        contentProgram: ContentProgram?,
        umEventBean: UmEventBean? = null
    )
}
