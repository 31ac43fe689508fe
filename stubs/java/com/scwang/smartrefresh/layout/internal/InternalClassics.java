// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls; not the library itself.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/** A header/footer row with one centred title line that tells the pull state. */
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {
    protected TextView mTitleText;

    public InternalClassics(Context context) {
        this(context, null);
    }

    public InternalClassics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lp);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** Title text size in sp. */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        return self();
    }

    @Override
    public View getView() {
        return this;
    }

    /** colors[0] is the background, colors[1] the text. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }
}
