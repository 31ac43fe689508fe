/*
 * Part of the stand-in for the app's backend (see Server): one handler per API method, keyed by the
 * method name (the last path segment), working on the state object `db` (tables of JSON rows).
 * Rows keep file ids only; render() fills every "x_file_path" from "x_file_id" on the way out.
 */
package com.telritra.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Api {

    interface Handler {
        JsonElement handle(Req r) throws IOException;
    }

    static final class Req {
        String method, token;
        JsonElement body;
        Map<String, Part> parts = Collections.emptyMap();
        JsonObject user;
        boolean changed;

        JsonObject o() {
            if (!body.isJsonObject()) throw new ApiException(4000, "请求格式错误");
            return body.getAsJsonObject();
        }
    }

    static final class Part {
        String filename, mime;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int STUDENT = 5, TEACHER = 3, PARENT = 4;
    static final String[] PERM_FACE = {"app:face:collect-student-face", "app:face:delete-student-person"};

    final Server server;
    final JsonObject db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(Server server, JsonObject db) {
        this.server = server;
        this.db = db;
        for (String t : new String[]{"tokens", "sms"}) if (!db.has(t)) db.add(t, new JsonObject());
        for (JsonElement e : table("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("id")) initAccount(a);
        }
        // accounts, schools, users, classes
        on("login", this::login);
        on("faceLogin", this::faceLogin);
        on("sendVerificationCode", this::sendVerificationCode);
        on("getUserInfo", r -> userView(sameSchool(r, s(r.o(), "id")), false));
        on("getPermission", this::getPermission);
        on("getSchoolResource", this::getSchoolResource);
        on("getSchoolPavilions", this::getSchoolPavilions);
        on("getStudentClasses", this::getStudentClasses);
        on("getStudentList", r -> classStudents(r, false));
        on("getStudents", r -> classStudents(r, false));
        on("searchStudents", r -> classStudents(r, false));
        on("getClassUsers", r -> classStudents(r, bool(r.o(), "with_scene_result")));
        on("getChildren", this::getChildren);
        on("uploadFace", this::uploadFace);
        on("getStudentBulletins", this::getStudentBulletins);
        on("getImageList", this::getImageList);
        // games
        on("getGames", r -> gameList(null));
        on("getUserGames", r -> gameList(sameSchool(r, s(r.o(), "user_id"))));
        on("getGameChapters", this::getGameChapters);
        on("getGameChapter", r -> chapterView(chapter(i(r.o(), "id", 0))));
        on("submitGameRecord", this::submitGameRecord);
        on("getGameStatistics", this::getGameStatistics);
        // themes (workshop) and uploads
        on("listThemes", this::listThemes);
        on("saveThemeInfo", this::saveThemeInfo);
        on("deleteTheme", this::deleteTheme);
        on("updateResourceInfo", this::updateResourceInfo);
        on("uploadResourceZip", r -> upload(r, "application/zip"));
        on("uploadImage", r -> upload(r, null));
        on("uploadVideo", r -> upload(r, null));
        on("uploadFile", r -> upload(r, null));
        // weeks, topics per student
        on("getWeeks", this::getWeeks);
        on("getThemesByWeek", this::getThemesByWeek);
        on("selectTopic", r -> like(r, "parent_like_status"));
        on("submitTopic", r -> like(r, "student_like_status"));
        on("confirmTopic", r -> like(r, "teacher_like_status"));
        on("cancelTopicSelection", this::cancelTopicSelection);
        on("unlockTopics", this::unlockTopics);
        on("getSceneGroups", this::getSceneGroups);
        on("resetSceneGroup", r -> sceneControl(r, "lock"));
        on("unlockSceneGroup", r -> sceneControl(r, "open"));
        on("updateSceneGroup", r -> sceneControl(r, "confirm"));
        on("lockSceneGroup", r -> sceneControl(r, "reset"));
        // learning results and stars
        on("submitStoryAnswer", r -> detailView(upsertDetail(r)));
        on("updateScoreDetail", r -> detailView(upsertDetail(r)));
        on("commitScore", r -> scoreView(upsertScore(r)));
        on("submitFreeSpeech", r -> scoreView(upsertScore(r)));
        on("checkScoreStatus", this::checkScoreStatus);
        on("submitSpeckResult", this::submitSpeckResult);
        on("queryStoryRecords", this::queryStoryRecords);
        on("queryTopicResult", this::queryTopicResult);
        on("getTopicStatistics", this::getTopicStatistics);
        on("getWeekStatistics", this::getWeekStatistics);
        on("getVideoCount", this::getVideoCount);
        // coins, orders, membership
        on("queryAccount", r -> accounts(r.user));
        on("queryTopicPrice", this::queryTopicPrice);
        on("createTopicOrder", this::createTopicOrder);
        on("createFreeTopicOrder", this::createFreeTopicOrder);
        on("exchangeTheme", this::exchangeTheme);
        on("createRecharge", r -> arr(filter(table("recharge_packages"), p -> i(p, "coin_price_group_id", 0) == i(r.o(), "coin_price_group_id", 0))));
        on("queryPaymentInfo", r -> table("payment_channels"));
        on("getPaymentChannels", r -> table("payment_channels"));
        on("createRechargeOrder", this::createRechargeOrder);
        on("getMemberRechargeRules", this::getMemberRechargeRules);
        on("createMemberOrder", this::createMemberOrder);
    }

    private void on(String method, Handler h) {
        handlers.put(method, h);
    }

    JsonObject call(Req r) {
        Handler h = handlers.get(r.method);
        if (h == null) return Server.envelope(404, "no such method: " + r.method, null);
        try {
            if (!r.method.equals("login") && !r.method.equals("faceLogin") && !r.method.equals("sendVerificationCode")) {
                r.user = auth(r.token);
            }
            JsonElement data = h.handle(r);
            r.changed = !r.method.matches("(get|query|list|search).*|createRecharge");
            return Server.envelope(0, "success", render(data));
        } catch (ApiException e) {
            return Server.envelope(e.code, e.getMessage(), null);
        } catch (IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            return Server.envelope(4000, "请求格式错误", null);
        } catch (IOException e) {
            return Server.envelope(500, "服务器错误: " + e.getMessage(), null);
        }
    }

    // ---- accounts ----

    private JsonElement login(Req r) {
        JsonObject b = r.o();
        String type = s(b, "type");
        JsonObject user;
        if ("2".equals(type)) {
            String name = need(b, "user_name"), password = need(b, "password");
            checkSign(b, name + password + "2" + s(db, "sign_salt"));
            user = first(table("users"), u -> name.equals(s(u, "user_name")) || name.equals(s(u, "phone")));
            if (user == null || !password.equals(s(user, "password"))) throw new ApiException(4002, "用户名或密码错误");
        } else if ("3".equals(type)) {
            String phone = need(b, "phone"), code = need(b, "code");
            checkSign(b, phone + code + "3" + s(db, "sign_salt"));
            JsonObject sms = db.getAsJsonObject("sms").getAsJsonObject(phone);
            if (sms == null || !code.equals(s(sms, "code")) || sms.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new ApiException(4002, "验证码错误或已过期");
            }
            db.getAsJsonObject("sms").remove(phone);
            user = found(find("users", "phone", phone), "手机号未注册");
        } else if ("1".equals(type)) {
            String id = need(b, "id");
            checkSign(b, id + s(db, "id_login_sign_suffix"));
            user = found(find("users", "id", id), "用户不存在");
        } else {
            throw new ApiException(4000, "不支持的登录方式");
        }
        return issueToken(user);
    }

    private JsonElement faceLogin(Req r) {
        JsonObject b = r.o();
        String face = need(b, "face_base64");
        checkSign(b, face + "5" + s(db, "sign_salt"));
        // Matches on the SHA-256 of the exact decoded bytes, so only a byte-identical copy of the
        // image stored by uploadFace logs in; unlike a recognition service, this compares no
        // faces.
        String sha = sha256(decodeImage(face));
        JsonObject user = first(table("users"), u -> sha.equals(s(u, "face_sha")));
        if (user == null) throw new ApiException(4006, "人脸识别失败");
        return issueToken(user);
    }

    private JsonElement sendVerificationCode(Req r) {
        JsonObject b = r.o();
        String phone = need(b, "phone");
        checkSign(b, phone + s(db, "sign_salt"));
        found(find("users", "phone", phone), "手机号未注册");
        JsonObject sms = new JsonObject();
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sms.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000);
        db.getAsJsonObject("sms").add(phone, sms);
        // The code is only printed to this console and no SMS is sent, so a tester reads it from
        // the server log and has five minutes to use it.
        System.out.println("[stand-in SMS] verification code for " + phone + ": " + s(sms, "code"));
        return null;
    }

    private JsonObject issueToken(JsonObject user) {
        JsonObject tokens = db.getAsJsonObject("tokens");
        // one session per account: an earlier token now answers 4001 ("logged in elsewhere")
        for (String t : tokens.keySet().toArray(new String[0])) {
            if (s(tokens.getAsJsonObject(t), "user_id").equals(s(user, "id"))) tokens.remove(t);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", i(user, "id", 0));
        row.addProperty("created", now());
        tokens.add(token, row);
        JsonObject out = new JsonObject();
        out.addProperty("user_id", s(user, "id"));
        out.addProperty("identity_type", i(user, "role_id", 0));
        out.addProperty("token", token);
        return out;
    }

    private JsonObject auth(String token) {
        if (token == null || token.isEmpty()) throw new ApiException(4001, "请先登录");
        JsonObject row = db.getAsJsonObject("tokens").getAsJsonObject(token);
        if (row == null) throw new ApiException(4001, "登录已失效，请重新登录");
        return found(find("users", "id", s(row, "user_id")), "用户不存在");
    }

    private void checkSign(JsonObject b, String signed) {
        if (!md5(signed).equals(s(b, "sign"))) throw new ApiException(4005, "签名错误");
    }

    private JsonElement getPermission(Req r) {
        JsonObject u = sameSchool(r, s(r.o(), "id"));
        JsonObject out = new JsonObject();
        JsonArray perms = new JsonArray();
        for (JsonElement code : array(u, "permissions")) {
            JsonObject p = new JsonObject();
            p.add("code", code);
            p.add("name", code);
            perms.add(p);
        }
        out.add("permission_list", perms);
        JsonObject role = new JsonObject();
        role.addProperty("id", i(u, "role_id", 0));
        role.addProperty("name", new String[]{"", "", "", "teacher", "parent", "student"}[i(u, "role_id", 0) % 6]);
        JsonArray roles = new JsonArray();
        roles.add(role);
        out.add("role_list", roles);
        return out;
    }

    private JsonElement getSchoolResource(Req r) {
        JsonObject school = school(sameSchool(r, s(r.o(), "id")));
        JsonObject out = new JsonObject();
        out.add("index_theme_type", school.get("index_theme_type"));
        JsonArray files = new JsonArray();
        for (JsonElement e : array(school, "files")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.add("school_id", school.get("id"));
            files.add(f);
        }
        out.add("school_file_list", files);
        return out;
    }

    private JsonElement getSchoolPavilions(Req r) {
        JsonObject u = sameSchool(r, s(r.o(), "id"));
        List<JsonObject> list = filter(table("pavilions"), p -> s(p, "school_id").equals(s(u, "school_id")));
        list.sort(Comparator.comparingInt(p -> i(p, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject v = p.deepCopy();
            for (String nested : new String[]{"topic_type_list", "topic_pavilion_file_list"}) {
                for (JsonElement e : array(v, nested)) e.getAsJsonObject().add("pavilion_id", p.get("pavilion_id"));
            }
            out.add(v);
        }
        return out;
    }

    private JsonElement getStudentClasses(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : classesOf(r.user)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(c, "id"));
            v.add("name", c.get("name"));
            out.add(v);
        }
        return out;
    }

    private JsonElement classStudents(Req r, boolean withResult) {
        String classId = need(r.o(), "class_id");
        if (first(classesOf(r.user), c -> s(c, "id").equals(classId)) == null) throw new ApiException(4003, "无权查看该班级");
        JsonArray out = new JsonArray();
        for (JsonObject u : filter(table("users"), u -> i(u, "role_id", 0) == STUDENT && classId.equals(s(u, "class_id")))) {
            out.add(userView(u, withResult));
        }
        return out;
    }

    private JsonElement getChildren(Req r) {
        if (i(r.user, "role_id", 0) != PARENT) throw new ApiException(4003, "只有家长可以查看孩子");
        JsonArray out = new JsonArray();
        for (JsonElement id : array(r.user, "children")) out.add(userView(found(find("users", "id", id.getAsString()), "用户不存在"), bool(r.o(), "with_scene_result")));
        return out;
    }

    private JsonElement uploadFace(Req r) throws IOException {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        requirePermission(r.user, PERM_FACE[0]);
        if (st.has("face_sha")) requirePermission(r.user, PERM_FACE[1]);
        byte[] image = decodeImage(need(b, "face_base64"));
        // This duplicate check, like faceLogin, compares exact-byte hashes, so the same face in a
        // different photo is neither caught here nor recognised at login.
        String sha = sha256(image);
        if (first(table("users"), u -> sha.equals(s(u, "face_sha")) && u != st) != null) {
            throw new ApiException(4007, "该人脸已录入给其他学生");
        }
        st.addProperty("face_sha", sha);
        st.addProperty("face_image_id", i(server.storeFile(db, "face-" + s(st, "id") + ".jpg", "image/jpeg", image), "id", 0));
        return null;
    }

    private JsonElement getStudentBulletins(Req r) {
        JsonObject b = r.o();
        String uid = s(b, "user_id");
        List<String> ids = new ArrayList<>();
        for (JsonObject st : students(r, uid)) {
            ids.add(s(st, "id"));
        }
        String keyword = s(b, "name_keyword") == null ? "" : s(b, "name_keyword");
        List<JsonObject> list = filter(table("bulletins"), x -> ids.contains(s(x, "user_id")) && s(x, "name").contains(keyword));
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "created")).reversed());
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject x : page(list, obj(b, "page_info"), "page", "size")) {
            JsonObject v = x.deepCopy();
            v.addProperty("file_id", s(x, "file_id"));
            items.add(v);
        }
        out.add("list", items);
        return out;
    }

    private JsonElement getImageList(Req r) {
        JsonObject b = r.o();
        List<JsonObject> list = filter(table("images"), x -> i(x, "type", 0) == i(b, "type", 0) && i(x, "is_enabled", 1) == 1);
        JsonArray out = new JsonArray();
        for (JsonObject x : page(list, b, "page", "page_size")) {
            JsonObject v = x.deepCopy();
            v.addProperty("file_id", s(x, "file_id"));
            v.add("thumbnail_file_id", x.get("file_id"));
            out.add(v);
        }
        return out;
    }

    // ---- games ----

    private JsonElement gameList(JsonObject forUser) {
        JsonArray out = new JsonArray();
        for (JsonObject g : filter(table("games"), g -> i(g, "status", 1) == 1 && (forUser == null || s(g, "school_id").equals(s(forUser, "school_id"))))) {
            JsonObject v = g.deepCopy();
            v.remove("chapters");
            out.add(v);
        }
        return out;
    }

    /** Each level's status is 1 once a record saved for this student passed it; a non-student's id has none. */
    private JsonElement getGameChapters(Req r) {
        JsonObject b = r.o();
        JsonObject game = found(find("games", "id", need(b, "game_id")), "游戏不存在");
        JsonObject u = find("users", "id", s(b, "user_id"));
        JsonObject st = u != null && i(u, "role_id", 0) == STUDENT ? student(r, s(u, "id")) : null;
        JsonArray out = new JsonArray();
        for (JsonElement c : array(game, "chapters")) {
            JsonObject v = chapterView(c.getAsJsonObject());
            v.addProperty("status", st != null && first(table("game_records"), x -> s(x, "user_id").equals(s(st, "id"))
                    && s(x, "game_level_id").equals(s(v, "id")) && i(x, "is_passed", 0) == 1) != null ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    private JsonObject chapter(int id) {
        for (JsonElement g : table("games")) {
            for (JsonElement c : array(g.getAsJsonObject(), "chapters")) {
                if (i(c.getAsJsonObject(), "id", 0) == id) return c.getAsJsonObject();
            }
        }
        throw new ApiException(4004, "关卡不存在");
    }

    private JsonObject chapterView(JsonObject c) {
        JsonObject v = c.deepCopy();
        for (JsonElement g : table("games")) {
            if (array(g.getAsJsonObject(), "chapters").contains(c)) v.add("game_id", g.getAsJsonObject().get("id"));
        }
        return v;
    }

    private JsonElement submitGameRecord(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject game = found(find("games", "id", need(b, "game_id")), "游戏不存在");
        JsonObject level = chapter(i(b, "game_level_id", 0));
        if (!array(game, "chapters").contains(level)) throw new ApiException(4000, "关卡不属于该游戏");
        JsonObject rec = new JsonObject();
        rec.add("user_id", st.get("id"));
        rec.add("game_id", game.get("id"));
        rec.add("game_level_id", level.get("id"));
        for (String k : new String[]{"time", "failure_num", "correct_num", "total", "is_passed"}) rec.addProperty(k, i(b, k, 0));
        rec.add("recorder_id", r.user.get("id"));
        rec.addProperty("created", now());
        insert("game_records", rec);
        return null;
    }

    private JsonElement getGameStatistics(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "student_id"));
        String date = need(b, "date");
        JsonArray out = new JsonArray();
        for (JsonObject rec : filter(table("game_records"), x -> s(x, "user_id").equals(s(st, "id")) && s(x, "created").startsWith(date))) {
            JsonObject v = new JsonObject();
            v.add("id", rec.get("id"));
            v.add("nick_name", st.get("nick_name"));
            v.add("game_level_name", chapter(i(rec, "game_level_id", 0)).get("name"));
            for (String k : new String[]{"total", "correct_num", "failure_num", "is_passed", "time", "created"}) v.add(k, rec.get(k));
            v.add("portrait_file_id", st.get("portrait_file_id"));
            out.add(v);
        }
        return out;
    }

    // ---- themes: the teacher's workshop ----

    private static final String[] THEME_STRINGS = {"name", "res_format_version", "has_story", "maker", "topic_code", "cover_file_id"};
    private static final String[] THEME_INTS = {"type", "pavilion_id", "heard_shape_type", "reset_count_limit", "min_difficulty",
            "max_difficulty", "cash_type", "asr_score_amount", "asr_manual_score_amount", "direct_manual_score_amount",
            "purple_direct_manual_score_amount"};

    private JsonElement saveThemeInfo(Req r) {
        requirePermission(r.user, "app:topic:create");
        JsonObject b = r.o();
        JsonObject pavilion = first(table("pavilions"), p -> s(p, "pavilion_id").equals(s(b, "pavilion_id")) && s(p, "school_id").equals(s(r.user, "school_id")));
        if (pavilion == null) throw new ApiException(4004, "展馆不存在");
        if (first(array(pavilion, "topic_type_list"), t -> i(t, "id", 0) == i(b, "type", -1)) == null) throw new ApiException(4004, "题型不存在");
        String code = s(b, "topic_code");
        JsonObject theme = b.has("id") ? ownTheme(r, s(b, "id"))
                : code == null || code.isEmpty() ? null
                : first(table("themes"), t -> code.equals(s(t, "topic_code")) && s(t, "owner_id").equals(s(r.user, "id")));
        if (theme == null) {
            if (need(b, "name").trim().isEmpty()) throw new ApiException(4000, "请输入主题名称");
            theme = new JsonObject();
            theme.add("owner_id", r.user.get("id"));
            theme.add("school_id", r.user.get("school_id"));
            theme.addProperty("status", 0);
            theme.addProperty("is_draft", 1);
            theme.add("price_type", db.get("default_price_type"));
            theme.addProperty("coin_type", 1);
            theme.addProperty("coin_price_group_id", 1);
            theme.addProperty("res_version", 0);
            theme.addProperty("scene_count", 0);
            theme.add("attach_files", new JsonArray());
            theme.addProperty("created", now());
            insert("themes", theme);
        }
        copyStrings(b, theme, THEME_STRINGS);
        copyInts(b, theme, THEME_INTS);
        for (String k : new String[]{"training_type_list", "attach_files"}) if (b.has(k)) theme.add(k, b.get(k));
        theme.add("pavilion_type", pavilion.get("pavilion_type"));
        theme.addProperty("is_free", i(theme, "price_type", 1) >= 3 ? 1 : 0);
        theme.addProperty("modified", now());
        theme.add("modifier_name", r.user.get("nick_name"));
        return themeView(theme);
    }

    private JsonElement listThemes(Req r) {
        JsonObject b = r.o();
        List<JsonObject> list;
        if (b.has("topic_id")) {
            list = filter(table("themes"), t -> s(t, "id").equals(s(b, "topic_id")) && s(t, "school_id").equals(s(r.user, "school_id")));
        } else {
            String name = s(b, "topic_name"), maker = s(b, "maker"), code = s(b, "topic_code");
            list = filter(table("themes"), t -> s(t, "owner_id").equals(s(r.user, "id")) && i(t, "type", 0) == i(b, "type", 0)
                    && (name == null || s(t, "name").contains(name)) && (maker == null || String.valueOf(s(t, "maker")).contains(maker))
                    && (code == null || code.equals(s(t, "topic_code"))));
            list.sort(Comparator.comparingInt((JsonObject t) -> i(t, "id", 0)).reversed());
            list = page(list, obj(b, "page_info"), "page", "size");
        }
        JsonArray themes = new JsonArray();
        for (JsonObject t : list) themes.add(themeView(t));
        JsonObject out = new JsonObject();
        out.add("topics", themes);
        return out;
    }

    private JsonElement deleteTheme(Req r) {
        table("themes").remove(ownTheme(r, need(r.o(), "id")));
        return null;
    }

    private JsonElement updateResourceInfo(Req r) {
        JsonObject b = r.o();
        JsonObject theme = ownTheme(r, need(b, "id"));
        JsonObject zip = found(find("files", "id", need(b, "res_file_id")), "资源包不存在");
        theme.add("res_file_id", zip.get("id"));
        theme.add("res_file_size", zip.get("size"));
        theme.addProperty("res_version", i(theme, "res_version", 0) + 1);
        theme.addProperty("scene_count", i(b, "scene_count", 0));
        for (String k : new String[]{"cover_file_id", "thumbnail_file_id"}) if (s(b, k) != null && !s(b, k).isEmpty()) theme.addProperty(k, s(b, k));
        for (String k : new String[]{"scene_group_list", "language_list"}) if (b.has(k)) theme.add(k, b.get(k));
        theme.addProperty("is_draft", i(b, "is_draft", 0));
        theme.addProperty("status", i(b, "is_draft", 0) == 1 ? 0 : 2);
        theme.addProperty("modified", now());
        theme.add("modifier_name", r.user.get("nick_name"));
        return themeView(theme);
    }

    private JsonElement upload(Req r, String requiredMime) throws IOException {
        Part source = r.parts.get("source");
        if (source == null || source.bytes.length == 0) throw new ApiException(4000, "文件为空");
        if ("application/zip".equals(requiredMime) && !(source.bytes.length > 1 && source.bytes[0] == 'P' && source.bytes[1] == 'K')) {
            throw new ApiException(4000, "不是zip文件");
        }
        JsonObject row = server.storeFile(db, source.filename, source.mime, source.bytes);
        row.add("uploader_id", r.user.get("id"));
        if (r.parts.containsKey("type")) row.addProperty("type", r.parts.get("type").text());
        JsonObject out = new JsonObject();
        out.addProperty("id", s(row, "id"));
        out.addProperty("file_path", server.fileUrl(row));
        out.add("name", row.get("name"));
        return out;
    }

    private JsonObject ownTheme(Req r, String id) {
        JsonObject t = found(find("themes", "id", id), "主题不存在");
        if (!s(t, "owner_id").equals(s(r.user, "id"))) throw new ApiException(4003, "只能修改自己的主题");
        return t;
    }

    private JsonObject theme(JsonObject b) {
        return found(find("themes", "id", need(b, "topic_id")), "主题不存在");
    }

    private JsonObject publishedTheme(JsonObject b) {
        JsonObject t = theme(b);
        if (i(t, "status", 0) != 2 || i(t, "is_draft", 1) == 1) throw new ApiException(4004, "主题未发布");
        return t;
    }

    private JsonObject themeView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("owner_id");
        v.addProperty("id", s(t, "id"));
        return v;
    }

    // ---- weeks and topics as a student sees them ----

    private JsonElement getWeeks(Req r) {
        JsonArray out = new JsonArray();
        LocalDate monday = LocalDate.now().with(WeekFields.ISO.dayOfWeek(), 1);
        for (int n = i(db, "weeks_shown", 8) - 1; n >= 0; n--) {
            LocalDate start = monday.minusWeeks(n);
            JsonObject w = new JsonObject();
            w.addProperty("week", start.get(WeekFields.ISO.weekOfWeekBasedYear()));
            w.addProperty("year", start.get(WeekFields.ISO.weekBasedYear()));
            w.addProperty("start_date", start.toString());
            w.addProperty("end_date", start.plusDays(6).toString());
            w.addProperty("name", "第" + w.get("week").getAsInt() + "周");
            out.add(w);
        }
        return out;
    }

    private JsonElement getThemesByWeek(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        int year = i(b, "year", 0), week = i(b, "week", 0);
        List<JsonObject> themes = filter(table("themes"), t -> i(t, "status", 0) == 2 && i(t, "is_draft", 1) == 0
                && i(t, "type", 0) == i(b, "type", -1) && s(t, "school_id").equals(s(st, "school_id")));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject t : themes) {
            JsonObject v = themeView(t);
            JsonObject state = topicState(st, t, year, week, false);
            for (String k : new String[]{"parent_like_status", "student_like_status", "teacher_like_status", "is_finish"}) {
                v.addProperty(k, state == null ? 0 : i(state, k, 0));
            }
            String nowText = now();
            v.addProperty("is_visible", isSetBefore(state, "show_start_time", nowText) ? 1 : 0);
            v.addProperty("is_locked", isSetBefore(state, "unlock_start_time", nowText) ? 0 : 1);
            v.add("scene_is_locked", v.get("is_locked"));
            v.addProperty("is_bought", bought(st, t, year, week) ? 1 : 0);
            v.addProperty("scene_complete_count", filter(scores(st, t, year, week), x -> i(x, "is_finish", 0) == 1).size());
            if (i(b, "is_visible", 0) != 1 || i(v, "is_visible", 0) == 1) shown.add(v);
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject v : page(shown, obj(b, "page_info"), "page", "size")) list.add(v);
        out.add("topics", list);
        return out;
    }

    private static boolean isSetBefore(JsonObject state, String key, String nowText) {
        String t = state == null ? null : s(state, key);
        return t != null && t.length() > 1 && t.compareTo(nowText) <= 0;
    }

    private JsonElement like(Req r, String field) {
        JsonObject b = r.o();
        JsonObject theme = theme(b);
        for (JsonObject st : students(r, s(b, "user_id"))) {
            topicState(st, theme, i(b, "year", 0), i(b, "week", 0), true).addProperty(field, i(b, "like_status", 0));
        }
        return null;
    }

    private JsonElement cancelTopicSelection(Req r) {
        JsonObject b = r.o();
        JsonObject theme = theme(b);
        for (JsonObject st : students(r, s(b, "user_id"))) {
            topicState(st, theme, i(b, "year", 0), i(b, "week", 0), true).addProperty("is_finish", i(b, "is_finish", 0));
        }
        return null;
    }

    /** type "1" shows, "2" unlocks, "3" both, from the given time on ("0": right now); an empty time clears it. */
    private JsonElement unlockTopics(Req r) {
        JsonObject b = r.o();
        if (i(r.user, "role_id", 0) != TEACHER) throw new ApiException(4003, "只有老师可以解锁主题");
        String classId = need(b, "class_id");
        if (first(classesOf(r.user), c -> s(c, "id").equals(classId)) == null) throw new ApiException(4003, "无权操作该班级");
        List<JsonObject> users = new ArrayList<>();
        if (b.has("users") && b.get("users").isJsonArray()) {
            for (JsonElement id : b.getAsJsonArray("users")) users.add(student(r, id.getAsString()));
        } else {
            users = filter(table("users"), u -> i(u, "role_id", 0) == STUDENT && classId.equals(s(u, "class_id")));
        }
        int type = i(b, "type", 0);
        for (JsonElement e : array(b, "topic_datas")) {
            JsonObject td = e.getAsJsonObject();
            if (td.has("selected") && !bool(td, "selected")) continue;
            JsonObject theme = found(find("themes", "id", need(td, "id")), "主题不存在");
            for (JsonObject st : users) {
                if (!classId.equals(s(st, "class_id"))) throw new ApiException(4003, "学生不在该班级");
                JsonObject state = topicState(st, theme, i(td, "year", 0), i(td, "week", 0), true);
                if (type == 1 || type == 3) state.addProperty("show_start_time", timeArg(b, "show_start_time"));
                if (type == 2 || type == 3) state.addProperty("unlock_start_time", timeArg(b, "unlock_start_time"));
            }
        }
        return null;
    }

    private static String timeArg(JsonObject b, String key) {
        String t = s(b, key);
        if (t == null || t.isEmpty()) return "";
        if (t.equals("0")) return now();
        if (!t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) throw new ApiException(4000, "时间格式错误");
        return t;
    }

    private JsonObject topicState(JsonObject st, JsonObject theme, int year, int week, boolean create) {
        JsonObject row = first(table("topic_states"), x -> same(x, st, theme, year, week));
        if (row == null && create) row = insert("topic_states", ctxRow(st, theme, year, week));
        return row;
    }

    private boolean bought(JsonObject st, JsonObject theme, int year, int week) {
        return first(table("orders"), o -> same(o, st, theme, year, week) && "done".equals(s(o, "status"))) != null;
    }

    // ---- scene groups ----

    private JsonElement getSceneGroups(Req r) {
        JsonObject b = r.o();
        JsonObject theme = theme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        List<Integer> indexes = new ArrayList<>();
        for (JsonElement g : array(theme, "scene_group_list")) indexes.add(i(g.getAsJsonObject(), "index", 0));
        JsonArray out = new JsonArray();
        for (JsonObject st : students(r, s(b, "user_id"))) {
            for (JsonObject g : filter(table("scene_groups"), g -> same(g, st, theme, year, week))) {
                if (!indexes.contains(i(g, "scene_group_index", 0))) indexes.add(i(g, "scene_group_index", 0));
            }
            for (int index : indexes) {
                for (int control = 1; control <= 2; control++) {
                    JsonObject g = sceneGroup(st, theme, year, week, index, control, false);
                    JsonObject v = g != null ? g.deepCopy() : sceneGroupDefaults(st, theme, year, week, index, control);
                    List<JsonObject> done = control == 1
                            ? filter(scores(st, theme, year, week), x -> i(x, "scene_group_index", 0) == index && i(x, "is_finish", 0) == 1)
                            : filter(storyRecords(st, theme, year, week), x -> i(x, "scene_group_index", 0) == index);
                    if (!done.isEmpty()) v.addProperty("is_finish", 1);
                    out.add(v);
                }
            }
        }
        return out;
    }

    /** lock / open / confirm / reset one scene group of a student's theme (the app's menu 1..4). */
    private JsonElement sceneControl(Req r, String action) {
        JsonObject b = r.o();
        JsonObject theme = theme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0), index = i(b, "scene_group_index", 0), control = i(b, "control_type", 1);
        for (JsonObject st : students(r, s(b, "user_id"))) {
            JsonObject g = sceneGroup(st, theme, year, week, index, control, true);
            if (action.equals("lock")) g.addProperty("is_locked", 1);
            if (action.equals("open")) g.addProperty("is_locked", 0);
            if (action.equals("confirm")) {
                g.addProperty("is_confirm", 1);
                g.addProperty("is_finish", 1);
            }
            if (action.equals("reset")) {
                JsonObject limitRow = first(array(theme, "scene_group_list"), x -> i(x, "index", -1) == index);
                int limit = limitRow != null ? i(limitRow, "reset_count_limit", 0) : i(theme, "reset_count_limit", 0);
                if (i(g, "reset_count", 0) >= limit) throw new ApiException(4008, "无可重置次数");
                g.addProperty("reset_count", i(g, "reset_count", 0) + 1);
                g.addProperty("is_confirm", 0);
                g.addProperty("is_finish", 0);
                if (control == 1) {
                    for (JsonObject x : filter(scores(st, theme, year, week), x -> i(x, "scene_group_index", 0) == index)) {
                        for (JsonObject d : filter(table("details"), d -> s(d, "scene_result_id").equals(s(x, "id")))) table("details").remove(d);
                        table("scores").remove(x);
                    }
                    table("progress").remove(progress(st, theme, year, week, index, false));
                } else {
                    for (JsonObject x : filter(storyRecords(st, theme, year, week), x -> i(x, "scene_group_index", 0) == index)) table("story_records").remove(x);
                }
            }
            g.addProperty("modified", now());
            g.addProperty("modifier_id", s(r.user, "id"));
            g.add("modifier_name", r.user.get("nick_name"));
        }
        return null;
    }

    private JsonObject sceneGroup(JsonObject st, JsonObject theme, int year, int week, int index, int control, boolean create) {
        JsonObject g = first(table("scene_groups"), x -> same(x, st, theme, year, week) && i(x, "scene_group_index", 0) == index && i(x, "control_type", 0) == control);
        if (g == null && create) g = insert("scene_groups", sceneGroupDefaults(st, theme, year, week, index, control));
        return g;
    }

    private JsonObject sceneGroupDefaults(JsonObject st, JsonObject theme, int year, int week, int index, int control) {
        JsonObject g = ctxRow(st, theme, year, week);
        g.addProperty("scene_group_index", index);
        g.addProperty("control_type", control);
        for (String k : new String[]{"is_confirm", "is_finish", "is_locked", "reset_count"}) g.addProperty(k, 0);
        g.addProperty("created", now());
        g.addProperty("modified", now());
        return g;
    }

    // ---- learning results ----

    private static final String[] DETAIL_INTS = {"icon_index", "is_locked", "score", "manual_score", "direct_manual_score",
            "purple_direct_manual_score", "asr_score_type", "score_multiple", "next_icon_is_locked", "is_input_timeout",
            "is_output_timeout", "is_given_up", "is_finish", "input_duration", "output_duration", "scene_group_progress", "scene_progress"};
    private static final String[] SCORE_INTS = {"type", "is_locked", "is_given_up", "is_finish", "stage3_score", "stage3_manual_score",
            "stage4_score", "stage5_score", "stage5_manual_score", "stage5_direct_manual_score", "stage5_purple_direct_manual_score",
            "input_duration_limit", "input_duration", "output_duration_limit", "output_duration"};
    private static final String[] ROLE_NAMES = {"teacher", "parent", "student"};

    /** submitStoryAnswer / updateScoreDetail: one answer (icon) of a scene, kept under the scene's result. */
    private JsonObject upsertDetail(Req r) {
        JsonObject b = r.o();
        JsonObject d = i(b, "id", 0) > 0 ? found(find("details", "id", s(b, "id")), "答题记录不存在") : null;
        JsonObject score;
        if (d != null) {
            student(r, s(d, "user_id"));
            score = found(find("scores", "id", s(d, "scene_result_id")), "答题记录不存在");
        } else {
            JsonObject st = student(r, need(b, "user_id"));
            JsonObject theme = theme(b);
            int year = i(b, "year", 0), week = i(b, "week", 0);
            score = scoreRow(st, theme, year, week, i(b, "scene_group_index", 0), need(b, "scene_key"));
            String icon = need(b, "icon_key");
            d = first(table("details"), x -> s(x, "scene_result_id").equals(s(score, "id")) && icon.equals(s(x, "icon_key")));
            if (d == null) {
                d = ctxRow(st, theme, year, week);
                d.add("scene_result_id", score.get("id"));
                d.add("scene_group_index", score.get("scene_group_index"));
                d.add("scene_key", score.get("scene_key"));
                d.addProperty("icon_key", icon);
                d.add("watched", new JsonObject());
                d.addProperty("created", now());
                insert("details", d);
            }
        }
        copyInts(b, d, DETAIL_INTS);
        copyStrings(b, d, "audio_file_id");
        if (b.has("clicked_icon_list") && b.get("clicked_icon_list").isJsonArray()) d.add("clicked_icon_list", b.get("clicked_icon_list"));
        if (b.has("attach_file_list") && b.get("attach_file_list").isJsonArray()) {
            JsonArray files = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("attach_file_list")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.remove("file_path");
                if (i(f, "id", 0) == 0) f.addProperty("id", nextId(db));
                f.add("result_id", d.get("id"));
                files.add(f);
            }
            d.add("attach_file_list", files);
        }
        d.addProperty("modified", now());
        d.add("modifier_id", r.user.get("id"));
        d.add("modifier_name", r.user.get("nick_name"));
        // the scene's result: sums of its answers, finished once an answer says so
        String[][] sums = {{"score", "stage5_score"}, {"manual_score", "stage5_manual_score"},
                {"direct_manual_score", "stage5_direct_manual_score"}, {"purple_direct_manual_score", "stage5_purple_direct_manual_score"}};
        for (String[] sum : sums) {
            int total = -1;
            for (JsonObject x : filter(table("details"), x -> s(x, "scene_result_id").equals(s(score, "id")))) {
                if (i(x, sum[0], -1) >= 0) total = Math.max(total, 0) + i(x, sum[0], 0);
            }
            score.addProperty(sum[1], total);
        }
        if (i(d, "is_finish", 0) == 1) score.addProperty("is_finish", 1);
        for (String k : new String[]{"is_locked", "is_given_up", "input_duration", "output_duration"}) if (b.has(k)) score.add(k, d.get(k));
        score.addProperty("modified", now());
        saveProgress(b, score);
        return d;
    }

    /** commitScore / submitFreeSpeech: a scene's result as a whole. */
    private JsonObject upsertScore(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject theme = theme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        JsonObject score = i(b, "id", 0) > 0 ? find("scores", "id", s(b, "id")) : null;
        if (score == null || !s(score, "user_id").equals(s(st, "id"))) {
            score = scoreRow(st, theme, year, week, i(b, "scene_group_index", 0), need(b, "scene_key"));
        }
        copyInts(b, score, SCORE_INTS);
        copyStrings(b, score, "stage2_result");
        if (s(b, "audio_file_id") != null) {
            // a recording sent by whoever scores the student is the teacher's comment
            score.addProperty(r.user == st ? "audio_file_id" : "teacher_audio_file_id", s(b, "audio_file_id"));
        }
        score.addProperty("modified", now());
        saveProgress(b, score);
        if (i(b, "is_topic_finish", 0) == 1) topicState(st, theme, year, week, true).addProperty("is_finish", 1);
        return score;
    }

    private JsonObject scoreRow(JsonObject st, JsonObject theme, int year, int week, int groupIndex, String sceneKey) {
        JsonObject score = first(table("scores"), x -> same(x, st, theme, year, week) && sceneKey.equals(s(x, "scene_key")));
        if (score == null) {
            score = ctxRow(st, theme, year, week);
            score.addProperty("scene_group_index", groupIndex);
            score.addProperty("scene_key", sceneKey);
            score.addProperty("stage2_result", "");
            for (String k : SCORE_INTS) score.addProperty(k, k.startsWith("stage") ? -1 : 0);
            score.addProperty("type", 1);
            score.addProperty("is_uploaded_t3", 0);
            score.addProperty("is_uploaded_t5", 0);
            score.addProperty("created", now());
            insert("scores", score);
        }
        return score;
    }

    private void saveProgress(JsonObject b, JsonObject score) {
        if (!b.has("scene_group_progress") && !b.has("scene_progress")) return;
        JsonObject st = found(find("users", "id", s(score, "user_id")), "用户不存在");
        JsonObject theme = found(find("themes", "id", s(score, "topic_id")), "主题不存在");
        JsonObject p = progress(st, theme, i(score, "year", 0), i(score, "week", 0), i(score, "scene_group_index", 0), true);
        copyInts(b, p, "scene_group_progress", "scene_progress", "next_icon_is_locked");
    }

    private JsonObject progress(JsonObject st, JsonObject theme, int year, int week, int index, boolean create) {
        JsonObject p = first(table("progress"), x -> same(x, st, theme, year, week) && i(x, "scene_group_index", 0) == index);
        if (p == null && create) {
            p = ctxRow(st, theme, year, week);
            p.addProperty("scene_group_index", index);
            insert("progress", p);
        }
        return p;
    }

    private JsonElement checkScoreStatus(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject theme = theme(b);
        String key = need(b, "scene_key");
        JsonObject rec = first(storyRecords(st, theme, i(b, "year", 0), i(b, "week", 0)), x -> key.equals(s(x, "scene_key")));
        if (rec == null) throw new ApiException(4004, "该故事还没有录音");
        rec.addProperty("score", i(b, "score", 0));
        return null;
    }

    private JsonElement submitSpeckResult(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject theme = theme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(b, "resource")) {
            JsonObject res = e.getAsJsonObject();
            String key = need(res, "scene_key");
            found(find("files", "id", need(res, "audio_file_id")), "录音文件不存在");
            JsonObject rec = first(storyRecords(st, theme, year, week), x -> key.equals(s(x, "scene_key")));
            if (rec == null) {
                rec = ctxRow(st, theme, year, week);
                rec.addProperty("scene_group_index", i(res, "scene_group_index", 0));
                rec.addProperty("scene_key", key);
                rec.addProperty("score", -1);
                rec.addProperty("is_uploaded", 0);
                rec.add("story_record", new JsonArray());
                insert("story_records", rec);
            }
            JsonArray items = rec.getAsJsonArray("story_record");
            for (JsonElement old : items) old.getAsJsonObject().addProperty("is_last", 0);
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId(db));
            item.addProperty("scene_key", key);
            item.addProperty("audio_file_id", s(res, "audio_file_id"));
            item.addProperty("version_code", items.size() + 1);
            item.addProperty("is_last", 1);
            item.addProperty("type", i(res, "type", 2));
            items.add(item);
            out.add(item);
        }
        return out;
    }

    private JsonElement queryStoryRecords(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject theme = theme(b);
        String only = s(b, "scene_group_index");
        Map<Integer, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject rec : storyRecords(st, theme, i(b, "year", 0), i(b, "week", 0))) {
            if (only != null && !only.isEmpty() && i(rec, "scene_group_index", 0) != i(b, "scene_group_index", 0)) continue;
            JsonObject v = rec.deepCopy();
            v.addProperty("id", s(rec, "id"));
            groups.computeIfAbsent(i(rec, "scene_group_index", 0), k -> new JsonArray()).add(v);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("scene_group_index", g.getKey());
            o.add("scene_group_data", g.getValue());
            out.add(o);
        }
        return out;
    }

    private JsonElement queryTopicResult(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "user_id"));
        JsonObject theme = theme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        Map<Integer, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject p : filter(table("progress"), x -> same(x, st, theme, year, week))) groups.put(i(p, "scene_group_index", 0), new JsonArray());
        for (JsonObject x : scores(st, theme, year, week)) groups.computeIfAbsent(i(x, "scene_group_index", 0), k -> new JsonArray()).add(scoreView(x));
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
            JsonObject p = progress(st, theme, year, week, g.getKey(), false);
            JsonObject o = new JsonObject();
            o.addProperty("scene_group_index", String.valueOf(g.getKey()));
            for (String k : new String[]{"next_icon_is_locked", "scene_progress", "scene_group_progress"}) o.addProperty(k, p == null ? 0 : i(p, k, 0));
            o.add("scene_group_data", g.getValue());
            out.add(o);
        }
        return out;
    }

    private JsonObject scoreView(JsonObject score) {
        JsonObject v = score.deepCopy();
        v.addProperty("id", s(score, "id"));
        JsonArray details = new JsonArray();
        for (JsonObject d : filter(table("details"), d -> s(d, "scene_result_id").equals(s(score, "id")))) details.add(detailView(d));
        v.add("t5_details", details);
        return v;
    }

    private JsonObject detailView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("watched");
        if (!v.has("attach_file_list")) v.add("attach_file_list", new JsonArray());
        for (int role = TEACHER; role <= STUDENT; role++) {
            int watched = watched(d, role);
            v.addProperty("upload_scene_video_watched_from_" + ROLE_NAMES[role - TEACHER], watched);
            v.addProperty("can_watch_upload_scene_video_from_" + ROLE_NAMES[role - TEACHER], canWatch(role, watched) ? 1 : 0);
        }
        return v;
    }

    private int watched(JsonObject d, int role) {
        return i(d.getAsJsonObject("watched"), String.valueOf(role), 0);
    }

    private boolean canWatch(int role, int watched) {
        int quota = i(db.getAsJsonObject("video_watch_quota"), String.valueOf(role), 0);
        return quota <= 0 || watched < quota;
    }

    /**
     * Called when a viewer has watched an uploaded answer video once; counts it against the viewer role's quota.
     * The app's answer grid sends the id of the answer's video attachment here, so that is accepted as well.
     */
    private JsonElement getVideoCount(Req r) {
        String id = need(r.o(), "scene_result_detail_id");
        JsonObject d = find("details", "id", id);
        if (d == null) d = first(table("details"), x -> first(array(x, "attach_file_list"), f -> id.equals(s(f, "id"))) != null);
        found(d, "答题记录不存在");
        student(r, s(d, "user_id"));
        int role = i(r.user, "role_id", 0);
        int watched = watched(d, role) + 1;
        d.getAsJsonObject("watched").addProperty(String.valueOf(role), watched);
        JsonObject out = new JsonObject();
        out.add("scene_result_detail_id", d.get("id"));
        out.addProperty("can_watch_upload_scene_video", canWatch(role, watched) ? 1 : 0);
        out.addProperty("watched_count", watched);
        out.addProperty("identity_type", role);
        return out;
    }

    // ---- stars ----

    private static final String[] STARS = {"asr_score", "asr_manual_score", "direct_manual_score", "purple_direct_manual_score"};

    /** Array body: collect the stars of these results (once each). Object body {user_id}: the star balance. */
    private JsonElement getTopicStatistics(Req r) {
        if (r.body.isJsonObject()) return stars(student(r, need(r.o(), "user_id")), null, null);
        JsonObject st = null;
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String type = need(item, "type");
            int[] got = new int[4];
            JsonObject source;
            if (type.equals("3")) {
                source = found(find("story_records", "id", need(item, "score_id")), "录音记录不存在");
                if (i(source, "is_uploaded", 0) == 0) got[1] = Math.max(0, i(source, "score", 0));
                source.addProperty("is_uploaded", 1);
            } else {
                source = found(find("scores", "id", need(item, "score_id")), "成绩不存在");
                if (i(source, "is_uploaded_t3", 0) == 0) {
                    got[0] += Math.max(0, i(source, "stage3_score", 0));
                    got[1] += Math.max(0, i(source, "stage3_manual_score", 0));
                }
                source.addProperty("is_uploaded_t3", 1);
                if (type.equals("2")) {
                    if (i(source, "is_uploaded_t5", 0) == 0) {
                        String[] stages = {"stage5_score", "stage5_manual_score", "stage5_direct_manual_score", "stage5_purple_direct_manual_score"};
                        for (int k = 0; k < 4; k++) got[k] += Math.max(0, i(source, stages[k], 0));
                    }
                    source.addProperty("is_uploaded_t5", 1);
                }
            }
            st = student(r, s(source, "user_id"));
            JsonObject row = new JsonObject();
            row.add("user_id", st.get("id"));
            row.add("year", source.get("year"));
            row.add("week", source.get("week"));
            for (int k = 0; k < 4; k++) row.addProperty(STARS[k], got[k]);
            row.addProperty("source", "collect");
            row.addProperty("created", now());
            insert("stars", row);
        }
        if (st == null) throw new ApiException(4000, "没有要统计的成绩");
        return stars(st, null, null);
    }

    private JsonElement getWeekStatistics(Req r) {
        JsonObject b = r.o();
        return stars(student(r, need(b, "user_id")), i(b, "year", 0), i(b, "week", 0));
    }

    /** The student's star balance, or (with year/week) the stars collected in that week. */
    private JsonObject stars(JsonObject st, Integer year, Integer week) {
        JsonObject out = new JsonObject();
        out.add("id", st.get("id"));
        out.add("user_id", st.get("id"));
        for (String k : STARS) out.addProperty(k, 0);
        for (JsonObject row : filter(table("stars"), x -> s(x, "user_id").equals(s(st, "id")))) {
            if (year != null && !(i(row, "year", 0) == year && i(row, "week", 0) == week && "collect".equals(s(row, "source")))) continue;
            for (String k : STARS) out.addProperty(k, i(out, k, 0) + i(row, k, 0));
        }
        return out;
    }

    private JsonElement exchangeTheme(Req r) {
        JsonObject b = r.o();
        if (i(r.user, "role_id", 0) != STUDENT) throw new ApiException(4003, "只有学生可以用星星兑换");
        JsonObject st = r.user;
        JsonObject theme = publishedTheme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        if (bought(st, theme, year, week)) throw new ApiException(4009, "已经兑换过该主题");
        JsonObject balance = stars(st, null, null);
        String[] prices = {"asr_score_amount", "asr_manual_score_amount", "direct_manual_score_amount", "purple_direct_manual_score_amount"};
        JsonObject spend = new JsonObject();
        spend.add("user_id", st.get("id"));
        spend.addProperty("year", year);
        spend.addProperty("week", week);
        for (int k = 0; k < 4; k++) {
            int price = Math.max(0, i(theme, prices[k], 0));
            if (i(balance, STARS[k], 0) < price) throw new ApiException(5002, "星星数量不足");
            spend.addProperty(STARS[k], -price);
        }
        spend.addProperty("source", "exchange");
        spend.addProperty("created", now());
        insert("stars", spend);
        JsonObject order = order("exchange", st, st, theme, year, week, "done");
        JsonObject klass = find("classes", "id", s(st, "class_id"));
        JsonObject out = new JsonObject();
        out.add("id", order.get("id"));
        out.add("student_topic_id", topicState(st, theme, year, week, true).get("id"));
        out.add("user_id", st.get("id"));
        out.add("school_id", st.get("school_id"));
        out.add("teacher_id", klass == null || array(klass, "teacher_ids").size() == 0 ? null : array(klass, "teacher_ids").get(0));
        out.add("class_id", st.get("class_id"));
        out.add("topic_id", theme.get("id"));
        out.addProperty("year", year);
        out.addProperty("week", week);
        out.add("order_no", order.get("order_no"));
        for (int k = 0; k < 4; k++) out.addProperty(prices[k], -i(spend, STARS[k], 0));
        return out;
    }

    // ---- coins and orders ----

    private JsonArray accounts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (int type = 1; type <= 4; type++) out.add(account(user, type));
        return out;
    }

    private JsonObject account(JsonObject user, int coinType) {
        JsonObject a = first(table("accounts"), x -> s(x, "user_id").equals(s(user, "id")) && i(x, "coin_type", 0) == coinType);
        if (a == null) {
            a = new JsonObject();
            a.add("user_id", user.get("id"));
            a.addProperty("coin_type", coinType);
            a.addProperty("coin_amount", 0);
            initAccount(a);
            table("accounts").add(a);
        }
        return a;
    }

    private void initAccount(JsonObject a) {
        a.addProperty("id", nextId(db));
        a.add("account_id", a.get("id"));
        a.addProperty("created", now());
        a.addProperty("valid_start", now());
        int days = i(a, "valid_days", 0);
        a.addProperty("is_time_limit", days > 0 ? 1 : 0);
        a.addProperty("valid_end", days > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L)) : "");
        a.remove("valid_days");
    }

    private JsonElement queryTopicPrice(Req r) {
        JsonObject theme = publishedTheme(r.o());
        JsonArray out = new JsonArray();
        for (JsonElement e : table("topic_prices")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("id", i(theme, "id", 0) * 100 + i(p, "coin_price_type_id", 0));
            p.add("school_id", theme.get("school_id"));
            p.add("topic_id", theme.get("id"));
            p.add("coin_price_group_id", theme.get("coin_price_group_id"));
            p.addProperty("is_time_limit", 0);
            out.add(p);
        }
        return out;
    }

    /** Pays a theme for a student in coins: member prices need a member; refuses when a balance is short. */
    private JsonElement createTopicOrder(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "student_id"));
        JsonObject theme = publishedTheme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0);
        if (bought(st, theme, year, week)) throw new ApiException(4009, "已经购买过该主题");
        JsonArray lines = array(b, "order_list");
        if (lines.size() == 0) throw new ApiException(4000, "请选择购买方式");
        int[] need = new int[5];
        List<JsonObject> prices = new ArrayList<>();
        for (JsonElement e : lines) {
            int id = i(e.getAsJsonObject(), "coin_price_type_id", 0);
            JsonObject price = found(first(table("topic_prices"), p -> i(p, "coin_price_type_id", 0) == id), "价格不存在");
            if (id % 2 == 0 && !isVip(r.user) && !isVip(st)) throw new ApiException(4003, "会员价仅限会员使用");
            need[coinType(id)] += i(price, "coin_amount", 0);
            price = price.deepCopy();
            price.addProperty("order_type", i(e.getAsJsonObject(), "order_type", 1));
            prices.add(price);
        }
        for (int type = 1; type <= 4; type++) {
            JsonObject a = account(r.user, type);
            boolean expired = i(a, "is_time_limit", 0) == 1 && s(a, "valid_end").compareTo(now()) < 0;
            if (need[type] > 0 && (expired || i(a, "coin_amount", 0) < need[type])) throw new ApiException(5001, "余额不足，请先充值");
        }
        for (int type = 1; type <= 4; type++) account(r.user, type).addProperty("coin_amount", i(account(r.user, type), "coin_amount", 0) - need[type]);
        JsonArray out = new JsonArray();
        for (JsonObject price : prices) {
            JsonObject o = order("topic", r.user, st, theme, year, week, "done");
            for (String k : new String[]{"coin_price_type_id", "coin_amount", "order_type"}) o.add(k, price.get(k));
            out.add(o.deepCopy());
        }
        return out;
    }

    private JsonElement createFreeTopicOrder(Req r) {
        JsonObject b = r.o();
        JsonObject st = student(r, need(b, "student_id"));
        JsonObject theme = publishedTheme(b);
        int year = i(b, "year", 0), week = i(b, "week", 0), priceType = i(theme, "price_type", 1);
        if (priceType != 3 && priceType != 4) throw new ApiException(4010, "该主题不是免费主题");
        if (priceType == 4 && !isVip(r.user) && !isVip(st)) throw new ApiException(4003, "该主题仅会员免费");
        if (bought(st, theme, year, week)) throw new ApiException(4009, "已经领取过该主题");
        JsonObject o = order("free", r.user, st, theme, year, week, "done");
        o.addProperty("price_type", priceType);
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "order_no", "topic_id", "price_type"}) v.add(k, o.get(k));
        JsonArray out = new JsonArray();
        out.add(v);
        return out;
    }

    private JsonElement createRechargeOrder(Req r) {
        JsonObject b = r.o();
        if (i(r.user, "role_id", 0) != PARENT) throw new ApiException(4003, "请联系家长购买");
        JsonObject pack = found(find("recharge_packages", "id", need(b, "recharge_rule_id")), "充值套餐不存在");
        if (i(pack, "version", 0) != i(b, "recharge_rule_version", -1) || !samePrice(pack, "price", s(b, "recharge_rule_price"))) {
            throw new ApiException(4011, "套餐已更新，请刷新后重试");
        }
        JsonObject channel = found(find("payment_channels", "id", need(b, "payment_channel_id")), "支付方式不存在");
        JsonObject o = order("recharge", r.user, null, null, 0, 0, "pending");
        o.add("recharge_rule_id", pack.get("id"));
        o.add("price", pack.get("price"));
        o.add("payment_channel_id", channel.get("id"));
        return orderString(channel, o, s(pack, "coin_amount") + " coins");
    }

    private JsonElement getMemberRechargeRules(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("is_first", memberFirst(r.user) ? 1 : 0);
        out.add("member_recharge_rule_list", table("member_rules"));
        return out;
    }

    private JsonElement createMemberOrder(Req r) {
        JsonObject b = r.o();
        JsonObject rule = found(find("member_rules", "id", need(b, "member_recharge_rule_id")), "会员套餐不存在");
        boolean first = i(b, "is_first", 0) == 1;
        if (first && !memberFirst(r.user)) throw new ApiException(4011, "首充优惠已使用");
        // the first-recharge price holds for a first order of a rule whose discount flag is 1, as the app shows it
        String priceKey = first && i(rule, "first_recharge_discount", 0) == 1 ? "first_recharge_price" : "price";
        if (i(rule, "version", 0) != i(b, "version", -1) || !samePrice(rule, priceKey, s(b, "price"))) {
            throw new ApiException(4011, "套餐已更新，请刷新后重试");
        }
        JsonObject channel = found(find("payment_channels", "id", need(b, "payment_channel_id")), "支付方式不存在");
        JsonObject o = order("member", r.user, null, null, 0, 0, "pending");
        o.add("member_recharge_rule_id", rule.get("id"));
        o.add("price", rule.get(priceKey));
        o.add("payment_channel_id", channel.get("id"));
        return orderString(channel, o, s(rule, "name"));
    }

    /** The pending order as a payment order string; nothing here ever marks it paid. */
    private JsonObject orderString(JsonObject channel, JsonObject order, String subject) {
        try {
            String biz = "{\"out_trade_no\":\"" + s(order, "order_no") + "\",\"total_amount\":\"" + s(order, "price")
                    + "\",\"subject\":\"" + subject.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            JsonObject out = new JsonObject();
            // The string has no sign or sign_type parameter, which Alipay's app payment checks, so
            // the Alipay SDK cannot complete a payment with it.
            out.addProperty("alipay_app_order_string", "app_id=" + URLEncoder.encode(String.valueOf(s(channel, "app_id")), "UTF-8")
                    + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&version=1.0");
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject order(String kind, JsonObject payer, JsonObject st, JsonObject theme, int year, int week, String status) {
        JsonObject o = st == null ? new JsonObject() : ctxRow(st, theme, year, week);
        o.addProperty("kind", kind);
        o.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000)));
        o.add("payer_id", payer.get("id"));
        if (st != null) o.add("student_id", st.get("id"));
        o.addProperty("status", status);
        o.addProperty("created", now());
        return insert("orders", o);
    }

    private static int coinType(int coinPriceTypeId) {
        return (coinPriceTypeId - 1) % 8 / 2 + 1;
    }

    private static boolean samePrice(JsonObject row, String key, String sent) {
        try {
            return sent != null && new BigDecimal(s(row, key)).compareTo(new BigDecimal(sent)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isVip(JsonObject u) {
        String end = s(u, "vip_valid_end");
        return i(u, "vip_level", 0) == 1 && end != null && end.compareTo(now()) > 0;
    }

    private static boolean memberFirst(JsonObject u) {
        String start = s(u, "vip_valid_start");
        return start == null || start.isEmpty();
    }

    // ---- people and access ----

    JsonObject userView(JsonObject u, boolean withResult) {
        JsonObject v = new JsonObject();
        v.addProperty("id", s(u, "id"));
        for (String k : new String[]{"nick_name", "phone", "sex", "role_id", "age", "portrait_file_id", "vip_level", "vip_valid_start", "vip_valid_end"}) {
            if (u.has(k)) v.add(k, u.get(k));
        }
        JsonObject klass = find("classes", "id", s(u, "class_id"));
        if (klass != null) {
            v.addProperty("class_id", s(klass, "id"));
            v.add("class_name", klass.get("name"));
        }
        v.addProperty("is_locked", i(u, "is_locked", 0));
        v.addProperty("face_count", u.has("face_sha") ? 1 : 0);
        if (withResult) {
            LocalDate today = LocalDate.now();
            int year = today.get(WeekFields.ISO.weekBasedYear()), week = today.get(WeekFields.ISO.weekOfWeekBasedYear());
            v.addProperty("is_finished", first(table("scores"), x -> s(x, "user_id").equals(s(u, "id")) && i(x, "year", 0) == year
                    && i(x, "week", 0) == week && i(x, "is_finish", 0) == 1) != null ? 1 : 0);
        }
        return v;
    }

    private JsonObject school(JsonObject u) {
        return found(find("schools", "id", s(u, "school_id")), "学校不存在");
    }

    /** A user of the caller's school. */
    private JsonObject sameSchool(Req r, String id) {
        JsonObject u = found(find("users", "id", id == null || id.isEmpty() ? s(r.user, "id") : id), "用户不存在");
        if (!s(u, "school_id").equals(s(r.user, "school_id"))) throw new ApiException(4003, "无权查看该用户");
        return u;
    }

    List<JsonObject> classesOf(JsonObject u) {
        switch (i(u, "role_id", 0)) {
            case TEACHER:
                return filter(table("classes"), c -> array(c, "teacher_ids").contains(u.get("id")));
            case STUDENT:
                return filter(table("classes"), c -> s(c, "id").equals(s(u, "class_id")));
            case PARENT:
                List<String> ids = new ArrayList<>();
                for (JsonElement child : array(u, "children")) ids.add(s(found(find("users", "id", child.getAsString()), "用户不存在"), "class_id"));
                return filter(table("classes"), c -> ids.contains(s(c, "id")));
            default:
                return new ArrayList<>();
        }
    }

    boolean canSee(JsonObject caller, JsonObject st) {
        if (s(caller, "id").equals(s(st, "id"))) return true;
        if (i(caller, "role_id", 0) == PARENT) return array(caller, "children").contains(st.get("id"));
        return i(caller, "role_id", 0) == TEACHER && first(classesOf(caller), c -> s(c, "id").equals(s(st, "class_id"))) != null;
    }

    List<JsonObject> visibleStudents(JsonObject caller) {
        return filter(table("users"), u -> i(u, "role_id", 0) == STUDENT && canSee(caller, u));
    }

    /** The student with this id (the caller when empty and the caller is a student) if the caller may see them. */
    JsonObject student(Req r, String id) {
        if ((id == null || id.isEmpty()) && i(r.user, "role_id", 0) == STUDENT) return r.user;
        JsonObject st = find("users", "id", id);
        if (st == null || i(st, "role_id", 0) != STUDENT) throw new ApiException(4004, "学生不存在");
        if (!canSee(r.user, st)) throw new ApiException(4003, "无权查看该学生");
        return st;
    }

    /** A student id gives that student; any other id (the caller's own) gives every student the caller looks after. */
    private List<JsonObject> students(Req r, String id) {
        JsonObject u = id == null ? null : find("users", "id", id);
        if (u != null && i(u, "role_id", 0) == STUDENT || (id == null || id.isEmpty()) && i(r.user, "role_id", 0) == STUDENT) {
            return Collections.singletonList(student(r, id));
        }
        return visibleStudents(r.user);
    }

    private static void requirePermission(JsonObject u, String code) {
        if (!array(u, "permissions").contains(new JsonPrimitive(code))) throw new ApiException(4003, "没有权限");
    }

    // ---- rows ----

    private JsonObject ctxRow(JsonObject st, JsonObject theme, int year, int week) {
        JsonObject row = new JsonObject();
        row.add("user_id", st.get("id"));
        row.add("topic_id", theme.get("id"));
        row.addProperty("year", year);
        row.addProperty("week", week);
        return row;
    }

    private static boolean same(JsonObject row, JsonObject st, JsonObject theme, int year, int week) {
        return s(st, "id").equals(s(row, "user_id")) && s(theme, "id").equals(s(row, "topic_id"))
                && i(row, "year", 0) == year && i(row, "week", 0) == week;
    }

    private List<JsonObject> scores(JsonObject st, JsonObject theme, int year, int week) {
        return filter(table("scores"), x -> same(x, st, theme, year, week));
    }

    private List<JsonObject> storyRecords(JsonObject st, JsonObject theme, int year, int week) {
        return filter(table("story_records"), x -> same(x, st, theme, year, week));
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, String key, String value) {
        return value == null ? null : first(table(table), row -> value.equals(s(row, key)));
    }

    private JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(db));
        table(table).add(row);
        return row;
    }

    static int nextId(JsonObject db) {
        int id = db.get("next_id").getAsInt();
        db.addProperty("next_id", id + 1);
        return id;
    }

    static JsonObject first(Iterable<? extends JsonElement> rows, Predicate<JsonObject> p) {
        for (JsonElement e : rows) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> filter(Iterable<? extends JsonElement> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o);
        return out;
    }

    private static <T> T found(T row, String message) {
        if (row == null) throw new ApiException(4004, message);
        return row;
    }

    /** 1-based page of a list; page/size come from the given object (size 12 when absent). */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject info, String pageKey, String sizeKey) {
        int size = Math.max(1, i(info, sizeKey, 12)), from = (Math.max(1, i(info, pageKey, 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Copies of rows with every "x_file_path" filled from "x_file_id" for files the server holds. */
    private JsonElement render(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) out.add(c.isJsonNull() ? c : render(c));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        JsonObject o = e.getAsJsonObject();
        for (String k : o.keySet()) out.add(k, o.get(k).isJsonNull() ? o.get(k) : render(o.get(k)));
        for (String k : o.keySet()) {
            String pathKey = k.endsWith("file_id") ? k.substring(0, k.length() - 2) + "path" : null;
            JsonObject file = pathKey == null ? null : find("files", "id", s(o, k));
            if (file != null && (s(o, pathKey) == null || s(o, pathKey).isEmpty())) out.addProperty(pathKey, server.fileUrl(file));
        }
        return out;
    }

    // ---- values ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        String v = s(o, key);
        if (v == null) return def;
        if (v.equals("true") || v.equals("false")) return v.equals("true") ? 1 : 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return i(o, key, 0) == 1;
    }

    private static String need(JsonObject o, String key) {
        String v = s(o, key);
        if (v == null || v.isEmpty() || v.equals("null")) throw new ApiException(4000, "缺少参数 " + key);
        return v;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void copyInts(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (s(from, k) != null) to.addProperty(k, i(from, k, 0));
    }

    private static void copyStrings(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (s(from, k) != null) to.addProperty(k, s(from, k));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] decodeImage(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiException(4000, "图片数据错误");
        }
    }

    static String md5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(byte[] bytes) {
        return hex("SHA-256", bytes);
    }

    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(bytes)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
