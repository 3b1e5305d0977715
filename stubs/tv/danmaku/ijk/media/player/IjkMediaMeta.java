// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaMeta (not on Maven Central):
// duration and audio stream of the prepared media.
package tv.danmaku.ijk.media.player;

import java.util.Locale;

public class IjkMediaMeta {
    public long mDurationUS;
    public IjkStreamMeta mAudioStream;

    /** hh:mm:ss of the duration. */
    public String getDurationInline() {
        long seconds = mDurationUS / 1000000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static class IjkStreamMeta {
        /** Bits per second. */
        public long mBitrate;

        public String getBitrateInline() {
            if (mBitrate <= 0) return "N/A";
            if (mBitrate < 1000) return mBitrate + " bit/s";
            return mBitrate / 1000 + " kb/s";
        }
    }
}
