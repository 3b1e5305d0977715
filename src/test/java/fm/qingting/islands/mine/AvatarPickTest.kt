package fm.qingting.islands.mine

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import app.databinding.UserInfoEditBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.StandIn
import java.io.ByteArrayOutputStream
import java.io.File

/** Picking an avatar from the device's images through the PictureSelector stand-in. */
@RunWith(RobolectricTestRunner::class)
class AvatarPickTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    /** The device's media store, listing one photo (its bytes are registered with the resolver). */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE)).apply {
                addRow(arrayOf(7L, "image/png", 1000L))
            }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun grid(view: View): GridView? = view as? GridView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }

    @Test
    fun tappingAPhotoInTheGalleryMakesItTheAvatar() {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/7")) { photo.inputStream() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserInfoEditActivity.start(host)
        val activity = Robolectric.buildActivity(UserInfoEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val binding = UserInfoEditActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as UserInfoEditBinding
        val model = UserInfoEditActivity::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }.invoke(activity) as UserInfoEditViewModel

        binding.ivAvatar.performClick()
        val gallery = grid(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals(1, gallery.adapter.count)
        gallery.performItemClick(gallery.adapter.getView(0, null, gallery), 0, 0)

        StandIn.waitFor("the picked avatar") { model.avatarMedia != null }
        val media = model.avatarMedia!!
        assertEquals("content://media/external/images/media/7", media.path)
        // cropped into the cache for the upload
        assertTrue(File(media.cutPath).length() > 0)
    }
}
