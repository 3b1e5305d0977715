// Stand-in for ijkplayer-exo's tv.danmaku.ijk.media.exo.IjkExoMediaPlayer (not on Maven Central),
// the ExoPlayer-backed player that BasePlayer.PlayerFactory can build: the same clock-driven
// stand-in for the audio device as IjkMediaPlayer (see ClockMediaPlayer).
package tv.danmaku.ijk.media.exo;

import android.content.Context;

import tv.danmaku.ijk.media.player.ClockMediaPlayer;

public class IjkExoMediaPlayer extends ClockMediaPlayer {
    public IjkExoMediaPlayer(Context context) {
        super("IjkExoMediaPlayer");
    }
}
