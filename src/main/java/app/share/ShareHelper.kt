/*
 * Shares an image or a web link to a chosen platform through the Umeng ShareAction API. Both
 * methods build the media object, attach the single shared ShareListener with the given success
 * callback, and start the share from the passed activity.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import fm.qingting.base.R
import fm.qingting.base.view.GlobalInfo

/**
 * 分享帮助类
 */
object ShareHelper {

    private val shareListener = ShareListener()

    fun shareImage(
            platform: SHARE_MEDIA,
            activity: Activity,
            bitmap: Bitmap,
            onSuccess: (() -> Unit)? = null
    ) {
        val image = UMImage(activity, bitmap)
        // Every shared image gets the app logo drawable as its thumbnail.
        image.setThumb(UMImage(activity, R.drawable.ic_logo_with_bg))
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(shareListener.setCallback(onSuccess))
                .withMedia(image)
                .share()
    }

    fun shareWeb(
            platform: SHARE_MEDIA,
            activity: Activity,
            shareData: ShareDataBean,
            onSuccess: (() -> Unit)? = null
    ) {
        val umWeb = UMWeb(shareData.link)
        // Title, thumbnail and description are set only when they are non-null. The thumbnail
        // image is built with the global application context rather than the activity.
        shareData.title.notNull {
            umWeb.title = it
        }
        shareData.picUrl.notNull {
            umWeb.setThumb(UMImage(GlobalInfo.application, it))
        }
        shareData.des.notNull {
            umWeb.description = it
        }
        ShareAction(activity)
                .setPlatform(platform)
                .setCallback(shareListener.setCallback(onSuccess))
                .withMedia(umWeb)
                .share()
    }

}

private inline fun <T> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}
