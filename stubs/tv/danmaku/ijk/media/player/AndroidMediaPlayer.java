// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.AndroidMediaPlayer (not on Maven Central):
// the same clock-driven stand-in for the audio device as IjkMediaPlayer (see ClockMediaPlayer),
// without ijkplayer's options; playback starts only when start() is called.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer extends ClockMediaPlayer {
    public AndroidMediaPlayer() {
        super("AndroidMediaPlayer");
    }
}
