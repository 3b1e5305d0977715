/*
 * Single-method callback that receives the wrapper after playback completes and the wrapper has
 * reset to STOP.
 */
package app.player.core

fun interface CompletionListener {
    fun onCompletion(player: MediaPlayerWrapper)
}
