/*
 * Flattens the native player's optional MediaInfo into a plain value holding the player and
 * decoder names, the audio bitrate and the duration, with fixed placeholders for missing parts.
 */
package app.player.core

import tv.danmaku.ijk.media.player.MediaInfo

data class MediaInfoData(
    val player: String,
    val decoder: String,
    val decoderImpl: String,
    val bitrate: Long,
    val bitrateInLine: String,
    val duration: Long,
    val durationInLine: String,
) {
    override fun toString(): String {
        return "MediaInfo(player=$player, decoder=$decoder, decoderImpl=$decoderImpl, bitrate=$bitrate, " +
            "bitrateInLine=$bitrateInLine, duration=$duration, durationInLine=$durationInLine)"
    }

    companion object Factory {
        /**
         * A null info or field gives the string "null" through Kotlin's nullable toString and a
         * bitrate of -1. Duration is mDurationUS divided by 1000, so 5,000,000 gives 5000, and an
         * absent value gives -1000 / 1000 = -1.
         */
        fun from(info: MediaInfo?): MediaInfoData {
            return MediaInfoData(
                info?.mMediaPlayerName.toString(),
                info?.mAudioDecoder.toString(),
                info?.mAudioDecoderImpl.toString(),
                info?.mMeta?.mAudioStream?.mBitrate ?: -1L,
                info?.mMeta?.mAudioStream?.bitrateInline.toString(),
                (info?.mMeta?.mDurationUS ?: -1000L) / 1000L,
                info?.mMeta?.durationInline.toString(),
            )
        }
    }

}
