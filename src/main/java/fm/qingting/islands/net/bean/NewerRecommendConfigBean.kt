/*
 * Holds the new-user recommendation banner settings; showClose defaults to false when absent.
 */
package fm.qingting.islands.net.bean

data class NewerRecommendConfigBean(
        val image_url: String,
        val is_new_user: Boolean,
        val title_big: String,
        val title_small: String,
        val type: Int,
        var showClose: Boolean = false
)
