/*
 * Checks the landscape answer-video player against the StandIn server. In the first test, once the
 * watch count for a video reaches the parent's quota, a tap on play shows a toast and playback
 * never starts. In the second, a rejected watch report reaches the user as a toast that carries
 * the server's code. Both tests launch the player the way a host activity would, through
 * startForClick, and then build it from the intent that Robolectric recorded.
 */
package com.telritra.android.maker.widget.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ReviewFixture;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.data.network.VideoRemoteDataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.jzvd.Jzvd;

/** An answer video can be watched only while the viewer role's watch quota lasts. */
@RunWith(RobolectricTestRunner.class)
public class CusLandscapeVideoPlayerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Test
    public void refusesToPlayWhenTheWatchQuotaIsUsedUp() throws Exception {
        // student 2001 has answered an upload scene with a video; the parent (quota 3) watches it
        JsonObject answer = ReviewFixture.videoAnswerOfStudent2001();
        // The first attached file of the answer is the video whose id and path are used below.
        JsonObject video = answer.getAsJsonArray("attach_file_list").get(0).getAsJsonObject();
        ReviewFixture.parent();

        // The anonymous callback can only capture effectively final locals, so the latest bean is
        // passed out through this holder for the loop and the wait to read.
        AtomicReference<VideoCountBean> last = new AtomicReference<>();
        // Three requests record three watches. With a quota of 3, the third reply should report a
        // watched count of 3 and can-watch 0.
        for (int watched = 1; watched <= 3; watched++) {
            // An effectively final copy of the loop counter, for the waitUntil lambda.
            int count = watched;
            new VideoRemoteDataSource().getVideoCount(video.get("id").getAsInt(), new LoadCallback<VideoCountBean>() {
                @Override
                public void onSuccess(VideoCountBean bean) {
                    last.set(bean);
                }

                @Override
                public void onError(int code, String message) {
                    throw new AssertionError(message);
                }
            });
            // Waits for this round's reply, not the previous one still held in last. For example,
            // round 2 passes only once the watched count reads 2.
            StandIn.waitUntil(() -> last.get() != null && last.get().getWatchedCount() == count);
        }
        assertEquals(0, last.get().getCanWatchVideo());

        // the answer grid's play button starts the player with the row's watch flag
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // The file path is passed for both the video and its second argument. The last argument is
        // the watch flag, which is false here because the server answered 0.
        CusLandscapeVideoPlayerActivity.startForClick(grid, video.get("file_path").getAsString(),
                video.get("file_path").getAsString(), video.get("id").getAsInt(), answer.get("id").getAsInt(),
                last.get().getCanWatchVideo() == 1);
        // startForClick only records the intent on the grid activity, so the player is built from
        // that intent by hand.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        CusLandscapeVideoPlayerActivity player = Robolectric.buildActivity(CusLandscapeVideoPlayerActivity.class, intent).setup().get();

        CusLandscapeVideoPlayer view = player.findViewById(R.id.jz_video_play);
        view.startButton.performClick();
        // Runs the work posted to the main looper, such as the toast, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("观看次数已用完", ShadowToast.getTextOfLatestToast());
        // The player must be neither preparing nor playing, so the tap was refused and not just
        // delayed.
        assertNotEquals(Jzvd.STATE_PREPARING, view.state);
        assertNotEquals(Jzvd.STATE_PLAYING, view.state);
    }

    @Test
    public void watchCountRefusedByTheServerIsShownAsAnError() throws Exception {
        ReviewFixture.parent();
        // an answer id the server has no record of
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        // Both the file path and the flag let the player try to play, so the only failure left is
        // the server's reply to the watch report.
        CusLandscapeVideoPlayerActivity.startForClick(grid, "http://127.0.0.1/answer.mp4", "", 987654, 1, true);
        CusLandscapeVideoPlayerActivity player = Robolectric.buildActivity(CusLandscapeVideoPlayerActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        CusLandscapeVideoPlayer view = player.findViewById(R.id.jz_video_play);
        // played to the end: the player reports the watch
        view.onProgress(95, 10_000, 9_500);
        // Passes only once the latest toast shows the server's message with its code in
        // parentheses.
        StandIn.waitUntil(() -> "答题记录不存在(4004)".equals(ShadowToast.getTextOfLatestToast()));
    }
}
