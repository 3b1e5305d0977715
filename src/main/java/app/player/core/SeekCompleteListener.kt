/*
 * Receives the wrapper when a native seek finishes; the wrapper's state is left unchanged.
 */
package app.player.core

fun interface SeekCompleteListener {
    fun onSeekComplete(player: MediaPlayerWrapper)
}
