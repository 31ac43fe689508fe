/*
 * Shows the image URLs passed in the launching intent as swipeable pages in a ViewPager, with a
 * CirclePageIndicator kept in step through onPageSelected. start() puts the list under the
 * "urlList" extra, initData reads it back, and onCreate builds a LandscapeImageViewerAdapter from
 * it after super.onCreate returns. The close view and taps on the root layout finish the activity.
 * The download view draws the container into a bitmap, writes it under the app image directory and
 * asks the media scanner to index it. Both buttons get a 20-pixel touch margin through a posted
 * TouchDelegate.
 */
package com.telritra.android.maker.widget.imagerviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.widget.indicator.CirclePageIndicator;
import com.telritra.android.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description 自定义横屏图片查看大图
 */
public class CusLandscapeImageViewerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.fl_contain_view)
    FrameLayout mFlContainView;
    @BindView(R.id.view_download)
    View mViewDownload;
    @BindView(R.id.view_close)
    View mViewClose;
    @BindView(R.id.vp_image_viewer)
    ViewPager mVpImageViewer;
    @BindView(R.id.page_indicator)
    CirclePageIndicator mPageIndicator;

    private LandscapeImageViewerAdapter adapter;
    private List<String> imageUrls;

    /**
     * The list travels as a string-array-list extra, so callers pass an ArrayList, and the
     * "urlList" key must match the one read in initData.
     */
    public static void start(Context context, ArrayList<String> urlList) {
        Intent starter = new Intent(context, CusLandscapeImageViewerActivity.class);
        starter.putStringArrayListExtra("urlList", urlList);
        context.startActivity(starter);
    }

    /**
     * Draws v as it currently looks into a new RGB_565 bitmap, which stores no alpha. The two
     * buttons are set to GONE first and stay hidden until the download handler makes them visible
     * again after saving. v must already be laid out, since a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    private Bitmap captureView(View v){
        // 保存bitmap时，不显示"保存"和关闭按钮
        mViewDownload.setVisibility(View.GONE);
        mViewClose.setVisibility(View.GONE);
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        v.draw(c);
        return screenshot;
    }

    /**
     * 扩大View的触摸和点击范围
     * @param view 需要扩大的View
     * @param expandHeight 每个方向需要扩大的距离
     */
    public static void enlargeClickArea(final View view, final int expandHeight) {
        if (view != null) {
            final View parent = (View) view.getParent();    //扩大的区域在其父布局范围内生效
            // Posting defers the work until after the current layout pass, so getHitRect returns
            // real bounds in the parent's coordinates. For example, a 40x40 view at (100,100) with
            // a margin of 20 gets the hit area (80,80)-(160,160). A view holds only one
            // TouchDelegate, so each call replaces the parent's previous one.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);
                    bounds.left -= expandHeight;
                    bounds.top -= expandHeight;
                    bounds.right += expandHeight;
                    bounds.bottom += expandHeight;

                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    parent.setTouchDelegate(touchDelegate);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cus_landscape_image_viewer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This is null when the activity was started without the "urlList" extra, and onCreate
        // then leaves the pager without an adapter.
        imageUrls = getIntent().getStringArrayListExtra("urlList");
    }

    @Override
    protected void initListeners() {
        // Taps on the root that no child consumes close the viewer.
        mLlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = CusLandscapeImageViewerActivity.this;
                // 保存bitmap到本地的文件名
                final String fileNameFormat = "子题_上传型_%s.png";
                // The timestamp goes down to the second, so two saves within the same second
                // produce the same file name.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
                String fileName = String.format(fileNameFormat, timestamp);
                // This is plain concatenation, so getImageDir must end with a path separator.
                String filePath = AppContext.getInstance().getImageDir() + fileName;
                Bitmap bitmap = captureView(mFlContainView);
                FileUtils.saveBitmap(bitmap, filePath);
                // Lets the system gallery index the new file.
                ImageUtils.scanMediaFile(context, filePath);
                ToastUtils.showShortToast(context, "图片已保存到手机相册!");

                // Restores the buttons that captureView hid before drawing.
                mViewDownload.setVisibility(View.VISIBLE);
                mViewClose.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // imageUrls is read right after super.onCreate, so the pager is set up only if initData
        // has filled it by then.
        if (imageUrls != null) {
            adapter = new LandscapeImageViewerAdapter(imageUrls);
            mVpImageViewer.setAdapter(adapter);
            mVpImageViewer.addOnPageChangeListener(this);
            mPageIndicator.setPageCount(imageUrls.size());
            // Starts at page 0, matching the ViewPager's default item; later changes arrive
            // through onPageSelected.
            mPageIndicator.setCurrentPage(0);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPageIndicator.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The margin is in pixels, not density-independent units.
        enlargeClickArea(mViewDownload, 20);
        enlargeClickArea(mViewClose, 20);
    }
}
