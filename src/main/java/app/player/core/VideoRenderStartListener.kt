/*
 * Single-method callback that receives the wrapper; the wrapper sends onVideoRenderStart on info
 * code 10002, after switching to PLAYING.
 */
package app.player.core

fun interface VideoRenderStartListener {
    fun onVideoRenderStart(player: MediaPlayerWrapper)
}
