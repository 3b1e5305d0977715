/*
 * One section of the main feed: sub items, optional banner images, a type tag, an optional date
 * and a timestamp.
 */
package fm.qingting.islands.net.bean

data class MainFeedListBean(
    var list: MutableList<MainFeedSubBean>,
    var list_img: MutableList<BannerImgBean>?,
    var type: String,
    var date: String?,
    var timestamp: Long)
{
    companion object
    {
        // Plain string values for type, compared as text.
        const val TYPE_BANNER = "banner"
        const val TYPE_RECOMMEND = "recommend"
        const val TYPE_FEED = "feed"
    }
}
