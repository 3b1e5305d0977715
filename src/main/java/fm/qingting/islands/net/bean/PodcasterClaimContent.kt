/*
 * Carries the notes and wechat text of a single podcaster claim.
 */
package fm.qingting.islands.net.bean

data class PodcasterClaimContent(
    val notes: String,
    val wechat: String
)
