/*
 * Holds an album category as an integer id and its display name.
 */
package fm.qingting.islands.net.bean

data class AlbumCate(val id: Int, //分类id
                     val name: String //分类名字
)
