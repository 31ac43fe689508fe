/*
 * Checks under Robolectric, with no real audio, that AudioPlayer2 switching from one looping track
 * to another creates exactly two MediaPlayers. The first ends released and the second is started.
 */
package com.telritra.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;

import com.telritra.android.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's background music: switching from the day track to the night track.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayer2Test {

    @Test
    public void switchingTrackReleasesTheOldPlayer() {
        // Gives every data source a 60-second duration and no preparation delay, so the shadow
        // players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> created = new ArrayList<>();
        // Collects each MediaPlayer as it is created, so the test can count them and check their
        // states.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        AudioPlayer2 player = new AudioPlayer2(RuntimeEnvironment.getApplication());

        player.play(R.raw.bgm_day, 1.0f, true);
        player.play(R.raw.bgm_night, 1.0f, true);

        assertEquals(2, created.size());
        // END is the state a shadow player is in after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created.get(1)).getState());
    }
}
