/*
 * Single-method callback that receives the wrapper when native buffering starts, after its state
 * becomes LOADING.
 */
package app.player.core

fun interface BufferingStartListener {
    fun onBufferingStart(player: MediaPlayerWrapper)
}
