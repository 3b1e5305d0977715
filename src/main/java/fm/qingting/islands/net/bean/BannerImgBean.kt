/*
 * Describes one carousel banner: its image url, an optional title and jump url, and an integer
 * type.
 */
package fm.qingting.islands.net.bean

data class BannerImgBean(val id: Int,
                         val banner_img: String, //轮播图url
                         val title: String?, //跳转/活动内容标题
                         val type: Int,
                         val url: String?, //跳转后的http url
)
