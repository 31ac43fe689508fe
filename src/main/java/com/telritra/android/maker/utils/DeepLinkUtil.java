/*
 * Builds and parses the app's two deep-link forms, game?id=N and user?id=N&role=R. The parsers
 * share one procedure: strip all spaces, split at '?', require the host before it, split the rest
 * on '&', and take values from the parts containing "id=" or "role=". Any exception, such as from
 * a null link, a missing '?' or a non-numeric value, is caught and becomes false or null.
 * buildUserLink writes role codes in link form and parseUserRole maps them back.
 */
package com.telritra.android.maker.utils;

import android.text.TextUtils;

import com.telritra.android.maker.data.bean.network.GameChapter;

/**
 * deep link 格式：
 * <p>
 * game?id={id}
 * <p>
 * user?id=id&role={role}
 */

public class DeepLinkUtil {
    /**
     * 构造游戏跳转
     */
    public static String buildGameLink(GameChapter gameChapter) {
        // A chapter with id 12 gives "game?id=12"; a null chapter throws.
        String link =
                "game" + "?id=" + gameChapter.id;
        return link;
    }

    /**
     * 构造用户跳转
     */
    public static String buildUserLink(String id, int userRole) {
        // App role 1 becomes link role 5, 3 becomes 4 and 2 becomes 3. Any other role leaves role=
        // empty, which the user-link parsers then reject.
        String link =
                "user" + "?id=" + id +
                        "&role=" + (1 == userRole ? "5" : (3 == userRole ? "4" : (2 == userRole ? "3" : "")));
        return link;
    }

    /**
     * 是否为游戏链接
     */
    public static boolean isGameLink(String link) {
        try {
            link = link.replace(" ", "");
            // With no '?', the array has one element, so splitHost[1] below throws and the catch
            // turns that into false.
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("game")) {
                String[] splitFeature = splitHost[1].split("&");
                String result = null;
                for (String feature : splitFeature) {
                    // When several parts contain "id=", the last one wins, and every "id=" inside
                    // it is removed.
                    if (feature.contains("id=")) {
                        result = feature.replace("id=", "");
                    }
                }
                // Requires a positive integer id: "game?id=12" is true, while "game?id=0" and
                // "game?id=abc" are false.
                if (!TextUtils.isEmpty(result) && Integer.parseInt(result) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 解析游戏的id
     */
    public static String parseGameId(String link) {
        try {
            link = link.replace(" ", "");
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("game")) {
                String[] splitFeature = splitHost[1].split("&");
                String result = null;
                for (String feature : splitFeature) {
                    if (feature.contains("id=")) {
                        result = feature.replace("id=", "");
                    }
                }
                // Same checks as isGameLink, but the id is returned as text, so "game? id=12"
                // yields "12" once the space is stripped.
                if (!TextUtils.isEmpty(result) && Integer.parseInt(result) > 0) {
                    return result;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 是否为用户链接
     */
    public static boolean isUserLink(String link) {
        try {
            link = link.replace(" ", "");
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("user")) {
                String id = null;
                String role = null;

                String[] splitFeature = splitHost[1].split("&");
                for (String feature : splitFeature) {
                    // Tested before role=, so a part that contains both counts only as the id.
                    if (feature.contains("id=")) {
                        id = feature.replace("id=", "");
                    } else if (feature.contains("role=")) {
                        role = feature.replace("role=", "");
                    }
                }
                // Both values must be present and parse as int, but any sign is accepted, so
                // "user?id=-3&role=9" counts as a user link.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(role)) {
                    Integer.parseInt(id);
                    Integer.parseInt(role);
                    return true;
                }

            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 是否为id大于0且role为5的用户链接
     */
    public static boolean isUserLinkWithRoleFive(String link) {
        try {
            link = link.replace(" ", "");
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("user")) {
                String id = null;
                String role = null;

                String[] splitFeature = splitHost[1].split("&");
                for (String feature : splitFeature) {
                    if (feature.contains("id=")) {
                        id = feature.replace("id=", "");
                    } else if (feature.contains("role=")) {
                        role = feature.replace("role=", "");
                    }
                }
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(role)) {
                    int userId = Integer.parseInt(id);
                    int userRole = Integer.parseInt(role);
                    // Unlike isUserLink, this needs a positive id and a role of exactly 5:
                    // "user?id=7&role=5" is true and "user?id=7&role=4" is false.
                    if (userId > 0 && userRole == 5) {
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 返回用户id
     */
    public static String parseUserId(String link) {
        try {
            link = link.replace(" ", "");
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("user")) {
                String id = null;
                String role = null;

                String[] splitFeature = splitHost[1].split("&");
                for (String feature : splitFeature) {
                    if (feature.contains("id=")) {
                        id = feature.replace("id=", "");
                    } else if (feature.contains("role=")) {
                        role = feature.replace("role=", "");
                    }
                }
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(role)) {
                    Integer.parseInt(id);
                    Integer.parseInt(role);
                    // Returns the id text only when a role is also present and both values parse
                    // as integers.
                    return id;
                }

            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 返回用户角色，链接中的角色值3、4、5分别转换为2、3、1
     */
    public static String parseUserRole(String link) {
        try {
            link = link.replace(" ", "");
            String[] splitHost = link.split("\\?");

            if (splitHost[0].equals("user")) {
                String id = null;
                String role = null;

                String[] splitFeature = splitHost[1].split("&");
                for (String feature : splitFeature) {
                    if (feature.contains("id=")) {
                        id = feature.replace("id=", "");
                    } else if (feature.contains("role=")) {
                        role = feature.replace("role=", "");
                    }
                }
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(role)) {
                    Integer.parseInt(id);
                    Integer.parseInt(role);

                    // Reverses buildUserLink's mapping, so "user?id=7&role=5" yields "1". A role
                    // outside 3 to 5, such as 9, is returned unchanged.
                    if (role.equals("3")) {
                        role = String.valueOf(2);
                    } else if (role.equals("4")) {
                        role = String.valueOf(3);
                    } else if (role.equals("5")) {
                        role = String.valueOf(1);
                    }
                    return role;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

}
