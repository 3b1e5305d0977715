package fm.qingting.islands.bean

/**
 * <b>一键批量订阅集合请求体</b>
 */
data class OneKeySubscribeRequest(
    val ids: List<String>
)
