package app.widget

import androidx.fragment.app.FragmentManager
import b.c.a.i_2

abstract class SafeSupportDialogFragment : i_2() {

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while already added, which would otherwise throw.
        if (isAdded) return
        super.show(manager, tag)
    }
}
