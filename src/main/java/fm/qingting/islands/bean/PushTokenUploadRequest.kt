package fm.qingting.islands.bean

/**
 * <b>上传的push_token</b>
 */
data class PushTokenUploadRequest(
    val push_token:String,

    val device_id:String,

    val user_id:String?,
)
