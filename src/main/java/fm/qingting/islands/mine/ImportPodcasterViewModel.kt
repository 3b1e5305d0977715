/*
 * Holds the import screen's state: the current step, the albums found from an uploaded picture,
 * and the subscribe result. uploadPic Base64-encodes the picture file and sends it.
 * oneKeySubscribe then subscribes to the collection of every album in that result.
 */
package fm.qingting.islands.mine

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.picker.resolveFinalPath
import com.luck.picture.lib.entity.LocalMedia
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.OneKeySubscribeRequest
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchAlbum
import kotlinx.coroutines.Job
import java.io.FileInputStream
import java.util.concurrent.CancellationException

class ImportPodcasterViewModel : BaseViewModel() {
    /**
     * Starts at 1, the picture-picking step, and the activity maps the values 1 to 4 to its four
     * layouts.
     */
    val step = MutableLiveData(1)
    val uploadResult = MutableLiveData<List<SearchAlbum>>()
    val subscribeResult = MutableLiveData<Any>()

    fun oneKeySubscribe() {
        // uploadResult must hold a list in which every album has a collectionId, otherwise the !!
        // assertions throw.
        launchNet(subscribeResult) {
            TabRepository.oneKeySubscribe(
                OneKeySubscribeRequest(
                    uploadResult.value!!.map { it.collectionId!! }
                )
            )
        }
    }

    /**
     * Kept so the activity can cancel an upload in progress, and replaced by each new upload.
     */
    var uploadJob: Job? = null
    fun uploadPic(img: LocalMedia) {
        uploadJob = launchNet(uploadResult) {
            try {
                // postValue is used instead of setValue so the step can change from whatever
                // thread the block runs on.
                step.postValue(2)
                val inputStream = FileInputStream(img.resolveFinalPath())
                // The buffer is sized from available() and filled by a single read, then encoded
                // to Base64 without line breaks.
                val byteArray = ByteArray(inputStream.available())
                inputStream.read(byteArray)
                val base64Str = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                inputStream.close()
                TabRepository.uploadImgForImportPodcaster(base64Str)
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation is swallowed and the block returns null, while every other
                // exception is rethrown out of the block.
                if (e !is CancellationException) throw e
                null
            }
        }
    }
}
