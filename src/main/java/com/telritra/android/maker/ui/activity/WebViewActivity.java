package com.telritra.android.maker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.ProgressWebView;
import com.telritra.android.ui.activity.BaseActivity;

/**
 * Plain web page screen: the guide bar shows the title passed by the caller and goes back, the
 * web view loads the url passed by the caller (the privacy agreement, a student's report page).
 */
public class WebViewActivity extends BaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    @BindView(R.id.guideBar)
    GuideBar guideBar;
    @BindView(R.id.web_view)
    ProgressWebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        guideBar.setOnCenterTitle(getIntent().getStringExtra(KEY_TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pages followed inside the view go back first, then the screen closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
