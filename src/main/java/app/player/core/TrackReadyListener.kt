/*
 * Single-method callback that receives the wrapper; the wrapper sends onTrackReady on info code
 * 10009, after switching to PLAYING.
 */
package app.player.core

fun interface TrackReadyListener {
    fun onTrackReady(player: MediaPlayerWrapper)
}
