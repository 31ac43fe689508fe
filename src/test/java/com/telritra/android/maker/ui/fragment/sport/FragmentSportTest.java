/*
 * Drives the app's game pages under Robolectric against a StandIn server that is started once
 * before all tests and stopped after them, with a sign-out after each test so every test logs in
 * afresh through GameFlow. Each test logs in as a student or a teacher and opens the hall's game
 * page. It then polls with GameFlow.until for the expected page in the sport container and its
 * inner list, binding rows to read their views. The teacher tests share the levels helper to reach
 * the first game's levels, and from there open the QR dialog, the score page or the scanner. One
 * test restarts StandIn so that tests after it start from an unchanged server state.
 */
package com.telritra.android.maker.ui.fragment.sport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.ui.fragment.FragmentDialogCreateGameChapter;
import com.telritra.android.maker.ui.activity.language.ThemePavilionActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The hall's game pages: games and levels, a teacher's score entry and the day's statistics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentSportTest {
    /**
     * Runs once for the whole class, so all tests share one server state, which only the
     * scan-and-save test resets.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Clears the session and caches after each test, so the next test's login starts signed out
     * instead of reusing this test's user.
     */
    @After
    public void signOut() {
        GameFlow.signOut();
    }

    /**
     * Casts without checking, so callers must pass a TextView or a subclass, or a
     * ClassCastException ends the test.
     */
    private static String text(android.view.View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Polls until the page has a view and its adapter reports exactly count rows, then returns
     * that list. A seed with more or fewer rows fails here after GameFlow.until's 10 s limit
     * rather than in the row asserts.
     */
    private static RecyclerView loaded(Fragment listPage, int count) throws InterruptedException {
        GameFlow.until(() -> listPage.getView() != null && GameFlow.list(listPage).getAdapter().getItemCount() == count);
        return GameFlow.list(listPage);
    }

    @Test
    public void studentSeesTheSeededGames() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.student());
        Fragment sport = GameFlow.top(hall);
        assertTrue(sport instanceof FragmentSport);
        // The game list is a child fragment that appears after the sport page itself, so this
        // waits for it before reading rows.
        GameFlow.until(() -> GameFlow.inner(sport) != null);
        RecyclerView games = loaded(GameFlow.inner(sport), 2);
        assertEquals("平衡木", text(GameFlow.row(games, 0, R.id.tv_name)));
        assertEquals("投沙包", text(GameFlow.row(games, 1, R.id.tv_name)));

        // a level shows passed only after a record passed it for this student (the second level has none)
        GameFlow.tap(GameFlow.row(games, 0, R.id.itemView));
        // Tapping a game replaces the hall's top page with the level page, whose list is again an
        // inner child, so both must exist before loading.
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSportChapters && GameFlow.inner(GameFlow.top(hall)) != null);
        assertEquals(android.view.View.GONE, GameFlow.row(loaded(GameFlow.inner(GameFlow.top(hall)), 2), 1, R.id.passedView).getVisibility());
    }

    /** Teacher: the hall's game page, the selected student's games, the first game's levels. */
    private static RecyclerView levels(ThemePavilionActivity hall) throws Exception {
        Fragment sport = GameFlow.top(hall);
        assertTrue(sport instanceof FragmentSportTeacher);
        // A one-element array lets the lambda below record the fragment it finds, because a lambda
        // can only capture effectively final locals.
        Fragment[] home = new Fragment[1];
        GameFlow.until(() -> {
            // Searches all child fragments instead of looking one up by container id; if several
            // match, the last one in the manager's list is kept.
            for (Fragment f : sport.getChildFragmentManager().getFragments()) {
                if (f instanceof FragmentSportTeacherHome && GameFlow.inner(f) != null) {
                    home[0] = f;
                }
            }
            return home[0] != null;
        });
        RecyclerView games = loaded(GameFlow.inner(home[0]), 2);
        GameFlow.tap(GameFlow.row(games, 0, R.id.itemView));
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSportChapters && GameFlow.top(hall).getView() != null
                && GameFlow.inner(GameFlow.top(hall)) != null);
        // The levels list must hold exactly two rows; callers then tap row 0, the first level of
        // the first game.
        return loaded(GameFlow.inner(GameFlow.top(hall)), 2);
    }

    @Test
    public void newLevelDialogHandsItsNameAndCoverToItsListener() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.teacher());
        // Index 0 receives the name and index 1 the cover URL passed to createChapter. Both stay
        // null if the listener is never called, which makes the array assert fail.
        String[] created = new String[2];
        FragmentDialogCreateGameChapter dialog = new FragmentDialogCreateGameChapter();
        dialog.setChapterSubmitListener(new FragmentDialogCreateGameChapter.ChapterSubmitListener() {
            @Override
            public void createChapter(String name, String coverUrl) {
                created[0] = name;
                created[1] = coverUrl;
            }

            @Override
            public void updateChapter(GameChapter chapter, String newName, String newCover) {
            }
        });
        // showNow commits synchronously, so the dialog's view exists for the lookups that follow.
        dialog.showNow(hall.getSupportFragmentManager(), null);
        String cover = GameFlow.qrImage("cover").getPath();
        // The cover path is set directly instead of through an image picker, and the assert
        // expects this same path back as the cover URL.
        dialog.setCoverPath(cover);
        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText("第三关");
        GameFlow.tap(dialog.getView().findViewById(R.id.btn_create));
        assertArrayEquals(new String[] {"第三关", cover}, created);
    }

    @Test
    public void levelQrCodeDecodesBackToItsGameLink() throws Exception {
        RecyclerView levels = levels(GameFlow.games(GameFlow.teacher()));
        GameFlow.tap(GameFlow.row(levels, 0, R.id.btn_rcode));
        // Reads ShadowDialog's latest dialog, so the QR dialog must be the last one shown when the
        // image is looked up.
        GameFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        Bitmap bm = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row with a stride equal to the width, which is
        // the layout RGBLuminanceSource reads. For example, a 200 by 200 image gives 40000
        // entries.
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        // PURE_BARCODE tells the reader the image holds only an upright code with no surrounding
        // noise, which fits a rendered bitmap.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The link carries the level's id in the same game?id= form that the scan test feeds to
        // the scanner.
        assertEquals("game?id=101", text);
    }

    @Test
    public void teacherSavesAScoreAndTheDaysStatisticsShowIt() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.teacher());
        GameFlow.tap(GameFlow.row(levels(hall), 0, R.id.itemView));
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSaveSportScore && GameFlow.top(hall).getView() != null);
        android.view.View score = GameFlow.top(hall).getView();

        // right + error may not pass the total
        GameFlow.tap(score.findViewById(R.id.btn_right_add));
        // With the total still 0, one right answer would make right plus error exceed the total,
        // so the page shows the out-of-total toast and keeps right at 0.
        assertEquals(hall.getString(R.string.toast_out_total_count), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(score.findViewById(R.id.tv_right_value)));

        // Three totals come first so that 2 right plus 1 error equals 3 and stays within the
        // total; the statistics row must then show 3, 2 and 1.
        for (int i = 0; i < 3; i++) {
            GameFlow.tap(score.findViewById(R.id.btn_total_add));
        }
        GameFlow.tap(score.findViewById(R.id.btn_right_add));
        GameFlow.tap(score.findViewById(R.id.btn_right_add));
        GameFlow.tap(score.findViewById(R.id.btn_error_add));
        // Time and pass are set but not asserted; the save only has to succeed.
        GameFlow.tap(score.findViewById(R.id.btn_time_add));
        GameFlow.tap(score.findViewById(R.id.btn_pass));
        GameFlow.tap(score.findViewById(R.id.btn_save));
        // The save completes asynchronously, and waiting for the success toast makes sure the
        // record exists before statistics are requested.
        GameFlow.until(() -> "存入成功".equals(ShadowToast.getTextOfLatestToast()));

        GameFlow.tap(hall.findViewById(R.id.btn_statistics));
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSportStatistics && GameFlow.top(hall).getView() != null
                && GameFlow.inner(GameFlow.top(hall)) != null);
        // Exactly one row is expected, so any other record saved on the same server that day would
        // break this count.
        RecyclerView day = loaded(GameFlow.inner(GameFlow.top(hall)), 1);
        assertEquals("第一关", text(GameFlow.row(day, 0, R.id.tv_title)));
        assertEquals("3", text(GameFlow.row(day, 0, R.id.tv_total)));
        assertEquals("2", text(GameFlow.row(day, 0, R.id.tv_right)));
        assertEquals("1", text(GameFlow.row(day, 0, R.id.tv_error)));
    }

    @Test
    public void scoreSavedAfterScanningALevelQrIsStoredUnderThatLevelsGame() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.teacher());
        GameFlow.tap(GameFlow.row(levels(hall), 0, R.id.itemView)); // the score page for game 1's first level
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSaveSportScore && GameFlow.top(hall).getView() != null);
        android.view.View score = GameFlow.top(hall).getView();
        // The scan button starts the scanner activity, which GameFlow.scanned waits for and then
        // hands the given text as a decoded result.
        GameFlow.tap(score.findViewById(R.id.btn_select_scan));
        android.app.Activity scanner = GameFlow.scanned("game?id=201"); // the QR of game 2's first level
        GameFlow.until(scanner::isFinishing); // once it has handed the level to the score page

        // One total and a pass are enough for a save; only the level and game the record is stored
        // under are checked.
        GameFlow.tap(score.findViewById(R.id.btn_total_add));
        GameFlow.tap(score.findViewById(R.id.btn_pass));
        GameFlow.tap(score.findViewById(R.id.btn_save));
        GameFlow.until(() -> "存入成功".equals(ShadowToast.getTextOfLatestToast()));
        try {
            // Holds the state object's monitor while reading, so other code that synchronizes on
            // it cannot change the records mid-read.
            synchronized (StandIn.start().state()) {
                JsonArray records = StandIn.start().state().getAsJsonArray("game_records");
                // The newest record is the last element, the one this test has just saved.
                JsonObject saved = records.get(records.size() - 1).getAsJsonObject();
                assertEquals(201, saved.get("game_level_id").getAsInt());
                // Game id 2 shows that the scanned level, not the game whose level list opened the
                // page, decides where the score is stored.
                assertEquals(2, saved.get("game_id").getAsInt());
            }
        } finally {
            // a fresh stand-in, so the day's statistics test sees only its own record
            StandIn.stop();
            // Sits in finally so the restart happens even when an assert above fails.
            StandIn.start();
        }
    }

    @Test
    public void scannerLeftWithinTwoSecondsOfARejectedCodeDoesNotReopenTheCamera() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.teacher());
        GameFlow.tap(GameFlow.row(levels(hall), 0, R.id.itemView));
        GameFlow.until(() -> GameFlow.top(hall) instanceof FragmentSaveSportScore && GameFlow.top(hall).getView() != null);
        GameFlow.tap(GameFlow.top(hall).getView().findViewById(R.id.btn_select_scan));
        // Camera permission and one camera info are set up so the scanner has a camera to open.
        org.robolectric.Shadows.shadowOf(hall.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo()); // a back camera
        try {
            // Built from the intent the score page started, so the scanner gets the same extras it
            // would get in the app.
            org.robolectric.android.controller.ActivityController<com.telritra.android.maker.zxing.ScanOtherActivity> scan = org.robolectric.Robolectric
                    .buildActivity(com.telritra.android.maker.zxing.ScanOtherActivity.class, GameFlow.untilStarted(com.telritra.android.maker.zxing.ScanOtherActivity.class)).setup();
            com.journeyapps.barcodescanner.BarcodeView view = ((com.journeyapps.barcodescanner.DecoratedBarcodeView) scan.get()
                    .findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
            // resultHandler is a private BarcodeView field, read by reflection to post a decode
            // result the way the decoder thread does.
            java.lang.reflect.Field results = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
            results.setAccessible(true);
            // The id in game?id=abc is not numeric, and the scanner rejects it with the error
            // toast checked below.
            android.os.Message.obtain((android.os.Handler) results.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result("game?id=abc", null, null,
                            com.google.zxing.BarcodeFormat.QR_CODE), null)).sendToTarget();
            // Idling the main looper delivers the message and runs the toast it triggers.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(hall.getString(R.string.error_qrcode), ShadowToast.getTextOfLatestToast());

            scan.pause().stop().destroy(); // the user leaves before the scanner's 2 s restart
            // Moving the clock on 3 s passes the 2 s restart delay. With the activity destroyed,
            // that delayed restart must not reopen the camera, so the instance stays null.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            org.junit.Assert.assertNull(view.getCameraInstance());
        } finally {
            // Camera info is static Robolectric state, so it is cleared even when the test fails,
            // keeping it out of other tests.
            org.robolectric.shadows.ShadowCamera.clearCameraInfo();
        }
    }
}
