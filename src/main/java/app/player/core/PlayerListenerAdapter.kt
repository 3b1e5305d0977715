/*
 * Base observer for the wrapper's listener field. Its error, state-change and progress methods do
 * nothing, so subclasses override only what they need.
 */
package app.player.core

// 默认基础监听实现，提供非空回调
open class PlayerListenerAdapter : ErrorListener, StateChangeListener, ProgressListener {
    override fun onError(player: MediaPlayerWrapper, exception: PlayerException) {
        // no-op
    }

    override fun onStateChanged(player: MediaPlayerWrapper, status: MediaPlayerWrapper.State) {
        // no-op
    }

    override fun onProgress(player: MediaPlayerWrapper, current: Long, total: Long) {
        // no-op
    }
}
