/*
 * Shows four star counters (machine, teacher, manual and purple manual), each with a GIF icon, a
 * count text and a container row. The two-argument constructor inflates the layout into this view
 * and binds the fields through ButterKnife, so the setters only work on an instance built by a
 * constructor. setScores stores the values and sets visibility and text. The getters and getTotal
 * read the stored ints. setSpeakScore narrows the view to the manual row. setHeartbeat,
 * setStarSize and setStarTextSize restyle all four stars alike.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

import pl.droidsonroids.gif.GifImageView;

public class ChildScoreView extends RelativeLayout {

    @BindView(R2.id.iv_star_machine)
    GifImageView ivStarMachine;
    @BindView(R2.id.tv_star_count_machine)
    TextView tvStarCountMachine;
    @BindView(R2.id.ll_star_machine)
    LinearLayout llStarMachine;
    @BindView(R2.id.iv_star_teacher)
    GifImageView ivStarTeacher;
    @BindView(R2.id.tv_star_count_teacher)
    TextView tvStarCountTeacher;
    @BindView(R2.id.ll_star_teacher)
    LinearLayout llStarTeacher;
    @BindView(R2.id.iv_star_manual)
    GifImageView ivStarManual;
    @BindView(R2.id.tv_star_count_manual)
    TextView tvStarCountManual;
    @BindView(R2.id.ll_star_manual)
    LinearLayout llStarManual;
    @BindView(R2.id.ll_purple_star_manual)
    LinearLayout llStarPurpleManual;
    @BindView(R2.id.iv_star_purple_manual)
    GifImageView ivStarPurpleManual;
    @BindView(R2.id.tv_star_count_purple_manual)
    TextView tvStarCountPurpleManual;
    @BindView(R2.id.ll_score_view)
    LinearLayout llScoreView;
    /**
     * Last values given to setScores or setSpeakScore. The getters and getTotal read these, not
     * the text views.
     */
    private int machineScore;
    private int teacherScore;
    private int manualScore;
    private int purpleManualScore;
    /**
     * The two-argument constructor inflates the layout and binds views; the one-argument
     * constructor delegates to it.
     */
    private View rootView;

    public ChildScoreView(Context context) {
        this(context, null);
    }

    public void setScores(int machineScore, int teacherScore, int manualScore, int purpleManualScore) {
        this.machineScore = machineScore;
        this.teacherScore = teacherScore;
        this.manualScore = manualScore;
        this.purpleManualScore = purpleManualScore;

        // The machine row needs a score above zero, while the other three also show at zero. Any
        // negative value hides its row: scores (0, 0, -1, 2) show only the teacher and purple
        // rows.
        llStarMachine.setVisibility(machineScore > 0 ? View.VISIBLE : View.GONE);
        llStarTeacher.setVisibility(teacherScore >= 0 ? View.VISIBLE : View.GONE);
        llStarManual.setVisibility(manualScore >= 0 ? View.VISIBLE : View.GONE);
        llStarPurpleManual.setVisibility(purpleManualScore >= 0 ? View.VISIBLE : View.GONE);

        // Counts are written even for hidden rows, so a negative value still ends up as text.
        tvStarCountMachine.setText(String.valueOf(machineScore));
        tvStarCountTeacher.setText(String.valueOf(teacherScore));
        tvStarCountManual.setText(String.valueOf(manualScore));
        tvStarCountPurpleManual.setText(String.valueOf(purpleManualScore));
    }

    public void setStarSize(int widthSize, int heightSize) {
        // Each icon gets a new params object of its own, which replaces what the inflated layout
        // gave it, so any margin or weight set there no longer applies.
        LinearLayout.LayoutParams machineParams = new LinearLayout.LayoutParams(widthSize, heightSize);
        ivStarMachine.setLayoutParams(machineParams);
        LinearLayout.LayoutParams manualParams = new LinearLayout.LayoutParams(widthSize, heightSize);
        ivStarManual.setLayoutParams(manualParams);
        LinearLayout.LayoutParams teacherParams = new LinearLayout.LayoutParams(widthSize, heightSize);
        ivStarTeacher.setLayoutParams(teacherParams);
        LinearLayout.LayoutParams purpleManualParams = new LinearLayout.LayoutParams(widthSize, heightSize);
        ivStarPurpleManual.setLayoutParams(purpleManualParams);
    }

    public ChildScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the layout's views to this view and returns this
        // view, so ButterKnife then finds the ids within it. Every bound field stays null until
        // this runs.
        rootView = LayoutInflater.from(context).inflate(R.layout.score_view_child, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * getDirect reads manualScore, which setSpeakScore writes as well.
     */
    public int getDirect() {
        return manualScore;
    }

    public int getMachine() {
        return machineScore;
    }

    public View getMachineScoreView() {
        return ivStarMachine;
    }

    public View getManualScoreView() {
        return ivStarManual;
    }

    public int getPurpleDirect() {
        return purpleManualScore;
    }

    public View getPurpleManualScoreView() {
        return ivStarPurpleManual;
    }

    public int getTeacher() {
        return teacherScore;
    }

    public View getTeacherScoreView() {
        return ivStarTeacher;
    }

    /**
     * Only positive scores count, so zeros and the negatives that hide rows add nothing: scores 3,
     * -1, 2 and 0 give 5.
     */
    public int getTotal() {
        int total = 0;
        if (machineScore > 0) {
            total += machineScore;
        }
        if (teacherScore > 0) {
            total += teacherScore;
        }
        if (manualScore > 0) {
            total += manualScore;
        }
        if (purpleManualScore > 0) {
            total += purpleManualScore;
        }
        return total;
    }

    public void setHeartbeat(boolean highlight) {
        LogUtils.log("星星闪动的效果-------" + highlight);
        // highlight picks each star's _anim drawable, otherwise its _for_asr one. The drawable is
        // set as the background, not as the image source.
        ivStarMachine.setBackgroundResource(highlight ? R.drawable.icon_star_blue_anim : R.drawable.icon_star_blue_for_asr);
        ivStarTeacher.setBackgroundResource(highlight ? R.drawable.icon_star_yellow_anim : R.drawable.icon_star_yellow_for_asr);
        ivStarManual.setBackgroundResource(highlight ? R.drawable.icon_star_red_anim : R.drawable.icon_star_red_for_asr);
        ivStarPurpleManual.setBackgroundResource(highlight ? R.drawable.icon_star_purple_anim : R.drawable.icon_star_purple_for_asr);
    }

    public void setSpeakScore(int score) {
        // Only manualScore is updated here. The other stored scores stay, so getTotal still adds
        // any positive machine, teacher or purple value even though their rows are hidden.
        llStarMachine.setVisibility(GONE);
        llStarTeacher.setVisibility(GONE);
        llStarPurpleManual.setVisibility(GONE);
        llStarManual.setVisibility(VISIBLE);
        this.manualScore = score;
        tvStarCountManual.setText(String.valueOf(score));
    }

    public void setStarTextSize(float sz) {
        // setTextSize(float) takes scaled pixels, so sz follows the user's font scale.
        tvStarCountMachine.setTextSize(sz);
        tvStarCountManual.setTextSize(sz);
        tvStarCountTeacher.setTextSize(sz);
        tvStarCountPurpleManual.setTextSize(sz);
    }
}
