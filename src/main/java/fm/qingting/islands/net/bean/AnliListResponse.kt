package fm.qingting.islands.net.bean

/**
 * Response for a program page. Program is required, while HotPush may be null when no pushes come
 * back.
 */
data class AnliListResponse(
    val Program: ContentProgram, //主体
    val HotPush: List<PushList>? //它媒推
)
