/*
 * Single-method callback that receives the wrapper when its native player has finished preparing.
 */
package app.player.core

fun interface PreparedListener {
    fun onPrepared(player: MediaPlayerWrapper)
}
