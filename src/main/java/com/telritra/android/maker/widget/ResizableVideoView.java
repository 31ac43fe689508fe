/*
 * Replaces VideoView's measuring so the view takes the size its parent offers instead of a size
 * fitted to the video's aspect ratio.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ResizableVideoView extends VideoView {

    public ResizableVideoView(Context context) {
        super(context);
    }


    public ResizableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and returns the current
        // size only when the spec is unspecified.
        int width = getDefaultSize(getWidth(), widthMeasureSpec);
        int height = getDefaultSize(getHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
