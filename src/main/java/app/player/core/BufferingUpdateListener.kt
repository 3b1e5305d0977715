/*
 * Single-method callback that receives the wrapper and the buffered percentage reported by the
 * native player.
 */
package app.player.core

fun interface BufferingUpdateListener {
    fun onBufferingUpdate(player: MediaPlayerWrapper, percent: Int)
}
