/*
 * Single-method callback that receives the wrapper when native buffering ends, after any state
 * restore.
 */
package app.player.core

fun interface BufferingEndListener {
    fun onBufferingEnd(player: MediaPlayerWrapper)
}
