/*
 * Single-method callback that receives the wrapper and its MediaInfoData once the native player
 * has prepared.
 */
package app.player.core

fun interface MediaInfoListener {
    fun onMediaInfo(player: MediaPlayerWrapper, mediaInfo: MediaInfoData)
}
