/*
 * Dialog fragment whose show does nothing while the fragment is already added, and otherwise calls
 * the base show.
 */
package app.widget

import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatDialogFragment

abstract class SafeSupportDialogFragment : AppCompatDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.show(manager, tag)
    }
}
