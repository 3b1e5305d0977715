/*
 * Passes the owner to view models implementing LifecycleOwnerBinder; others are left untouched.
 */
package app.lifecycle.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

class ViewModelLifecycleDispatcher {

    fun bind(viewModel: ViewModel, lifecycleOwner: LifecycleOwner) {
        (viewModel as? LifecycleOwnerBinder)?.bindLifecycleOwner(lifecycleOwner)
    }
}
