/*
 * Plays one raw resource at a time through a single MediaPlayer shared via a lazily created
 * instance. play replaces the current player, while pause and resume toggle it and keep the
 * playing flag in step. All three swallow any exception.
 */
package com.telritra.android.util;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer2 {
    private Context context;
    private static AudioPlayer2 instance;
    private MediaPlayer mediaPlayer = null;
    private boolean playing = false;
    /**
     * Resource currently loaded, or -1 when none. play compares against it to skip a repeated
     * request.
     */
    private int resId = -1;

    public AudioPlayer2(Context context) {
        this.context = context;
    }

    /**
     * 单例
     */
    public static AudioPlayer2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer2.class) {
                if (instance == null) {
                    instance = new AudioPlayer2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 是否播放中
     */
    public boolean isPlaying() {
        return this.playing;
    }

    public void pause() {
        try {
            if (mediaPlayer != null) {
                // Calls pause only while the flag says it runs, but clears the flag in either
                // case.
                if (playing) {
                    mediaPlayer.pause();
                }
                playing = false;
            }
        } catch (Exception e) {

        }
    }

    public void resume() {
        try {
            if (mediaPlayer != null) {
                if (!playing) {
                    mediaPlayer.start();
                    playing = true;
                }

            }
        } catch (Exception e) {
        }
    }

    public void play(int resId, float volume, boolean looping) {
        try {
            // Asking for the resource already loaded does nothing, even if it was paused. Calling
            // play twice with the same id leaves the first playback untouched and does not restart
            // it.
            if (this.resId == resId) {
                return;
            }
            this.resId = resId;
            if (this.mediaPlayer != null) {
                // The old player is released before the next is created, so two never play
                // together.
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                playing = false;
            }
            // 播放音乐
            this.mediaPlayer = MediaPlayer.create(context, resId);
            if (mediaPlayer == null) {
                // Resets to -1 so a later call with the same id retries instead of being skipped.
                this.resId = -1;
                return;
            }
            mediaPlayer.setLooping(looping); //循环播放

            LogUtils.logTemp("start paly voice :leng="+mediaPlayer.getDuration());
            mediaPlayer.start();
            playing = true;
        } catch (Exception e) {
        }

    }


}
