package fm.qingting.islands.net.bean

/**
 * PlayNum is the only nullable count; the others are always present.
 */
data class ProgramDetailResponse(
    val CommentNum: Int,
    val ContentProgram: ContentProgram,
    val PlayNum: Int?,
    val RecommendNum: Int,
    val ShareResp: ShareResp
)
