/*
 * Single-method callback that receives the wrapper when audio rendering starts; the wrapper sends
 * onAudioRenderStart on info code 10003.
 */
package app.player.core

fun interface AudioRenderStartListener {
    fun onAudioRenderStart(player: MediaPlayerWrapper)
}
