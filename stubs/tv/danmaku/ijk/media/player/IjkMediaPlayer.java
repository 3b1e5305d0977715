// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not on Maven Central; the
// app calls a custom build with setAudioFilters). The engine is ClockMediaPlayer: a plain stand-in
// for the audio device that plays by the clock; see that file for the duration rule. Options are
// kept; "start-on-prepared" (player, default 1) and "reconnect" (format) act on the stand-in.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends ClockMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;

    /** Native invoke events the stand-in sends around opening an http(s) source. */
    public static final int EVENT_WILL_HTTP_OPEN = 1;
    public static final int EVENT_DID_HTTP_OPEN = 2;

    private final Map<String, Object> options = new HashMap<>();
    private OnNativeInvokeListener onNativeInvokeListener;

    public IjkMediaPlayer() {
        super("ijkplayer");
    }

    /** Log levels as ijkplayer counts them: 3 debug ... 8 silent. */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    private long longOption(int category, String name, long otherwise) {
        Object value = options.get(category + ":" + name);
        return value instanceof Long ? (Long) value : otherwise;
    }

    @Override
    protected boolean startOnPrepared() {
        return longOption(OPT_CATEGORY_PLAYER, "start-on-prepared", 1) != 0;
    }

    @Override
    protected boolean reconnect() {
        return longOption(OPT_CATEGORY_FORMAT, "reconnect", 0) != 0;
    }

    /** Turns on reconnecting for http(s) sources. */
    public void httphookReconnect() {
        setOption(OPT_CATEGORY_FORMAT, "reconnect", 1L);
    }

    /** An audio filter graph such as "equalizer=..."; null removes it. Accepted: the stand-in outputs no sound to filter. */
    public void setAudioFilters(String filters) {
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    @Override
    protected void onHttpOpen(String url, int httpCode) {
        if (onNativeInvokeListener == null) return;
        Bundle args = new Bundle();
        args.putString("url", url);
        if (httpCode != 0) args.putInt("http_code", httpCode);
        onNativeInvokeListener.onNativeInvoke(httpCode == 0 ? EVENT_WILL_HTTP_OPEN : EVENT_DID_HTTP_OPEN, args);
    }

    @Override
    public void resetListeners() {
        super.resetListeners();
        onNativeInvokeListener = null;
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
