/*
 * Part of the stand-in for the app's backend (see Server): the two HTML pages the app opens in its
 * web view, <base>app/agreement/privacy-agreement and <base>student/bulletin/info?token=&user_id=.
 */
package com.telritra.android.server;

import com.google.gson.JsonObject;

final class Pages {

    private Pages() {
    }

    static String privacy() {
        return page("隐私协议 / Privacy agreement",
                "<p>This page stands in for the school's privacy agreement. The app stores the data a learner"
                        + " produces (answers, recordings, photos and uploaded videos) on the school's server so that"
                        + " teachers and parents can review it.</p>"
                        + "<ul><li>Face photos are used only to sign the student in and can be re-captured by a teacher.</li>"
                        + "<li>Phone numbers are used only for sign-in codes.</li>"
                        + "<li>Nothing is shared with third parties.</li></ul>");
    }

    /** The teacher's per-student report; answers 401 (marked by a leading comment) for an unknown token. */
    static String report(Api api, String token, String userId) {
        JsonObject tokenRow = token == null ? null : api.db.getAsJsonObject("tokens").getAsJsonObject(token);
        JsonObject viewer = tokenRow == null ? null : api.find("users", "id", Api.s(tokenRow, "user_id"));
        if (viewer == null) return "<!--401-->" + page("请重新登录", "<p>登录已失效，请重新登录。</p>");
        JsonObject st = api.find("users", "id", userId);
        if (st == null || Api.i(st, "role_id", 0) != Api.STUDENT || !api.canSee(viewer, st)) {
            return page("学生报告", "<p>没有找到该学生。</p>");
        }
        int[] stars = new int[4];
        String[] keys = {"asr_score", "asr_manual_score", "direct_manual_score", "purple_direct_manual_score"};
        for (JsonObject row : Api.filter(api.table("stars"), x -> Api.s(x, "user_id").equals(Api.s(st, "id")))) {
            for (int k = 0; k < 4; k++) stars[k] += Api.i(row, keys[k], 0);
        }
        int finished = Api.filter(api.table("scores"), x -> Api.s(x, "user_id").equals(Api.s(st, "id")) && Api.i(x, "is_finish", 0) == 1).size();
        StringBuilder html = new StringBuilder();
        JsonObject klass = api.find("classes", "id", Api.s(st, "class_id"));
        html.append("<p>").append(esc(Api.s(st, "nick_name"))).append(" · ").append(klass == null ? "" : esc(Api.s(klass, "name"))).append("</p>")
                .append("<table border=1 cellpadding=4><tr><th>蓝星</th><th>黄星</th><th>红星</th><th>紫星</th><th>完成图景</th></tr><tr>");
        for (int n : stars) html.append("<td>").append(n).append("</td>");
        html.append("<td>").append(finished).append("</td></tr></table><h3>游戏记录</h3><ul>");
        for (JsonObject rec : Api.filter(api.table("game_records"), x -> Api.s(x, "user_id").equals(Api.s(st, "id")))) {
            html.append("<li>").append(esc(Api.s(rec, "created"))).append(": ").append(Api.s(rec, "correct_num")).append("/")
                    .append(Api.s(rec, "total")).append(Api.i(rec, "is_passed", 0) == 1 ? " ✓" : "").append("</li>");
        }
        html.append("</ul><h3>报告</h3><ul>");
        for (JsonObject b : Api.filter(api.table("bulletins"), x -> Api.s(x, "user_id").equals(Api.s(st, "id")))) {
            JsonObject file = api.find("files", "id", Api.s(b, "file_id"));
            html.append("<li>").append(file == null ? esc(Api.s(b, "name"))
                    : "<a href=\"" + api.server.fileUrl(file) + "\">" + esc(Api.s(b, "name")) + "</a>").append("</li>");
        }
        return page("学生报告", html.append("</ul>").toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
