/*
 * Shows scene guidance tips for a given scene type and time interval, with a vertical list of
 * titles beside a ViewPager of tip pages. showWithData stores the titles, indexes and pages and
 * then shows the dialog, and onCreate builds both adapters from those lists, so the data must be
 * supplied before the first show. Tapping a title jumps the pager to that page. Tapping a tip
 * reaches this dialog as the page adapter's item listener and is passed on as a ClickTips that
 * combines the tip with the scene type and interval.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.SceneClickTipDetailPagerAdapter;
import com.telritra.android.maker.adpater.make.SceneClickTipsTitleAdapter;
import com.telritra.android.maker.widget.CheckAnswerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景指导弹框
 */
public class DialogSceneClickTips extends Dialog implements ItemClickListener<SceneClickTips.TipsBean> {

    @BindView(R2.id.cl_content_scene_click_dialog)
    ConstraintLayout clContent;
    @BindView(R2.id.btn_close_scene_click_tips_dialog)
    View btnClose;
    @BindView(R2.id.rv_tips_title_scene_click_dialog)
    RecyclerView rvSceneClickTips;
    @BindView(R2.id.vp_choose_tips_scene_click_dialog)
    ViewPager vpSceneClickTips;
    @BindView(R2.id.lav_loading_scene_click_tips)
    LottieAnimationView lavLoading;

    private SceneClickTipsTitleAdapter titleAdapter;
    private OnTipClickListener listener;
    /**
     * These lists start empty so the adapters have a list even if onCreate runs before
     * showWithData. showWithData replaces these references rather than copying into them.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> indexes = new ArrayList<>();
    private List<List<SceneClickTips.TipsBean>> pages = new ArrayList<>();
    private SceneClickType sceneType;
    private TimeInterValEnum intervalType;

    public DialogSceneClickTips(Context context, SceneClickType sceneType, TimeInterValEnum interValEnum) {
        super(context);
        this.sceneType = sceneType;
        this.intervalType = interValEnum;
    }

    private void setupViews() {
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        titleAdapter = new SceneClickTipsTitleAdapter(getContext(), titles);
        rvSceneClickTips.setLayoutManager(titleLayoutManager);
        rvSceneClickTips.setAdapter(titleAdapter);

        // Setting the off-screen limit to the page count keeps every page alive, so switching
        // titles never rebuilds one. ViewPager raises any limit below 1 to 1.
        vpSceneClickTips.setOffscreenPageLimit(pages.size());
        vpSceneClickTips.setAdapter(new SceneClickTipDetailPagerAdapter(getContext(), pages, indexes, this));

        titleAdapter.setItemEventListener(new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View container, int position, Object data) {
                // The title position is used directly as the page position, so titles and pages
                // must line up one to one. Passing false skips the scroll animation.
                vpSceneClickTips.setCurrentItem(position, false);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View container, int position, Object data) {
                return false;
            }
        });

        CheckAnswerDialog.expandTouchArea(btnClose, 20);


    }

    /**
     * Called by the page adapter, which received this dialog as its listener. The dialog stays
     * open after the tip is reported.
     */
    @Override
    public void onItemClick(ViewGroup parent, View container, int position, SceneClickTips.TipsBean data) {
        LogUtils.log("点击了Item------" + new Gson().toJson(data));
        // Without a listener, tapping a tip is only logged.
        if (listener != null) {
            ClickTips clickTips = new ClickTips(sceneType, intervalType, data);
            listener.onTipClicked(clickTips);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View container, int position, SceneClickTips.TipsBean data) {
        return false;
    }

    @OnClick(R2.id.btn_close_scene_click_tips_dialog)
    public void close(View v) {
        dismiss();
    }


    /**
     * onCreate runs only on the first show, so lists passed on a later call replace the fields but
     * do not reach the adapters that were already built.
     */
    public void showWithData(List<String> titles, List<Integer> indexes, List<List<SceneClickTips.TipsBean>> pages, OnTipClickListener listener) {
        this.listener = listener;
        this.titles = titles;
        this.indexes = indexes;
        this.pages = pages;
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        // Back presses and outside taps are ignored, so the close button is the only way to
        // dismiss the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.activity_scene_click_tips, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setupViews();
    }

    public interface OnTipClickListener {
        void onTipClicked(ClickTips clickTips);
    }
}
