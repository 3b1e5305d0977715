/*
 * Adds a data-binding attribute, settingItem_contentText, that passes its text to a
 * SettingItemView's setContentText.
 */
@file:JvmName("SettingItemViewKt")

package app.player.settings

import androidx.databinding.BindingAdapter
import fm.qingting.islands.view.SettingItemView

@BindingAdapter(value = ["settingItem_contentText"])
fun SettingItemView.setSettingItemText(contentText: String?) {
    setContentText(contentText)
}
