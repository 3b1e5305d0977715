package fm.qingting.islands.net.bean

/**
 * The data class toString prints every field, AccessKeySecret and SecurityToken included.
 */
data class OssResp(
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val Expiration: String,
    val OssBucket: String,
    val OssBucketPath: String,
    val OssEndPoint: String,
    val SecurityToken: String,
    val podcast_id: String,
    val request_id: String
)
