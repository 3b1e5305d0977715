/*
 * Opens the picture selector for a single still image that is cropped and compressed, from either
 * an Activity or a Fragment. openFromActivity and openFromFragment use a fixed square crop, while
 * openSelector allows free-form cropping. The chosen media list is passed to onSuccess, and a
 * cancel is ignored.
 */
package app.picker

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object PictureHelper {

    private fun launchSelector(actOrFragment: Any, onSuccess: (List<LocalMedia>) -> Unit) {
        // Any argument that is not an Activity is cast to Fragment, so another type fails with a
        // ClassCastException.
        val selector = when (actOrFragment) {
            is Activity -> PictureSelector.create(actOrFragment)
            else -> PictureSelector.create(actOrFragment as Fragment)
        }

        selector.openGallery(PictureMimeType.ofImage())
                .isGif(false)
                .selectionMode(PictureConfig.SINGLE)//图片的选择模式,PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isEnableCrop(true)//是否编辑
                .isCompress(true)
                .compressQuality(60)//图片压缩后输出质量
                .rotateEnabled(false)//裁剪是否可旋转
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .queryMaxFileSize(4f)//仅查询最大N MB以内的图片
                .withAspectRatio(1, 1)
                .imageEngine(PictureImageEngine)
                .forResult(GalleryResultCallback(onSuccess))
    }

    /**
     * 可裁剪
     */
    fun openSelector(actOrFragment: Any, onSuccess: (List<LocalMedia>) -> Unit) {
        val selector = when (actOrFragment) {
            is Activity -> PictureSelector.create(actOrFragment)
            else -> PictureSelector.create(actOrFragment as Fragment)
        }

        // The settings match launchSelector, except the crop is free-style instead of forced to a
        // 1:1 ratio and the result goes through FreeStyleResultCallback.
        selector.openGallery(PictureMimeType.ofImage())
                .isGif(false)
                .selectionMode(PictureConfig.SINGLE)//图片的选择模式,PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isEnableCrop(true)//是否编辑
                .isCompress(true)
                .compressQuality(60)//图片压缩后输出质量
                .rotateEnabled(false)//裁剪是否可旋转
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .queryMaxFileSize(4f)//仅查询最大N MB以内的图片
                .freeStyleCropEnabled(true)//任意裁剪
                .imageEngine(PictureImageEngine)
                .forResult(FreeStyleResultCallback(onSuccess))
    }

    /**
     * Both public entry points share launchSelector, so they differ only in the type of host they
     * accept.
     */
    fun openFromActivity(activity: Activity, onSuccess: (List<LocalMedia>) -> Unit) {
        launchSelector(activity, onSuccess)
    }

    fun openFromFragment(fragment: Fragment, onSuccess: (List<LocalMedia>) -> Unit) {
        launchSelector(fragment, onSuccess)
    }

}
