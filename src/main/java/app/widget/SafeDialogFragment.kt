package app.widget

import androidx.fragment.app.FragmentManager
import f.d.a.a.f.b_2

abstract class SafeDialogFragment : b_2() {
    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while already added, which would otherwise throw.
        if (isAdded) return
        super.show(manager, tag)
    }
}
