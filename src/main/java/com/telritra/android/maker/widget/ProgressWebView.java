/*
 * Wraps a WebView with a thin horizontal progress bar added as a child at the top, and reports
 * page completion and scrolling to optional listeners. A chrome client installed by both
 * constructors drives the bar from load progress, and onScrollChanged keeps the bar pinned to the
 * visible top as the content scrolls. The bar is shown during loading only after
 * setShowProgress(true) has been called.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden and the loaded listener, if any, is told; below 100 the bar
            // is shown and advanced only when showProgress is on, and otherwise it stays hidden.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
                if (loadedListener != null) {
                    loadedListener.onPageLoaded();
                }
            } else {
                if (showProgress) {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(GONE);
                }

            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private ProgressBar progressBar;
    private boolean showProgress = false;
    private LoadedListener loadedListener;
    private ScrollChangedListener scrollListener;

    public interface ScrollChangedListener {
        void onScrolled(int newX, int newY, int deltaX, int deltaY);
    }

    public interface LoadedListener {
        void onPageLoaded();
    }


    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
        initClients();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
        initClients();
    }

    private void initClients() {
        WebViewClient client = new WebViewClient();
        setWebViewClient(client);
        setWebChromeClient(new ProgressChromeClient());
    }

    private void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A full-width bar 5 px high, placed at x 0, y 0 in the WebView's absolute layout.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 5, 0, 0);
        progressBar.setLayoutParams(params);
        addView(progressBar);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar lives in content coordinates, so moving it to the scroll offset keeps it at the
        // top of what is on screen.
        AbsoluteLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Deltas are new minus old, so scrolling down 40 px reports a deltaY of 40.
            scrollListener.onScrolled(l, t, l - oldl, t - oldt);
        }
    }

    public void setLoadedListener(LoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void setOnScrollChangedListener(ScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

}
