/*
 * Shows a full-screen white dialog that holds the app until the user answers a multiplication
 * question on an on-screen keypad. onCreate prepares the window and the bound views and makes the
 * question panel transparent, and tapping the unlock entry fades the panel in. Each key tap
 * appends a digit, and once the typed text is as long as the expected product it is judged. A
 * match dismisses the dialog through ForbiddenDialogManager and posts an unlock event, while a
 * miss shows a wrong icon and then a new question. A second back press within 1200 ms exits the
 * process.
 */
package com.telritra.android.maker.widget.settings;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.ForbiddenDialogManager;

import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class ForbiddenDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_number_0)
    TextView tvNum0;
    @BindView(R.id.tv_number_1)
    TextView tvNum1;
    @BindView(R.id.tv_number_2)
    TextView tvNum2;
    @BindView(R.id.tv_number_3)
    TextView tvNum3;
    @BindView(R.id.tv_number_4)
    TextView tvNum4;
    @BindView(R.id.tv_number_5)
    TextView tvNum5;
    @BindView(R.id.tv_number_6)
    TextView tvNum6;
    @BindView(R.id.tv_number_7)
    TextView tvNum7;
    @BindView(R.id.tv_number_8)
    TextView tvNum8;
    @BindView(R.id.tv_number_9)
    TextView tvNum9;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.iv_wrong)
    ImageView ivWrong;
    @BindView(R.id.cl_calculation)
    ConstraintLayout clCalculation;
    @BindView(R.id.ll_unlock)
    LinearLayout llUnlock;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    // 记录上次按返回的时间
    private long lastBackPressTime = 0;

    // 当前问题的参数
    private int firstFactor;
    private int secondFactor;
    /**
     * Product of the two factors as decimal text; its length decides when onClickNumber judges the
     * input. For example, 7 x 8 gives "56", judged after two taps, while 1 x 3 gives "3", judged
     * after one.
     */
    private String expectedAnswer;

    public ForbiddenDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);

    }

    /**
     * 生成新的两个随机数（1~10）并显示问题
     */
    private void generateQuestion() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so adding 1 gives factors from 1 to 10 and products from 1 to
        // 100, which are one to three digits long.
        firstFactor = random.nextInt(10) + 1;
        secondFactor = random.nextInt(10) + 1;
        tvContent.setText(String.format(Locale.getDefault(), "%d x %d = ", firstFactor, secondFactor));
        expectedAnswer = String.valueOf(firstFactor * secondFactor);
    }

    /**
     * 答错时显示错误图标，0.4秒后自动换题
     */
    private void showWrongAnswer() {
        // Clearing the input first means the next taps start a fresh answer; the question itself
        // only changes when the fade-in ends.
        etAnswer.setText("");
        ivWrong.setAlpha(0f);
        ivWrong.setVisibility(View.VISIBLE);
        ivWrong.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                    }

                    public void onAnimationCancel(Animator animation) {
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }

                    // Runs after the 400 ms fade-in, so the wrong icon stays on screen that long
                    // before a new question replaces the old one and the icon is hidden again.
                    public void onAnimationEnd(Animator animator) {
                        // 动画结束，换新题，隐藏错误图标
                        generateQuestion();
                        ivWrong.setVisibility(View.GONE);
                    }
                });
    }


    public void setUnlocked(boolean unlocked) {
        // Views are bound only in onCreate, so a call made before the dialog is created changes
        // nothing. A true value shows the unlock entry and hides the tips, and a false value does
        // the reverse.
        if (llUnlock != null) {
            llUnlock.setVisibility(unlocked ? View.VISIBLE : View.GONE);
            tvTips.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 1200 ms after the last, only records the time and shows
        // a toast; a press within 1200 ms ends the whole process. For example, presses at 0 and
        // 900 ms exit, while presses at 0 and 1500 ms only toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 1200) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShortToast(getContext(), "再按一次退出程序!");
        } else {
            System.exit(0);
        }
    }

    @OnClick({R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4, R.id.tv_number_5,
            R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9})
    public void onClickNumber(TextView textView) {
        // Digits are appended as text, so the input only grows until it reaches the expected
        // length and is judged.
        etAnswer.setText(etAnswer.getText().toString() + textView.getText().toString());
        // Length, not value, triggers the check, so a wrong first digit of "56" still waits for a
        // second tap before the error shows.
        if (etAnswer.getText().toString().length() == expectedAnswer.length()) {
            if (etAnswer.getText().toString().equals(expectedAnswer)) {
                ForbiddenDialogManager.getInstance().dismiss();
                EventBus.getDefault().post(new BaseEvent(EventCodes.FORBIDDEN_UNLOCKED, null));
            } else {
                showWrongAnswer();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // requestWindowFeature must run before content is set, so the window setup comes ahead
            // of setContentView; failures here are ignored.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout mode exists only from Android P (API 28), so only there is the layout extended
        // into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_forbidden, null);
        setContentView(view);
        // Binding must follow setContentView because it looks up views inside the inflated layout;
        // every field used below depends on it.
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCanceledOnTouchOutside(false);
        // The field is disabled so that its text only comes from the keypad buttons.
        etAnswer.setEnabled(false);
        // The panel starts fully transparent so that showCalculation can fade it from 0 to 1.
        clCalculation.setAlpha(0f);

        // A question is generated here only when the layout already shows the panel as visible.
        if (clCalculation.getVisibility() == View.VISIBLE) {
            generateQuestion();
        }
    }

    /**
     * 点击解锁入口后显示问题区域，并按0.4秒动画显现。
     */
    @OnClick({R.id.ll_unlock})
    public void showCalculation() {
        // Visibility is set before animating in case the layout hides the panel; the alpha then
        // goes from the 0 set in onCreate to 1 over 400 ms.
        clCalculation.setVisibility(View.VISIBLE);
        clCalculation.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(null);
    }
}
