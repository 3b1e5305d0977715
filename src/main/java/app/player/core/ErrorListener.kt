/*
 * Receives the wrapper and a PlayerException after a native error has reset the wrapper to STOP.
 */
package app.player.core

fun interface ErrorListener {
    fun onError(player: MediaPlayerWrapper, exception: PlayerException)
}
