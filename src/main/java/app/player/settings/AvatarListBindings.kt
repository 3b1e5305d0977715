/*
 * Data-binding adapter that passes a possibly null list of avatar URLs into the overlay image
 * view.
 */
package app.player.settings

import androidx.databinding.BindingAdapter
import fm.qingting.islands.view.OverLayCircleImageView

object AvatarListBindings {
    @JvmStatic
    @BindingAdapter("bindingAvatarList")
    fun bindListData(view: OverLayCircleImageView, avatarList: List<String>?) {
        view.setImageUrls(avatarList)
    }
}
