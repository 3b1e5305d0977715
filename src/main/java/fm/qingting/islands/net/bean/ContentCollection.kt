/*
 * Holds one collection's fields as parsed; only public_time may be null.
 */
package fm.qingting.islands.net.bean

data class ContentCollection(
        val art_work_url600: String,

        val collection_id: String,

        val collection_title: String,//歌单名

        val description: String,

        val public_time: Long? //发布时间
)
