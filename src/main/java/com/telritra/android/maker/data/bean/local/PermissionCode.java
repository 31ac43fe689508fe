/*
 * Lists seven permissions, each bound to a colon-separated code string. toString returns that code
 * instead of the constant name, so concatenation or String.valueOf yields a value such as
 * app:topic:create.
 */
package com.telritra.android.maker.data.bean.local;

public enum PermissionCode {
    CREATE_TOPIC("app:topic:create"),
    MANAIAL_SCORE("app:scene:manual-score"),
    TOPIC_FINISH("app:scene:save-topic-is-finish"),
    CONFIRM_SCENE_GROUP("app:scene:confirm-scene-group"),
    RESET_SCENE_GROUP("app:scene:reset-scene-group"),
    RESET_FACE_INFO("app:face:delete-student-person"),
    COLLECT_FACE_INFO("app:face:collect-student-face");
    private final String code;

    PermissionCode(String code) {
        this.code = code;
    }

    /**
     * name() still returns the constant name, such as CREATE_TOPIC, so code that needs the
     * permission string must use toString, not name.
     */
    @Override
    public String toString() {
        return code;
    }
}
