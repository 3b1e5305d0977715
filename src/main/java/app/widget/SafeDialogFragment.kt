package app.widget

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class SafeDialogFragment : BottomSheetDialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while already added, which would otherwise throw.
        if (isAdded) return
        super.show(manager, tag)
    }
}
