// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.MediaInfo (not on Maven Central):
// what the player reports about the media it has prepared.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mAudioDecoder;
    public String mAudioDecoderImpl;
    /** Null until the media is prepared. */
    public IjkMediaMeta mMeta;
}
