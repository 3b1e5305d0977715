/*
 * Reply body that holds only the id returned after a recommendation is sent.
 */
package fm.qingting.islands.net.bean

data class RecommendSuccessBean(
    val id:Int,
)
