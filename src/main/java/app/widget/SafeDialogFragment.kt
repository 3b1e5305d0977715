package app.widget

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class SafeDialogFragment : BottomSheetDialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while already added, which would otherwise throw; showNow adds the
        // dialog at once, so a second tap before a frame passes already sees it added.
        if (isAdded) return
        super.showNow(manager, tag)
    }
}
