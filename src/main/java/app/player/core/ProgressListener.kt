/*
 * Receives the wrapper with its current position and duration on each progress tick.
 */
package app.player.core

fun interface ProgressListener {
    fun onProgress(player: MediaPlayerWrapper, current: Long, total: Long)
}
