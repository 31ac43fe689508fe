/*
 * Overlays answer-check markers on a frame, one inflated item per rectangle, sized and placed by
 * the rectangle. showAnswers stores the numbering flag, adds a correct-answer item for each
 * rectangle in the right list while counting up nextNumber, and then adds an error item for each
 * rectangle in the wrong list.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telritra.android.maker.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class CheckAnswerView extends FrameLayout {
    private boolean numbered;
    /**
     * Label for the next correct region, starting at 1 and raised by showAnswers after each one.
     * It is never reset, so a second call keeps counting and adds views on top of the earlier
     * ones.
     */
    int nextNumber = 1;

    public CheckAnswerView(@NonNull Context context) {
        super(context);
    }

    private View addErrorItem(Rect rect) {
        // Inflating with a null parent drops the root's layout_ attributes, so size and position
        // come only from the params built from rect.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.check_answer_error_item, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(),
                rect.height());
        view.setLayoutParams(layoutParams);
        // The margins still apply after setLayoutParams because the view holds this same params
        // object. rect.left and rect.top become the offset from the frame's top-left corner.
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        addView(view);
        return view;
    }

    private View addRightItem(Rect rect) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.check_answer_right_item, null);
        PercentRelativeLayout rlOrder = view.findViewById(R.id.rl_order);
        TextView tvNum = view.findViewById(R.id.tv_num);
        String number = nextNumber + "";
        // 25 px is converted with pxToSp, and setTextSize then reads the result as scaled pixels.
        tvNum.setTextSize(pxToSp(getContext(), 25));
        // INVISIBLE rather than GONE keeps the badge's space when numbering is off, and the text
        // then shows "1".
        rlOrder.setVisibility(numbered ? View.VISIBLE : View.INVISIBLE);
        tvNum.setText(numbered ? number : "1");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rect.width(),
                rect.height());
        view.setLayoutParams(layoutParams);
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        addView(view);
        return view;
    }

    public CheckAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static int pxToSp(Context context, float px) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds half up: 25 px at a scaledDensity of 2.0 gives
        // 12.5 + 0.5 = 13.
        return ((int) (px / fontScale + 0.5f));
    }

    public void showAnswers(List<Rect> rightRegions, List<Rect> wrongRegions, boolean numberOrder) {
        numbered = numberOrder;
        for (Rect r : rightRegions) {
            addRightItem(r);
            nextNumber++;
        }
        for (Rect r : wrongRegions) {
            addErrorItem(r);
        }
    }
}
