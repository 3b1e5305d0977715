/*
 * Receives the wrapper and its new State after each real state change; repeated values are
 * filtered out.
 */
package app.player.core

fun interface StateChangeListener {
    fun onStateChanged(player: MediaPlayerWrapper, status: MediaPlayerWrapper.State)
}
