/*
 * Groups four static methods: notifySubmit, notifySubmitWithUpload, notifyDismiss and
 * notifyCancel. Each takes a ScoreSettingDialog.ScoreSettingListener as its first argument, and
 * the two submit variants also take the submission values.
 */
package com.telritra.android.maker.widget;

import java.util.List;

public final class ScoreSettingActionsKt {
    public static void notifySubmit(ScoreSettingDialog.ScoreSettingListener listener, int score, String voicePath) {
    }

    public static void notifySubmitWithUpload(ScoreSettingDialog.ScoreSettingListener listener, int score, List answers, String remark) {
    }

    public static void notifyDismiss(ScoreSettingDialog.ScoreSettingListener listener) {
    }

    public static void notifyCancel(ScoreSettingDialog.ScoreSettingListener listener) {
    }
}
