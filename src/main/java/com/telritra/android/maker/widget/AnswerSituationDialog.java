/*
 * Shows a centered dialog with three radio choices and cancel, confirm and reset actions, and
 * reports the user's choice to a listener as an integer code. Callers set the answer state, reset
 * count and listener before showing it. Each show() then writes the reset-count text and checks
 * the radio that matches the stored state. The state going in is 0, 1 or 2, but the codes coming
 * out are 1, 2 or 3 for the same radios, and 4 for reset.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telritra.android.maker.R;
import com.telritra.android.util.ToastUtils;

public class AnswerSituationDialog extends Dialog {


    private TextView resetCountView;
    private RadioGroup answerGroup;
    private AnswerSituationDialog.OnAnswerSelectedListener listener;
    private int resetCount = 0;
    private int answerState = 0;

    public AnswerSituationDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Maps the stored state to a radio: 0 checks lock, 1 checks open and 2 checks stat. Any other
     * value leaves the group's current check unchanged. It reads answerGroup, so it can only run
     * after onCreate has inflated the layout.
     */
    private void syncRadioChecked() {
        switch (answerState) {
            case 0:
                answerGroup.check(R.id.dialog_answer_situation_group_lock);
                break;
            case 1:
                answerGroup.check(R.id.dialog_answer_situation_group_open);
                break;
            case 2:
                answerGroup.check(R.id.dialog_answer_situation_group_stat);
                break;
        }
    }

    // 根据RadioGroup选项返回对应标识
    private int getSelectedSituation(RadioGroup group) {
        // Codes are one higher than the matching answerState values; for example, the open radio
        // gives 2 here but is checked from state 1.
        int id = group.getCheckedRadioButtonId();
        if (R.id.dialog_answer_situation_group_lock == id) {
            return 1;
        } else if (R.id.dialog_answer_situation_group_open == id) {
            return 2;
        } else if (R.id.dialog_answer_situation_group_stat == id) {
            return 3;
        }
        // No radio is checked, as happens after clearCheck on a confirmed dialog whose state is
        // outside 0..2.
        return -1;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * With no listener set, confirm only closes the dialog, and the check stays in place.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onSituationSelected(getSelectedSituation(answerGroup));
            // Clears the check so that a later show whose state matches no radio starts with
            // nothing selected instead of the last confirmed choice.
            answerGroup.clearCheck();
        }
        dismiss();
    }

    /**
     * With a listener and a zero reset count, a toast is shown and the dialog stays open.
     * Otherwise code 4 is reported and the dialog closes. Without a listener the dialog closes
     * whatever the count is.
     */
    private void onResetClicked(View view) {
        if (listener != null) {
            if (resetCount == 0) {
                ToastUtils.showShortToast(view.getContext(), "无可重置次数");
                return;
            }
            listener.onSituationSelected(4);
        }
        dismiss();
    }

    private void configureDialog() {
        setCancelable(true);
        // Back dismisses the dialog, but touches outside it are ignored.
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        // Inflated with no parent, so the root's own layout params are not applied; sizing comes
        // from applyWindowLayout.
        View view = getLayoutInflater().inflate(R.layout.dialog_answer_situation, null);
        resetCountView = view.findViewById(R.id.dialog_answer_situation_reset_txt);
        answerGroup = view.findViewById(R.id.dialog_answer_situation_group);

        view.findViewById(R.id.dialog_answer_situation_cancel_txt)
                .setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.dialog_answer_situation_confirm_txt)
                .setOnClickListener(this::onConfirmClicked);
        view.findViewById(R.id.dialog_answer_situation_reset_txt)
                .setOnClickListener(this::onResetClicked);
        return view;
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Window width is a third of the screen width; for example, a 1080-pixel-wide display
        // gives a 360-pixel dialog.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels / 3;
        window.setAttributes(params);
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public void setListener(OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

    public void setResetCount(int resetCount) {
        this.resetCount = resetCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureDialog();
        View contentView = createContentView();
        setContentView(contentView);
        // After setContentView: installing the content resets a floating window to wrap content.
        applyWindowLayout();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which assigns resetCountView and
        // answerGroup. Updating the views before this call would dereference null fields.
        super.show();
        // For example, a reset count of 3 produces "可重置 3".
        String countText = String.format("可重置 %s", resetCount);
        resetCountView.setText(countText);
        syncRadioChecked();
    }


    /**
     * Receives 1 to 3 for the chosen radio, -1 when nothing is checked, and 4 for reset.
     */
    public interface OnAnswerSelectedListener {
        /**
         * 选择当前状态
         */
        void onSituationSelected(int answerState);
    }
}
