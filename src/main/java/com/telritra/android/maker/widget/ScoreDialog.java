/*
 * Shows a three-star rating dialog: tapping star n sets score to n and repaints the stars, and
 * confirm reports the score only when at least one star is chosen. showScoreDialog stores the
 * callback, centers the window, sets whether an outside touch closes it, and shows it. score is an
 * instance field and only a star tap changes it, so reusing one instance keeps the last choice.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;

/**
 * 评分对话框
 * 评分星星选择对话框
 */

public class ScoreDialog extends Dialog {

    ImageView star1, star2, star3;

    /**
     * Holds 0 until a star is tapped; the star handlers only ever set 1, 2 or 3.
     */
    int score = 0;

    View cancelButton, confirmButton;

    private OnScoreSelectedListener listener;

    public ScoreDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }


    /**
     * Resets all three stars to gray, then fills the first n in yellow. For example, 2 turns star1
     * and star2 yellow and leaves star3 gray; 0 or any value outside 1 to 3 leaves all three gray.
     */
    private void updateStars(int score) {
        star1.setBackgroundResource(R.drawable.icon_star_gray);
        star2.setBackgroundResource(R.drawable.icon_star_gray);
        star3.setBackgroundResource(R.drawable.icon_star_gray);
        if (score == 0) {
        } else if (1 == score) {
            star1.setBackgroundResource(R.drawable.icon_star_yellow);
        } else if (2 == score) {
            star1.setBackgroundResource(R.drawable.icon_star_yellow);
            star2.setBackgroundResource(R.drawable.icon_star_yellow);
        } else if (score == 3) {
            star1.setBackgroundResource(R.drawable.icon_star_yellow);
            star2.setBackgroundResource(R.drawable.icon_star_yellow);
            star3.setBackgroundResource(R.drawable.icon_star_yellow);
        }
    }

    public void showWithListener(OnScoreSelectedListener callback) {
        showScoreDialog(callback, true);
    }

    /**
     * Only outside-touch dismissal depends on cancelable; setCancelable is not called, so the back
     * key keeps its default behavior.
     */
    public void showScoreDialog(OnScoreSelectedListener callback, boolean cancelable) {
        this.listener = callback;
        Window window = getWindow();
        // A fresh LayoutParams replaces the window's attributes with defaults, except for the
        // centered gravity.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(cancelable);
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_score_for_t3_or_t6);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_sure);
        star1 = findViewById(R.id.iv_star1);
        star2 = findViewById(R.id.iv_star2);
        star3 = findViewById(R.id.iv_star3);

        // Paints the stars for the current score, which is 0 on a new instance, so all three start
        // gray.
        updateStars(score);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // score is only ever 0 to 3; 0 means no star is selected yet, so prompt instead of
                // confirming.
                if (score <= 0) {
                    ToastUtils.showShortToast(v.getContext(), "请评分");
                    return;
                }
                // The dialog is dismissed before the listener receives the score.
                dismiss();
                if (listener != null) {
                    listener.onScoreConfirmed(score);
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 1;
                updateStars(score);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 2;
                updateStars(score);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 3;
                updateStars(score);
            }
        });
    }

    public interface OnScoreSelectedListener {
        public void onScoreConfirmed(int score);
    }

}
