/*
 * Lets layouts set a SwitchView's state through data binding; both attributes must be present, so
 * the default value is never used by bindings.
 */
@file:JvmName("SwitchViewBindingAdapter")

package app.player.settings

import androidx.databinding.BindingAdapter
import fm.qingting.islands.view.SwitchView

@BindingAdapter(value = ["switchOpen", "useAnim"], requireAll = true)
fun SwitchView.setBindingState(switchOpen: Boolean, useAnim: Boolean = false) {
    applyState(switchOpen, useAnim)
}
