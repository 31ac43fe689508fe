/*
 * Shows the advert attachments passed in the "attachFiles" extra on a full-screen screen. initData
 * validates the list. playAttachFiles keeps the files meant for the current user's role and routes
 * each by type to an audio player, one of two image views or the video view. Closing by the button
 * or the back key posts EVENT_ADVERT_CLOSE before finishing, while the end of a video finishes
 * directly. The media player is created when first needed and released in onDestroy.
 */
package com.telritra.android.maker.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdvertActivity extends BaseLoginedActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @BindView(R.id.advert_video_view)
    VideoView mVideoView;
    @BindView(R.id.advert_content_img)
    ImageView mContentImg;
    @BindView(R.id.advert_gif_view)
    ImageView mGifView;

    /**
     * Created for the first audio file and reused for later ones.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // finish() does not end the method, so each failure path returns right after it.
        if (getIntent().getExtras() == null) {
            ToastUtils.showShortToast(this, "获取资源失败");
            finish();
            return;
        }
        ArrayList<AttachFiles> attachFiles = getIntent().getExtras().getParcelableArrayList("attachFiles");
        if (attachFiles == null || attachFiles.isEmpty()) {
            ToastUtils.showShortToast(this, "获取资源失败");
            finish();
            return;
        }

        playAttachFiles(attachFiles);
    }

    private void playAttachFiles(List<AttachFiles> attachFiles) {
        // Target 1 goes to every role, while targets 2, 3 and 4 go only to role types 1, 3 and 2.
        // Example: a role-3 user gets files with targets 1 and 3 and skips 2 and 4. Files with any
        // other target are dropped.
        int role = AppContext.getInstance().getAccountInfo().getUser().type;

        List<AttachFiles> targetFiles = new ArrayList<>();
        for (int i = 0; i < attachFiles.size(); i++) {
            LogUtils.log("广告资源-------" + new Gson().toJson(attachFiles.get(i)));
            if (attachFiles.get(i).getTarget() == 1) {
                targetFiles.add(attachFiles.get(i));
            } else if (role == 1 && attachFiles.get(i).getTarget() == 2) {
                targetFiles.add(attachFiles.get(i));
            } else if (role == 3 && attachFiles.get(i).getTarget() == 3) {
                targetFiles.add(attachFiles.get(i));
            } else if (role == 2 && attachFiles.get(i).getTarget() == 4) {
                targetFiles.add(attachFiles.get(i));
            }
        }

        // Files of the same type share one view or player, so a later file replaces an earlier
        // one: with two type "2" files, mContentImg ends with the second. Types outside "1" to "5"
        // match no case and are ignored.
        for (int i = 0; i < targetFiles.size(); i++) {
            switch (targetFiles.get(i).getType()) {
                case "3":
                    String audioPath = targetFiles.get(i).getFile_path();
                    // An empty audio path skips only this file, so files after it are still shown.
                    if (TextUtils.isEmpty(audioPath)) {
                        break;
                    }
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    try {
                        // reset returns a player already used for an earlier audio file to its
                        // idle state, which setDataSource needs.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioPath);
                        // This is an asynchronous prepare, so a remote source does not block the UI
                        // thread, and playback starts once it is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "2":
                    mContentImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(targetFiles.get(i).getFile_path()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mContentImg);
                    break;
                case "1":
                    mGifView.setVisibility(View.VISIBLE);
                    Glide.with(this).load(targetFiles.get(i).getFile_path()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mGifView);
                    break;
                case "4":
                case "5":
                    // Types 4 and 5 take the same path. The file path is parsed as a URI, and
                    // playback starts at once with media controls attached.
                    Uri uri = Uri.parse(targetFiles.get(i).getFile_path());
                    mVideoView.setVisibility(View.VISIBLE);
                    mVideoView.setMediaController(new MediaController(this));
                    mVideoView.setOnCompletionListener(new CompletionFinisher());
                    mVideoView.setVideoURI(uri);
                    mVideoView.start();
                    break;
            }
        }
    }


    @OnClick(R.id.advert_close_img)
    public void closeAdvert() {
        // Goes through onBackPressed, so the button and the back key post the same close event.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_ADVERT_CLOSE, null));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate because the request fails once
        // content has been set. Any exception is swallowed, so the screen still opens.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reset before release stops any audio that is playing or preparing. This is skipped when
        // no audio file was handled.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    class CompletionFinisher implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            finish();
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // All three media views start hidden, and playAttachFiles sets VISIBLE on each one it
        // loads.
        mVideoView.setVisibility(View.GONE);
        mContentImg.setVisibility(View.GONE);
        mGifView.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
    }
}
