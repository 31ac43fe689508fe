/*
 * Lets the user pick a rating from zero to three stars in a centred dialog, and hands the chosen
 * value to a ScoreSelectListener on confirm. The score field is shared by the star tap handlers,
 * updateStars and the confirm handler. Each star tap sets score and repaints all three stars.
 * Confirm dismisses the dialog and then reports the score, which is still 0 if no star was tapped.
 * Cancel only dismisses and makes no callback.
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

import com.telritra.android.maker.R;

public class ScoreForT3OrT6Dialog extends Dialog {
    View cancelButton;
    View sureButton;
    ImageView starOne;
    ImageView starTwo;
    ImageView starThree;
    /**
     * showCancelable does not reset this field, so showing the same instance again keeps the last
     * pick.
     */
    int score = 0;
    private ScoreSelectListener listener;

    public ScoreForT3OrT6Dialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }


    /**
     * Every star is first reset to gray, then the first n stars turn red. For score 2, stars one
     * and two turn red and star three stays gray; any value outside 1 to 3 leaves all three gray.
     */
    private void updateStars(int score) {
        starOne.setBackgroundResource(R.drawable.icon_star_gray);
        starTwo.setBackgroundResource(R.drawable.icon_star_gray);
        starThree.setBackgroundResource(R.drawable.icon_star_gray);
        if (score == 0) {//0颗星
        } else if (1 == score) {//1颗星
            starOne.setBackgroundResource(R.drawable.icon_star_red);
        } else if (2 == score) {//2颗星
            starOne.setBackgroundResource(R.drawable.icon_star_red);
            starTwo.setBackgroundResource(R.drawable.icon_star_red);
        } else if (score == 3) {//3颗星
            starOne.setBackgroundResource(R.drawable.icon_star_red);
            starTwo.setBackgroundResource(R.drawable.icon_star_red);
            starThree.setBackgroundResource(R.drawable.icon_star_red);
        }
    }

    public void showDefault(ScoreSelectListener listener) {
        showCancelable(listener, true);
    }

    /**
     * Only outside taps follow the flag here; setCancelable is not called, so the back key keeps
     * the Dialog default.
     */
    public void showCancelable(ScoreSelectListener listener, boolean cancelable) {
        this.listener = listener;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(cancelable);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_score_for_t3_or_t6);
        cancelButton = findViewById(R.id.btn_cancel);
        sureButton = findViewById(R.id.btn_sure);
        starOne = findViewById(R.id.iv_star1);
        starTwo = findViewById(R.id.iv_star2);
        starThree = findViewById(R.id.iv_star3);

        updateStars(score);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closed. With a null listener, confirm only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onScoreSelected(score);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        starOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 1;
                updateStars(1);
            }
        });
        starTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 2;
                updateStars(2);
            }
        });
        starThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                score = 3;
                updateStars(3);
            }
        });
    }

    /**
     * Receives the value 0 to 3 when the user confirms.
     */
    public interface ScoreSelectListener {
        void onScoreSelected(int score);
    }
}
