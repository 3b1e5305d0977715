/*
 * Holds access keys, expiration, bucket and endpoint from a response; Moshi's @Json names map the
 * capitalized keys onto camelCase properties, while podcast_id and request_id match as named.
 */
package fm.qingting.islands.net.bean

import com.squareup.moshi.Json

data class OssResp(
    @Json(name = "AccessKeyId") val accessKeyId: String,
    @Json(name = "AccessKeySecret") val accessKeySecret: String,
    @Json(name = "Expiration") val expiration: String,
    @Json(name = "OssBucket") val ossBucket: String,
    @Json(name = "OssBucketPath") val ossBucketPath: String,
    @Json(name = "OssEndPoint") val ossEndPoint: String,
    @Json(name = "SecurityToken") val securityToken: String,
    val podcast_id: String,
    val request_id: String
)
