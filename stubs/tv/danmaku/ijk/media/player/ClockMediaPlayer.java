// Stand-in engine for ijkplayer's players (not on Maven Central). It plays no sound: it is a plain
// stand-in for the audio device that plays by the clock.
//
// Duration rule: prepareAsync reads the media at the data source (http(s):// URL, file:// URL or a
// file path) on a background thread and takes the duration from its WAV (RIFF) header:
// duration = size of the "data" chunk / byte rate of the "fmt " chunk. Media that is not a WAV file
// is reported as MEDIA_ERROR_UNSUPPORTED, a failed read (or an HTTP status outside 2xx) as
// MEDIA_ERROR_IO. After the header the rest of the media is read through, reporting the share read
// as buffering updates.
//
// Every event reaches the listeners on the Handler of the thread that made the player (the main
// Looper as a rule), and the position follows SystemClock.uptimeMillis() times the speed, so under
// Robolectric the test's clock drives playback: start, pause, seek (buffering start/end, seek
// complete), completion at the duration (or, when looping, a new run from the start).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public abstract class ClockMediaPlayer extends AbstractMediaPlayer {
    private static final String TAG = "ClockMediaPlayer";
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
            COMPLETED = 5, STOPPED = 6, ERROR = 7, END = 8;

    static int logLevel = 3;

    private final Handler handler;
    private final Runnable completion = this::complete;
    private String dataSource;
    private int state = IDLE;
    /** Bumped by reset and release, so what a former preparation posts later is dropped. */
    private int generation;
    private boolean rendered;
    private long durationMs;
    private long positionMs;
    private long clockBase;
    private float speed = 1f;
    private boolean looping;
    private final MediaInfo mediaInfo = new MediaInfo();

    protected ClockMediaPlayer(String playerName) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        mediaInfo.mMediaPlayerName = playerName;
    }

    /** Whether playback begins as soon as the media is prepared. */
    protected boolean startOnPrepared() {
        return false;
    }

    /** Whether a failed read of an http(s) source is tried once more. */
    protected boolean reconnect() {
        return false;
    }

    /** Called on the player's thread when an http(s) source is about to open, then once it answered. */
    protected void onHttpOpen(String url, int httpCode) {
    }

    @Override
    public void setDataSource(String path) {
        if (state != IDLE) throw new IllegalStateException("setDataSource in state " + state);
        dataSource = path;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null || (state != IDLE && state != STOPPED)) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int gen = generation;
        final String source = dataSource;
        Thread reader = new Thread(() -> read(gen, source), TAG);
        reader.setDaemon(true);
        reader.start();
    }

    private void read(int gen, String source) {
        int attempts = reconnect() ? 2 : 1;
        for (int attempt = 1; ; attempt++) {
            try {
                readOnce(gen, source);
                return;
            } catch (UnsupportedMedia e) {
                post(gen, () -> fail(MEDIA_ERROR_UNSUPPORTED, e.getMessage()));
                return;
            } catch (IOException e) {
                if (attempt >= attempts) {
                    post(gen, () -> fail(MEDIA_ERROR_IO, String.valueOf(e)));
                    return;
                }
            }
        }
    }

    private void readOnce(int gen, String source) throws IOException {
        long total;
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            post(gen, () -> onHttpOpen(source, 0));
            HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
            int code = conn.getResponseCode();
            post(gen, () -> onHttpOpen(source, code));
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + source);
            total = conn.getContentLengthLong();
            in = conn.getInputStream();
        } else {
            File file = source.startsWith("file:") ? new File(URI.create(source)) : new File(source);
            total = file.length();
            in = new FileInputStream(file);
        }
        try (DataInputStream data = new DataInputStream(in)) {
            long[] header = readWavHeader(data); // duration ms, bit rate, header bytes, bits a sample
            post(gen, () -> prepared(header[0], header[1], header[3]));
            long read = header[2];
            int reported = -1;
            byte[] buf = new byte[8192];
            for (int n; (n = data.read(buf)) > 0; ) {
                read += n;
                int percent = total > 0 ? (int) Math.min(100, read * 100 / total) : 0;
                if (percent >= reported + 10) {
                    reported = percent;
                    post(gen, () -> notifyOnBufferingUpdate(percent));
                }
            }
            if (reported < 100) post(gen, () -> notifyOnBufferingUpdate(100));
        }
    }

    /** Reads RIFF chunks up to the start of "data"; returns {duration ms, bits/s, bytes read, bits a sample}. */
    private static long[] readWavHeader(DataInputStream in) throws IOException {
        try {
            if (!"RIFF".equals(fourCC(in))) throw new UnsupportedMedia("not a RIFF/WAV file");
            le32(in);
            if (!"WAVE".equals(fourCC(in))) throw new UnsupportedMedia("not a WAVE file");
            long read = 12;
            long byteRate = 0;
            long bits = 0;
            while (true) {
                String id = fourCC(in);
                long size = le32(in);
                read += 8;
                if (id.equals("data")) {
                    if (byteRate <= 0) throw new UnsupportedMedia("no fmt chunk before data");
                    return new long[]{size * 1000 / byteRate, byteRate * 8, read, bits};
                }
                long skip = size + (size & 1);
                if (id.equals("fmt ")) {
                    if (size < 16) throw new UnsupportedMedia("short fmt chunk");
                    skipFully(in, 8); // format, channels, sample rate, then the byte rate:
                    byteRate = le32(in);
                    skipFully(in, 2);
                    bits = in.readUnsignedByte() | in.readUnsignedByte() << 8;
                    skip -= 16;
                }
                skipFully(in, skip);
                read += size + (size & 1);
            }
        } catch (EOFException e) {
            throw new UnsupportedMedia("WAV header cut short");
        }
    }

    private static void skipFully(DataInputStream in, long n) throws IOException {
        for (long left = n; left > 0; left--) in.readUnsignedByte();
    }

    private static String fourCC(DataInputStream in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static long le32(DataInputStream in) throws IOException {
        return Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
    }

    private static final class UnsupportedMedia extends IOException {
        UnsupportedMedia(String message) {
            super(message);
        }
    }

    private void post(int gen, Runnable event) {
        handler.post(() -> {
            if (gen == generation) event.run();
        });
    }

    private void prepared(long duration, long bitrate, long bits) {
        if (state != PREPARING) return;
        log("prepared " + dataSource + ", " + duration + " ms");
        durationMs = duration;
        positionMs = 0;
        rendered = false;
        IjkMediaMeta meta = new IjkMediaMeta();
        meta.mDurationUS = duration * 1000;
        meta.mAudioStream = new IjkMediaMeta.IjkStreamMeta();
        meta.mAudioStream.mBitrate = bitrate;
        mediaInfo.mMeta = meta;
        mediaInfo.mAudioDecoder = bits == 8 ? "pcm_u8" : "pcm_s" + bits + "le";
        mediaInfo.mAudioDecoderImpl = "clock";
        state = PREPARED;
        notifyOnPrepared();
        if (startOnPrepared() && state == PREPARED) start();
    }

    private void fail(int what, String msg) {
        log("error " + what + ": " + msg);
        handler.removeCallbacks(completion);
        state = ERROR;
        if (!notifyOnError(what, 0, msg)) notifyOnCompletion();
    }

    private void complete() {
        if (looping) {
            rebase(0);
            return;
        }
        positionMs = durationMs;
        state = COMPLETED;
        log("completed " + dataSource);
        notifyOnCompletion();
    }

    private long now() {
        return SystemClock.uptimeMillis();
    }

    private long position() {
        if (state != STARTED) return positionMs;
        return Math.min(durationMs, positionMs + (long) ((now() - clockBase) * speed));
    }

    /** Re-bases the clock at the current position and schedules completion when playing. */
    private void rebase(long position) {
        positionMs = position;
        clockBase = now();
        handler.removeCallbacks(completion);
        if (state == STARTED) {
            handler.postDelayed(completion, (long) Math.ceil((durationMs - positionMs) / speed));
        }
    }

    @Override
    public void start() {
        if (state == STARTED) return;
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        long from = state == COMPLETED ? 0 : positionMs;
        state = STARTED;
        rebase(from);
        if (!rendered) {
            rendered = true;
            post(generation, () -> notifyOnInfo(MEDIA_INFO_AUDIO_RENDERING_START, 0));
        }
    }

    @Override
    public void pause() {
        if (state != STARTED) return;
        long at = position();
        state = PAUSED;
        rebase(at);
    }

    @Override
    public void stop() {
        if (state == STARTED || state == PAUSED || state == PREPARED || state == COMPLETED) {
            long at = position();
            state = STOPPED;
            rebase(at);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETED) {
            throw new IllegalStateException("seekTo in state " + state);
        }
        if (state == COMPLETED) state = PAUSED;
        rebase(Math.max(0, Math.min(msec, durationMs)));
        final boolean playing = state == STARTED;
        final int gen = generation;
        post(gen, () -> notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0));
        post(gen, () -> {
            notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
            notifyOnSeekComplete();
            if (playing) notifyOnInfo(MEDIA_INFO_AUDIO_SEEK_RENDERING_START, 0);
        });
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return position();
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    public void setSpeed(float speed) {
        long at = position();
        this.speed = speed;
        rebase(at);
    }

    @Override
    public void reset() {
        generation++;
        handler.removeCallbacks(completion);
        state = IDLE;
        dataSource = null;
        durationMs = 0;
        positionMs = 0;
        mediaInfo.mMeta = null;
    }

    @Override
    public void release() {
        reset();
        state = END;
        resetListeners();
    }

    private void log(String msg) {
        if (logLevel <= 3) Log.d(TAG, msg);
    }
}
