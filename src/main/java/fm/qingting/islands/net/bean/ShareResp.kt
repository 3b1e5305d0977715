/*
 * Carries share and poster settings from a share response, where finalCanShare needs both the
 * global share switch and share_open to be true.
 */
package fm.qingting.islands.net.bean

import app.core.GlobalConfig

data class ShareResp(
    val share_open: Boolean,
    val poster_open: Boolean,
    val share_url: String?,
    val poster_url: String?,
    val program_title: String?,
    val image_url: String?,
    val collection_title: String?,
    val description: String?,
    val art_work_url600: String?,
) {
    var targetBean: Any? = null

    val finalCanShare: Boolean
        get() = GlobalConfig.isShareOpen() && share_open
}
