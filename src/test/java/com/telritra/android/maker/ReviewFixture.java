package com.telritra.android.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.Md5Util;
import com.telritra.android.server.Server;
import com.ixririo.libs.httpclient.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test support for the review jobs: a teacher's theme and student 2001's answers in the
 * backend stand-in, sent as the apps send them, and the teacher's / parent's password login
 * through their login screens.
 */
public final class ReviewFixture {
    public static final String VERSION = "2.0";

    private ReviewFixture() {
    }

    /** The year and week of this week, as the pavilion's week strip selects them. */
    public static int[] thisWeek() {
        LocalDate monday = LocalDate.now().with(WeekFields.ISO.dayOfWeek(), 1);
        return new int[]{monday.get(WeekFields.ISO.weekBasedYear()), monday.get(WeekFields.ISO.weekOfWeekBasedYear())};
    }

    // ---- the apps' logins ----

    public static void teacher() throws Exception {
        signIn(com.telritra.android.maker.ui.activity.teacher.LoginActivity.class, "13800000001", "teacher123", 2);
    }

    public static void parent() throws Exception {
        signIn(com.telritra.android.maker.ui.activity.parent.LoginActivity.class, "13800000002", "parent123", 3);
    }

    /** Phone + password on the role's login screen; returns once the session and selected student are saved. */
    private static void signIn(Class<? extends Activity> screen, String phone, String password, int type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        AppPrefs.getInstance().savePrivacyAgreed(true);
        // signed out as the app's logout leaves it, so no earlier test's saved session logs in by itself
        // (the app's statics outlive Robolectric's per-test application)
        try {
            AppContext.getInstance().clearSession();
        } catch (RuntimeException notStartedYet) {
        }
        RetrofitClient.getInstance().setAccessToken(null);
        Activity login = Robolectric.buildActivity(screen).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        try {
            StandIn.waitUntil(() -> {
                try {
                    User user = AppContext.getInstance().getUserManager().getCurrentUser();
                    return user != null && user.type == type && AppContext.getInstance().getUserManager().getSelectedStudent() != null
                            && AppContext.getInstance().getUserManager().getPavilion(1) != null;
                } catch (RuntimeException notYet) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            User user = null, student = null;
            Object pavilion = null;
            try {
                user = AppContext.getInstance().getUserManager().getCurrentUser();
                student = AppContext.getInstance().getUserManager().getSelectedStudent();
                pavilion = AppContext.getInstance().getUserManager().getPavilion(1);
            } catch (RuntimeException ignored) {
            }
            throw new AssertionError("login: user " + (user == null ? null : user.id + "/" + user.type) + " student "
                    + (student == null ? null : student.id) + " pavilion " + pavilion + " toast "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
    }

    // ---- the stand-in, called as the apps call it ----

    /**
     * A theme of the language pavilion's weekly type, saved by the teacher's workshop; returns its
     * id. This logs the teacher in elsewhere, so call it before the teacher's app signs in.
     */
    public static String newTheme() throws Exception {
        JsonObject info = new JsonObject();
        info.addProperty("name", "theme-" + UUID.randomUUID().toString().substring(0, 8));
        info.addProperty("pavilion_id", 1);
        info.addProperty("type", 11);
        info.addProperty("res_format_version", VERSION);
        info.addProperty("reset_count_limit", 3);
        return post(login("teacher", "teacher123"), "ThemeApi/saveThemeInfo", info).getAsJsonObject().get("id").getAsString();
    }

    /**
     * Student 2001 answers an upload child scene (icon 0 of scene 1-1) with a recorded video, as
     * the student app's T5 upload does: the video first, then the answer carrying it. Returns the
     * answer as the server keeps it.
     */
    public static JsonObject videoAnswerOfStudent2001() throws Exception {
        String topicId = newTheme();
        String student = studentToken("2001");
        MultipartBody video = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source", "answer.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}))
                .addFormDataPart("type", "3").build();
        String fileId = call(student, "ScoreService/uploadImage", video).getAsJsonObject().get("id").getAsString();
        JsonObject answer = answer(topicId, 1, "1_1", "0", 0);
        answer.addProperty("asr_score_type", 6);
        JsonArray files = new JsonArray();
        JsonObject file = new JsonObject();
        file.addProperty("file_id", fileId);
        file.addProperty("file_type", 3);
        file.addProperty("sort", 0);
        files.add(file);
        answer.add("attach_file_list", files);
        return post(student, "ScoreService/submitStoryAnswer", answer).getAsJsonObject();
    }

    /** Files uploaded as the student app's T5 upload sends them, as an answer's attach_file_list of the given file_type. */
    public static JsonArray uploads(String token, String mime, int fileType, String... names) throws Exception {
        JsonArray files = new JsonArray();
        for (String name : names) {
            MultipartBody.Builder part = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("source", name, RequestBody.create(MediaType.parse(mime), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
            // photos go up with uploadFile, videos with uploadImage and the student's result type 3
            boolean video = mime.startsWith("video/");
            if (video) {
                part.addFormDataPart("type", "3");
            }
            JsonObject file = new JsonObject();
            file.add("file_id", call(token, video ? "ScoreService/uploadImage" : "ScoreService/uploadFile", part.build()).getAsJsonObject().get("id"));
            file.addProperty("file_type", fileType);
            file.addProperty("sort", files.size());
            files.add(file);
        }
        return files;
    }

    /** The body of one submitStoryAnswer of student 2001 for this week: finished, no scores yet. */
    public static JsonObject answer(String topicId, int sceneGroupIndex, String sceneKey, String iconKey, int iconIndex) {
        int[] week = thisWeek();
        JsonObject a = new JsonObject();
        a.addProperty("topic_id", topicId);
        a.addProperty("user_id", "2001");
        a.addProperty("scene_group_index", sceneGroupIndex);
        a.addProperty("scene_key", sceneKey);
        a.addProperty("icon_key", iconKey);
        a.addProperty("icon_index", iconIndex);
        a.addProperty("is_locked", 1);
        a.addProperty("is_given_up", 0);
        a.addProperty("is_finish", 1);
        a.addProperty("score", -1);
        a.addProperty("manual_score", -1);
        a.addProperty("direct_manual_score", -1);
        a.addProperty("score_multiple", 1);
        a.addProperty("year", week[0]);
        a.addProperty("week", week[1]);
        a.addProperty("scene_group_progress", sceneGroupIndex);
        a.addProperty("scene_progress", 1);
        a.addProperty("next_icon_is_locked", 0);
        return a;
    }

    public static String studentToken(String id) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("type", "1");
        body.addProperty("sign", Md5Util.getInstance().md5Hex(id + "1@company.example"));
        return post(null, "ApiService2/login", body).getAsJsonObject().get("token").getAsString();
    }

    public static String login(String user, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_name", user);
        body.addProperty("password", password);
        body.addProperty("type", "2");
        body.addProperty("sign", Md5Util.getInstance().md5Hex(user + password + "2" + "maker-sign-salt"));
        return post(null, "ApiService2/login", body).getAsJsonObject().get("token").getAsString();
    }

    public static JsonElement post(String token, String method, JsonObject body) throws Exception {
        return call(token, method, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()));
    }

    public static JsonElement call(String token, String method, RequestBody body) throws Exception {
        Server server = StandIn.start();
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + "api/" + method).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject out = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(method + ": " + out, 0, out.get("code").getAsInt());
            return out.get("data");
        }
    }
}
