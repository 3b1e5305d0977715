package app.album

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.player.settings.CommentDeleteDialog
import fm.qingting.islands.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The comment more menu as the comment screens wire it: one's own comment offers delete, which
 * asks for confirmation first; anyone else's offers report instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentMoreDialogTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ownCommentIsDeletedOnlyThroughTheConfirmButton() {
        val activity = activity()
        var deleted = 0
        val confirm = CommentDeleteDialog(
            activity.getString(R.string.text_del_comment_title),
            activity.getString(R.string.text_del_comment_content_root),
            activity.getString(R.string.text_confirm_del),
            activity.getString(R.string.text_let_me_think)
        )
        confirm.leftBtnClick = {
            deleted++
            it.dismiss()
        }
        val menu = CommentMoreDialog().apply {
            isSelfComment = true
            deleteAction = { confirm.show(activity.supportFragmentManager, "comment_del_dialog") }
        }
        menu.show(activity.supportFragmentManager, "share_dialog")
        idle()
        val menuView = menu.requireView()
        assertEquals(View.GONE, menuView.findViewById<View>(R.id.tv_report).visibility)
        assertEquals(View.GONE, menuView.findViewById<View>(R.id.tv_share).visibility)
        menuView.findViewById<View>(R.id.tv_delete).performClick()
        idle()
        assertFalse(menu.isAdded)

        // "我再想想" only closes the confirmation.
        val keep = confirm.requireView().findViewById<TextView>(R.id.tv_right_btn)
        assertEquals("我再想想", keep.text.toString())
        keep.performClick()
        idle()
        assertEquals(0, deleted)
        assertFalse(confirm.isAdded)

        menu.show(activity.supportFragmentManager, "share_dialog")
        idle()
        menu.requireView().findViewById<View>(R.id.tv_delete).performClick()
        idle()
        val delete = confirm.requireView().findViewById<TextView>(R.id.tv_left_btn)
        assertEquals("确认删除", delete.text.toString())
        delete.performClick()
        idle()
        assertEquals(1, deleted)
    }

    @Test
    fun someoneElsesCommentOffersReportNotDelete() {
        val activity = activity()
        val menu = CommentMoreDialog().apply { isSelfComment = false; isShowShareOption = true }
        menu.show(activity.supportFragmentManager, "share_dialog")
        idle()
        val view = menu.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_delete).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_share).visibility)
        view.findViewById<View>(R.id.tv_report).performClick()
        idle()
        assertFalse(menu.isAdded)
    }
}
