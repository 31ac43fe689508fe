/*
 * Tracks the recording dialog in one static field: showRecording replaces a showing dialog with a
 * new non-cancelable one built from the dialog_recording layout, and dismissRecording closes it.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telritra.android.maker.R;
import com.telritra.android.ui.activity.BaseActivity;

public class RecordingDialogs {
    private static Dialog recordingDialog;

    public RecordingDialogs() {
    }

    /**
     * 取消录音窗口
     */
    public static void dismissRecording() {
        // The field is cleared only when the dialog was still showing; a hidden dialog stays
        // referenced until the next showRecording replaces it.
        if (null != recordingDialog) {
            if (recordingDialog.isShowing()) {
                recordingDialog.dismiss();
                recordingDialog = null;
            }
        }
    }

    /**
     * 录音窗口显示
     */
    public static Dialog showRecording(Context context) {
        // Returns null without showing anything for a null context or for an Activity that is
        // destroyed (API 17 and later) or finishing (earlier); the context must be a BaseActivity
        // because it is cast.
        if (context == null
                || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ? ((BaseActivity) context)
                .isDestroyed() : ((BaseActivity) context).isFinishing())) {
            return null;
        }

        if (null != recordingDialog) {
            if (recordingDialog.isShowing()) {
                recordingDialog.dismiss();
                recordingDialog = null;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_recording, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        recordingDialog = new Dialog(context, R.style.recording_dialog);
        recordingDialog.setCancelable(false);// 是否可点击 返回键取消
        recordingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams lp = recordingDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        recordingDialog.show();
        return recordingDialog;
    }

}
