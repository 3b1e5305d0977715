/*
 * Holds one program's JSON-mapped playback metadata plus an observable play position for data
 * binding. Identity rests on programId alone, so two instances with different titles or positions
 * compare equal and hash alike.
 */
package fm.qingting.islands.player

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import app.util.ObservableLongProperty
import com.squareup.moshi.Json

data class PlayerProgramData(
    @Json(name = "audio_source")
    var audioSource: String,
    @Json(name = "program_id")
    var programId: String,
    @Json(name = "program_title")
    var programTitle: String,
    @Json(name = "image_url")
    var imageUrl: Any?,
    @Json(name = "public_time")
    var publicTime: Long?,
    @Json(name = "collection_id")
    var collectionId: String?,
    @Json(name = "collection_title")
    var collectionTitle: String?,
    var duration: Long?,
) : BaseObservable() {

    // observable for data binding, starts at 0
    @get:Bindable
    var play_point: Long by ObservableLongProperty(33, 0L)

    override fun equals(other: Any?): Boolean {
        return (other is PlayerProgramData) && other.programId == programId
    }

    override fun hashCode(): Int {
        return programId.hashCode()
    }

    /**
     * Mutates and returns this same instance rather than a copy, and stores 0 when given null.
     */
    fun withPlayPoint(playPoint: Long?): PlayerProgramData {
        this.play_point = playPoint ?: 0
        return this
    }
}
