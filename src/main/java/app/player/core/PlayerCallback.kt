/*
 * Implements every player listener interface with empty bodies, so a subclass overrides only the
 * events it cares about and one object can stand in for any of those listeners. Each default does
 * nothing, so an event that no subclass handles is simply ignored.
 */
package app.player.core

/**
 * 播放器回调
 */
open class PlayerCallback : PreparedListener, CompletionListener, BufferingStartListener,
    BufferingEndListener, BufferingUpdateListener, VideoRenderStartListener,
    AudioRenderStartListener, TrackReadyListener, SeekCompleteListener, MediaInfoListener {

    override fun onTrackReady(player: MediaPlayerWrapper) {

    }

    override fun onCompletion(player: MediaPlayerWrapper) {

    }

    override fun onMediaInfo(player: MediaPlayerWrapper, mediaInfo: MediaInfoData) {

    }

    override fun onBufferingStart(player: MediaPlayerWrapper) {

    }

    override fun onBufferingEnd(player: MediaPlayerWrapper) {

    }

    override fun onBufferingUpdate(player: MediaPlayerWrapper, percent: Int) {

    }

    override fun onVideoRenderStart(player: MediaPlayerWrapper) {

    }

    override fun onPrepared(player: MediaPlayerWrapper) {

    }

    override fun onSeekComplete(player: MediaPlayerWrapper) {

    }

    override fun onAudioRenderStart(player: MediaPlayerWrapper) {

    }
}
