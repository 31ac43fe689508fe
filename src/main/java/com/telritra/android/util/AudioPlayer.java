package com.telritra.android.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one sound at a time (a raw resource, a file or a URI); starting another stops the one
 * playing. The play methods return 0 when playback starts and -1 when it cannot; in both cases the
 * listener hears once: onComplete(duration in ms) at the end, or onComplete(-1) when it failed.
 * <p>
 * The last argument of the play methods, mainThread, posts the listener call to the main thread;
 * otherwise it runs on the thread that reports the player's completion.
 */
public class AudioPlayer {

    public interface PlayCompleteListener {
        void onComplete(long duration);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * volume from 0 to 1; a negative volume keeps the player's default.
     */
    public int playResource(int resId, float volume, PlayCompleteListener listener, boolean mainThread) {
        stop();
        MediaPlayer mp = null;
        try {
            mp = MediaPlayer.create(context, resId);
        } catch (Exception e) {
            LogUtils.logFailure("play resource " + resId + " failed: " + e.getMessage());
        }
        if (mp == null) {
            return fail(listener, mainThread);
        }
        if (volume >= 0) {
            mp.setVolume(volume, volume);
        }
        return start(mp, listener, mainThread);
    }

    public int playFile(String path, PlayCompleteListener listener, boolean mainThread) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (Exception e) {
            LogUtils.logFailure("play " + path + " failed: " + e.getMessage());
            mp.release();
            return fail(listener, mainThread);
        }
        return start(mp, listener, mainThread);
    }

    /**
     * Prepares in the background (e.g. a network URI) and starts when ready.
     */
    public int playUri(Uri uri, PlayCompleteListener listener, boolean mainThread) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(context, uri);
        } catch (Exception e) {
            LogUtils.logFailure("play " + uri + " failed: " + e.getMessage());
            mp.release();
            return fail(listener, mainThread);
        }
        return prepareAsync(mp, listener, mainThread);
    }

    /**
     * Like playFile, but the file is prepared in the background.
     */
    public int playAsync(String path, PlayCompleteListener listener, boolean mainThread) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
        } catch (Exception e) {
            LogUtils.logFailure("play " + path + " failed: " + e.getMessage());
            mp.release();
            return fail(listener, mainThread);
        }
        return prepareAsync(mp, listener, mainThread);
    }

    /**
     * Stops and releases the sound playing; its listener is not called.
     */
    public void stop() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            mp.release();
        }
    }

    /**
     * Continues the current sound if it is not playing.
     */
    public void resume() {
        if (player != null && !player.isPlaying()) {
            try {
                player.start();
            } catch (IllegalStateException e) {
                // still preparing: it starts by itself when ready
            }
        }
    }

    private int prepareAsync(final MediaPlayer mp, final PlayCompleteListener listener, final boolean mainThread) {
        player = mp;
        listen(mp, listener, mainThread);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer prepared) {
                if (player == prepared) {
                    prepared.start();
                }
            }
        });
        try {
            mp.prepareAsync();
        } catch (IllegalStateException e) {
            player = null;
            mp.release();
            return fail(listener, mainThread);
        }
        return 0;
    }

    private int start(MediaPlayer mp, PlayCompleteListener listener, boolean mainThread) {
        player = mp;
        listen(mp, listener, mainThread);
        try {
            mp.start();
        } catch (IllegalStateException e) {
            player = null;
            mp.release();
            return fail(listener, mainThread);
        }
        return 0;
    }

    private void listen(MediaPlayer mp, final PlayCompleteListener listener, final boolean mainThread) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer done) {
                long duration = done.getDuration();
                if (player == done) {
                    player = null;
                }
                done.release();
                deliver(listener, duration, mainThread);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer failed, int what, int extra) {
                LogUtils.logFailure("player error " + what + "/" + extra);
                if (player == failed) {
                    player = null;
                }
                failed.release();
                deliver(listener, -1, mainThread);
                return true;
            }
        });
    }

    /**
     * The listener of a sound that cannot start still hears once, after this call has returned.
     */
    private int fail(final PlayCompleteListener listener, boolean mainThread) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(-1);
                }
            });
        }
        return -1;
    }

    private void deliver(final PlayCompleteListener listener, final long duration, boolean mainThread) {
        if (listener == null) {
            return;
        }
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(duration);
                }
            });
        } else {
            listener.onComplete(duration);
        }
    }
}
