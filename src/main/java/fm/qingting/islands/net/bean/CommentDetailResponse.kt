package fm.qingting.islands.net.bean

/**
 * Field names match the response keys exactly, so renaming ContentComment or ContentProgram breaks
 * parsing.
 */
data class CommentDetailResponse(
        val ContentComment: CommentBean,
        val ContentProgram: ContentProgram
)
