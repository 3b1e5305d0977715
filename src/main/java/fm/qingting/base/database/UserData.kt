/*
 * Logged-in user record, stored as the user_data row and parsed from JSON keys that differ from
 * the property names, e.g. podcast_id becomes userId.
 */
package fm.qingting.base.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Keep
@Entity(tableName = "user_data")
data class UserData(
    @Keep @PrimaryKey
    @Json(name = "podcast_id") val userId: String,
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "head_url") val userAvatar: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "nickname") val userName: String
)
