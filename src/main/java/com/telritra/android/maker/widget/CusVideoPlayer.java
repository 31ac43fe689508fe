/*
 * Customises the JzvdStd video player from the JZVideo library: it supplies its own layout and
 * hides the top container after init. For screen values 0 and 1, the complete, pause-show, playing
 * and preparing states are reduced to a single visible control. Leaving fullscreen is
 * reimplemented to put the player back into the last saved container and restore the system UI.
 * Clicks on the fullscreen and start buttons are logged after the default handling.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.telritra.android.maker.R;

/**
 * @desc 视频播放器控制类
 */
public class CusVideoPlayer extends JzvdStd {

    public CusVideoPlayer(Context context) {
        super(context);
    }

    public CusVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from this app's resources, so it must contain the views JzvdStd looks
        // up.
        return R.layout.jz_layout_std;
    }

    @Override
    public void changeUiToComplete() {
        // Acts only when screen is 0 or 1 and never calls super. Any other value does nothing.
        // changeUiToPauseShow, changeUiToPlayingClear, changeUiToPlayingShow and changeUiToPreparing
        // share this body.
        if (screen == 0 || screen == 1) {
            // Of the seven arguments, only the third is VISIBLE; all the others are INVISIBLE.
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * changeUiToError, changeUiToNormal and changeUiToPauseClear keep the superclass behaviour
     * unchanged.
     */
    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPauseShow() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            updateStartImage();
        }
    }

    @Override
    public void changeUiToPreparing() {
        if (screen == 0 || screen == 1) {
            setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,View.INVISIBLE);
            updateStartImage();
        }
    }

    /**
     * Replaces the superclass method without calling super. The steps run in this order: remove
     * from the window, re-insert at blockIndex of the last entry in CONTAINER_LIST, then pop it.
     */
    @Override
    public void gotoNormalCompletion() {
        // Records the time fullscreen was left, in the field the superclass keeps for that
        // purpose.
        gobakFullscreenTime = System.currentTimeMillis();
        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
        textureViewContainer.removeView(textureView);
        // Whatever view sits at blockIndex in the last container is removed, and the player takes
        // that slot with its saved blockLayoutParams.
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();
        // With the player back in place, the normal-screen state, status bar, orientation and
        // system UI are restored.
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, 0);
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void init(Context context) {
        // topContainer is hidden after the superclass initialisation so it does not show in this player.
        super.init(context);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // The default handling runs first; the fullscreen id comes from the library's resources
        // and the start id from this app's.
        super.onClick(v);
        int i = v.getId();
        if (i == cn.jzvd.R.id.fullscreen){
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    /**
     * These callbacks only delegate to JzvdStd.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void onError(int time, int what) {
        super.onError(time, what);
    }

    @Override
    public void onInfo(int time, int what) {
        super.onInfo(time, what);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

}
