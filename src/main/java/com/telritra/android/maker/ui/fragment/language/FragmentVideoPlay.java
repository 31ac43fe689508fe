/*
 * Shows a full-screen transparent dialog that plays an audio or video attachment, with a seek bar
 * and labels for elapsed and total time. The attachment list travels through the fragment
 * arguments and is read in initViews. playAttachFiles keeps the attachments meant for the current
 * user's type and hands those of type "4" or "5" to the VideoView. Once the player is prepared,
 * progressHandler and progressRunnable form a once-a-second loop that refreshes the labels and the
 * seek bar while playback continues. The close button, an empty list, a playback error, completion
 * and the case of no playable file each call the finish listener when it is set, then dismiss.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.learn.contract.ClassInfoListView;
import com.telritra.android.maker.learn.contract.ClassInfoView;
import com.telritra.android.maker.utils.TimeUtils;
import com.telritra.android.ui.fragment.BasePresenterFragmentDialog;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频播放
 * 最底层的资源播放,播放完成一定要回调
 */
public class FragmentVideoPlay extends BasePresenterFragmentDialog<ClassInfoView> implements ClassInfoListView {

    /**
     * Filled from the arguments in initViews, not by the constructor.
     */
    ArrayList<AttachFiles> attachFiles;

    @BindView(R2.id.advert_video_view)
    VideoView mVideoView;

    @BindView(R2.id.advert_close_img)
    ImageView btnBack;

    @BindView(R2.id.speed_bar)
    SeekBar mSpeedBar;

    @BindView(R2.id.tv_current_time)
    TextView mCurrentTimeText;

    @BindView(R2.id.tv_count_time)
    TextView mCountTimeText;

    /**
     * Held only in memory, not in the arguments, so an instance made through the no-argument
     * constructor has a null listener and every onFinish call is skipped.
     */
    PlayFinishListener listener;

    public FragmentVideoPlay(ArrayList<AttachFiles> attachFiles, PlayFinishListener listener) {
        this.listener = listener;
        Bundle bundle = new Bundle();
        // Storing the list in the arguments bundle lets initViews read it back even when the
        // fragment is recreated through the no-argument constructor.
        bundle.putParcelableArrayList("attachFiles", attachFiles);
        setArguments(bundle);
    }

    public FragmentVideoPlay() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background sized to match the parent lets the layout fill the
        // screen instead of sitting inside a default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advert;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish();
                }
                dismiss();
            }
        });

        attachFiles = getArguments().getParcelableArrayList("attachFiles");
        // A missing list and an empty list both end the dialog at once, before the seek bar and
        // the player are set up.
        if (attachFiles == null || attachFiles.isEmpty()) {
            ToastUtils.showShortToast(getActivity(), "获取资源失败");
            if (listener != null) {
                listener.onFinish();
            }
            dismiss();
            return;
        }
        mSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as a percentage of the duration. This also fires when the
                // handler sets the progress, so the label then shows the rounded percentage rather
                // than the exact position. For example, position 74900 ms of a 200000 ms clip
                // gives progress 37, and the label shows 74000 ms.
                mCurrentTimeText.setText(TimeUtils.formatDuration(mVideoView.getDuration() * progress / 100));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, mapping the percentage back to
                // milliseconds; for example, progress 25 of a 120000 ms clip seeks to 30000 ms.
                mVideoView.seekTo(mVideoView.getDuration() * seekBar.getProgress() / 100);

            }
        });
        playAttachFiles(attachFiles);
    }

    private void initVideoListeners() {
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // After stopping and releasing the player, returning true marks the error as
                // handled, so MediaPlayer does not go on to call the completion listener as well.
                mVideoView.stopPlayback();
                mVideoView.suspend();
                if (listener != null) {
                    listener.onFinish();
                }
                dismiss();
                return true;
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Message 1008 sets the total-time label once, and 1009 starts the progress loop.
                progressHandler.sendEmptyMessage(1008);
                progressHandler.sendEmptyMessage(1009);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.stopPlayback();
                mVideoView.suspend();
                if (listener != null) {
                    listener.onFinish();
                }
                dismiss();
            }
        });
    }


    private void playAttachFiles(ArrayList<AttachFiles> attachFiles) {
        // The user type comes from the selected-user cache and decides which targeted attachments
        // below apply.
        int type = AppContext.getInstance().getSelectedUserCache().getUser().type;

        List<AttachFiles> filesForUser = new ArrayList<>();
        boolean played = false;
        for (int i = 0; i < attachFiles.size(); i++) {
            //广告资源
            Gson gson = new Gson();
            LogUtils.log("广告资源-------" + gson.toJson(attachFiles.get(i)));

            // Target 1 is kept for every user type. Targets 2, 3 and 4 are kept only when the user
            // type is 1, 3 and 2 respectively, so a type 3 user keeps targets 1 and 3.
            if (attachFiles.get(i).getTarget() == 1) {
                filesForUser.add(attachFiles.get(i));
            } else {
                if (type == 1 && attachFiles.get(i).getTarget() == 2) {
                    filesForUser.add(attachFiles.get(i));
                } else if (type == 3 && attachFiles.get(i).getTarget() == 3) {
                    filesForUser.add(attachFiles.get(i));
                } else if (type == 2 && attachFiles.get(i).getTarget() == 4) {
                    filesForUser.add(attachFiles.get(i));
                }

            }

        }

        for (int i = 0; i < filesForUser.size(); i++) {
            // Only types "4" and "5" reach the VideoView, and each match sets the URI and starts
            // the player; other types are skipped.
            switch (filesForUser.get(i).getType()) {
                case "4":
                case "5": {
                    Uri playUri = Uri.parse(filesForUser.get(i).getFile_path());
                    // Listeners are installed before the URI is set, so preparation, errors and
                    // completion of this source are all observed.
                    initVideoListeners();
                    mVideoView.setVideoURI(playUri);
                    mVideoView.start();
                    played = true;
                }
                break;
            }
        }
        // When no attachment matched, the finish callback still runs and the dialog closes.
        if (!played) {
            if (listener != null) {
                listener.onFinish();
            }
            dismiss();
        }
    }


    @SuppressLint("HandlerLeak")
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1008:
                    mCountTimeText.setText(TimeUtils.formatDuration(mVideoView.getDuration()));
                    break;
                case 1009:
                    mCurrentTimeText.setText(TimeUtils.formatDuration(mVideoView.getCurrentPosition()));
                    // A zero duration would divide by zero below, so the bar is reset to 0
                    // instead.
                    if (mVideoView.getDuration() == 0) {
                        mSpeedBar.setProgress(0);
                    } else {
                        // Position as a percentage of duration; for example, 30000 of 120000 ms
                        // gives 25.
                        mSpeedBar.setProgress(mVideoView.getCurrentPosition() * 100 / mVideoView.getDuration());
                    }
                    // Schedules the next tick one second later. The runnable sends 1009 again only
                    // while the video is playing, so pausing or stopping ends the loop.
                    progressHandler.postDelayed(progressRunnable, 1000);
                    break;
            }
        }
    };


    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            // unbind nulls this field when the bindings are released, so a tick that arrives after
            // that returns without touching the view.
            if (mVideoView == null)
                return;

            if (mVideoView.isPlaying()) {
                progressHandler.sendEmptyMessage(1009);
            }
        }
    };

    @Override
    protected void initListeners() {

    }

    /**
     * The view-contract callbacks from here down are empty, and this dialog reacts only to its own
     * playback events.
     */
    public void showClassError() {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showClassEmpty() {

    }

    @Override
    public void showClassUsers(List<User> list) {

    }

    /**
     * Implemented by the caller to learn that playback has stopped and the dialog is being
     * dismissed.
     */
    public interface PlayFinishListener {
        void onFinish();
    }

}
