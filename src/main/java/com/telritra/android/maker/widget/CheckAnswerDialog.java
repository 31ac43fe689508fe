/*
 * Shows a click-type sub-question's background image in a dialog, with rectangles marking the
 * icons of the chosen groups as right or wrong answers, and lets the user save a snapshot of it.
 * The dialog must be shown first so onCreate binds the views. showScene then waits for the
 * container's first layout, derives the scale from the container size over the decoded bitmap
 * size, and passes the selected ids through showSelectedGroups to drawAnswerRects, which hands the
 * scaled rectangles to CheckAnswerView. The download button hides both buttons through catchView,
 * draws the container into a bitmap, saves and media-scans it, then shows the buttons again.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckAnswerDialog extends Dialog {
    private CheckAnswerView answerView;
    private ImageView downloadButton;
    private ImageView closeButton;
    private RelativeLayout containerLayout;
    /**
     * Container size in pixels, read only after the container has been laid out in showScene.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Ratios of container size to background bitmap size, set in the layout callback of showScene;
     * they stay 0 until then, so drawAnswerRects must run after that callback or every rectangle
     * collapses to the origin.
     */
    private float scaleY;
    private float scaleX;
    private ImageView backgroundImage;

    public CheckAnswerDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Maps each icon's X/Y and X1/Y1 corners from bitmap pixels to container pixels. For example,
     * a 1080-wide container over a 2160-wide image gives scaleX 0.5, so an icon spanning x 400 to
     * 600 becomes a Rect from 200 to 300. RightIcon icons go to the right list, ErrorIcon icons to
     * the error list, and icons of any other type are dropped.
     */
    private void drawAnswerRects(List<IconGroup> selectedGroups, boolean isOrder) {
        List<Rect> rightRects = new ArrayList<>();
        List<Rect> errorRects = new ArrayList<>();
        for (IconGroup group : selectedGroups) {
            List<Icon> icons = group.getIcons();
            for (Icon icon : icons) {
                IconType iconType = icon.getIconType();
                String id = icon.getId();
                // The int cast truncates toward zero, so a scaled 200.9 becomes 200.
                int x1 = (int) (icon.getX() * scaleX);
                int y1 = (int) (icon.getY() * scaleY);
                int x2 = (int) (icon.getX1() * scaleX);
                int y2 = (int) (icon.getY1() * scaleY);
                if (IconType.RightIcon.equals(iconType)) {
                    // 正确答案
                    if (id.equals(icon.getId())) {
                        rightRects.add(new Rect(x1, y1, x2, y2));
                    }
                } else if (IconType.ErrorIcon.equals(iconType)) {
                    // 错误答案
                    if (id.equals(icon.getId())) {
                        errorRects.add(new Rect(x1, y1, x2, y2));
                    }
                }
            }

        }
        // Clears the marks from any earlier call so repeated calls do not stack rectangles before
        // the new sets are drawn.
        answerView.removeAllViews();
        answerView.showAnswers(rightRects, errorRects, isOrder);
    }


    /**
     * Renders the view's current content into a new RGB_565 bitmap the size of the view, with no
     * alpha and 2 bytes per pixel. This method hides the buttons but does not restore them; the
     * download click handler makes them visible again after saving.
     */
    private Bitmap catchView(View view) {
        //截图前隐藏按钮，避免出现在图片中
        downloadButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap srcBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight()
                , Bitmap.Config.RGB_565);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(srcBitmap);
        // 把view中的内容绘制在画布上
        view.draw(canvas);
        return srcBitmap;
    }

    /*
     * Purpose: Extend the click area of the control
     *
     * */

    public static void expandTouchArea(final View view, final int touchAreaSize) {

        if (view != null) {

            final View parentView = (View) view.getParent();
            // Posting to the parent defers the work until after layout, when getHitRect returns
            // the child's real bounds in the parent's coordinates.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);
                    //Extended control click area
                    bounds.left = bounds.left - touchAreaSize;
                    bounds.top = bounds.top - touchAreaSize;
                    bounds.right = bounds.right + touchAreaSize;
                    bounds.bottom = bounds.bottom + touchAreaSize;

                    // A parent holds only one TouchDelegate, so expanding two children of the same
                    // parent leaves only the later one enlarged.
                    parentView.setTouchDelegate(new TouchDelegate(bounds, view));
                }
            });
        }
    }

    /**
     * 展示选择的
     */
    public void showSelectedGroups(List<String> selectedIds, ClickChildScene childScene, boolean isOrder) {

        // Keeps the scene's groups whose id matches any selected id, in the scene's group order. A
        // group is added once per matching entry, so a duplicate id in selectedIds adds that group
        // twice.
        List<IconGroup> selectedGroups = new ArrayList<>();
        for (IconGroup group : childScene.getIconGroups()) {
            for (String id : selectedIds) {
                if (id.equals(group.getId())) {
                    selectedGroups.add(group);
                }
            }
        }
        drawAnswerRects(selectedGroups, isOrder);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_answer);
        closeButton = findViewById(R.id.dialog_close);
        downloadButton = findViewById(R.id.dialog_download);
        backgroundImage = findViewById(R.id.iv_image_dialog_background);
        answerView = findViewById(R.id.dialog_answer_view);
        containerLayout = findViewById(R.id.dialog_rl_contain);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Grows each side of the hit area by 20 pixels, so a 40-pixel button becomes an 80-pixel
        // target.
        expandTouchArea(downloadButton, 20);
        expandTouchArea(closeButton, 20);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp has second resolution, so two saves within the same second produce
                // the same file name.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.CHINA);
                String timestamp = dateFormat
                        .format(new Date(System.currentTimeMillis()));
                String fileName = String.format("%s_%s_%s.png",
                        "子题", "点击型",
                        timestamp);
                String path = AppContext.getInstance().getPictureDir() + fileName;
                Bitmap bitmap = catchView(containerLayout);
                FileUtils.saveBitmap(bitmap, path);
                ImageUtils.scanMediaFile(getContext(), path);
                ToastUtils.showShortToast(getContext(), "图片已保存到手机相册!");
                // Restores the buttons that catchView hid before the capture.
                downloadButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }
        });

        // A fresh LayoutParams replaces the window's attributes with defaults, except for the
        // centered gravity.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

    }

    /**
     * Does nothing if called before onCreate has run, because backgroundImage is null until then;
     * callers show() the dialog first.
     */
    public void showScene(String backgroundSrc, List<String> selectIds, ClickChildScene childScene) {
        if (backgroundImage != null) {
            // The listener removes itself on its first call, so the scale and the marks are
            // computed only once, for the first layout.
            containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Before API 16 the removal method is only available under the older name
                    // removeGlobalOnLayoutListener.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        containerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        if (containerLayout.getViewTreeObserver() != null) {
                            containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                    containerWidth = containerLayout.getWidth();
                    containerHeight = containerLayout.getHeight();
                    Bitmap backgroundBitmap = BitmapFactory.decodeFile(backgroundSrc);
                    // When the file cannot be decoded, the scale stays 0 and neither the marks nor
                    // the background are set.
                    if (backgroundBitmap == null) {
                        return;
                    }
                    int backgroundWidth = backgroundBitmap.getWidth();
                    int backgroundHeight = backgroundBitmap.getHeight();
                    // For example, a 1080 by 1920 container over a 540 by 960 bitmap gives a scale
                    // of 2.0 on both axes; a different aspect ratio gives unequal scales.
                    scaleX = containerWidth / (float) backgroundWidth;
                    scaleY = containerHeight / (float) backgroundHeight;


                    showSelectedGroups(selectIds, childScene, childScene.isOrder());
                    backgroundImage.setImageBitmap(backgroundBitmap);


                }
            });
        }

    }

}
