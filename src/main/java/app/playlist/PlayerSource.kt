/*
 * Lets layouts set a MiniPlayer's source string through the umPageSource binding attribute.
 */
package app.playlist

import androidx.databinding.BindingAdapter
import fm.qingting.islands.mini.MiniPlayer

@BindingAdapter("umPageSource")
fun MiniPlayer.setPageSourceString(umPageSource: String) {
    source = umPageSource
}
