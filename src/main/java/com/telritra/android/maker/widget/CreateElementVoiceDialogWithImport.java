/*
 * Lets the user attach a voice clip in one of two ways: hold a button to record an .amr file, or
 * pick an .mp3 through a file picker. The user can then play the clip back, optionally choose a
 * four-corners value, and hand the result to a VoiceSelectListener. The view switches between two
 * states: showRecording clears voiceFile and importedFile and shows the record and import buttons,
 * while showPlayback shows the play and delete buttons. The listeners share voiceFile,
 * importedFile and playState, plus one Handler that drives both second counters. voicePath is read
 * when the view is created, so setVoicePath must be called before show; the create button then
 * reports either the unchanged initial voice or a new file path.
 */
package com.telritra.android.maker.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.lfilepickerlibrary.utils.Constant;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.FourCornersTypeMultipleSelectAdapter;
import com.telritra.android.maker.AppContext;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建语音Dialog
 */
public class CreateElementVoiceDialogWithImport extends DialogFragment {

    /**
     * Kept from the constructor and used only for the four-corners adapter and its layout manager;
     * every other call uses getContext(). The no-arg constructor leaves it null.
     */
    private Context context;
    private VoiceSelectListener voiceSelectListener;
    /**
     * 0 means idle and 1 means playing; the status button branches on it and the play timer counts
     * only while it is 1.
     */
    private int playState = 0;
    /**
     * Incremented once per second by recordTimer and reset to 0 at each ACTION_DOWN.
     */
    private long recordSeconds = 0;
    /**
     * Counts half-second ticks of playTimer, so the shown time is this value divided by 2.
     */
    private long playSeconds = 0;
    /**
     * Set only in the constructor, always to Gravity.END, so loadingView is always taken from
     * iv_loading1.
     */
    private final int gravity;

    /**
     * Holds the last recording, or the initial voicePath file when that exists; showRecording sets
     * it back to null.
     */
    private File voiceFile;
    /**
     * File chosen in the picker; when set it is preferred over voiceFile both for playback and for
     * the create callback.
     */
    private File importedFile;
    private ImageView statusButton;
    private ImageView startButton;
    private TextView statusText;
    private View deleteButton;
    private View importButton;
    /**
     * player and recorder are created in onCreateView and handler in onCreate, so none of them
     * exist before the fragment is created.
     */
    AudioRecorder recorder;
    AudioPlayer player;
    ImageLoading loadingView;
    Handler handler;
    /**
     * Initial voice path from setVoicePath; comparing it with voiceFile's path tells whether the
     * user still has the original voice.
     */
    private String voicePath;

    private RecyclerView cornersList;//四角纳米值列表
    private LinearLayout cornersLayout;//选择四角纳米值布局
    private LinearLayout cornersValueLayout;//四角纳米值CheckList布局
    private ImageView cornersArrow;//四角纳米值展开和收起箭头
    private TextView cornersValueText;//四角纳米值
    private RelativeLayout selectCornersButton;//选择四角纳米值按钮
    private boolean cornersExpanded; //四角纳米值列表是否已经展开
    /**
     * The constructor replaces a null argument with POSITION_DEFAULT; the adapter's selection
     * callback updates it, and create passes it to the listener.
     */
    private FourCornersType cornersType;//四角纳米值的值
    /**
     * Read in onCreateView to decide whether the four-corners section is shown and wired up.
     */
    private boolean showCorners;//是否显示四角纳米值选项
    private FourCornersTypeMultipleSelectAdapter cornersAdapter;

    /**
     * Stores the context and corner options; the four-corners type falls back to POSITION_DEFAULT
     * when none is given.
     */
    public CreateElementVoiceDialogWithImport(Context context, boolean showCorners, @Nullable FourCornersType cornersType) {
        gravity = Gravity.END;
        this.context = context;
        this.showCorners = showCorners;
        if (cornersType == null) {
            this.cornersType = FourCornersType.POSITION_DEFAULT;
        } else {
            this.cornersType = cornersType;
        }
    }

    /**
     * The framework needs a public no-arg constructor to recreate a fragment; this one leaves
     * context null, hides the corners section and uses the default type.
     */
    public CreateElementVoiceDialogWithImport() {
        this(null, false, null);
    }

    /**
     * Stops at the first permission that is not granted and asks for the whole array at once.
     * Request code 200 must match onRequestPermissionsResult. The caller does not wait for the
     * answer and skips recording until audio permission is granted.
     */
    private void requestAudioPermissions() {
        //动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M runtime permissions are granted at install, so the method does
            // nothing there.
            String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, 200);
                    return;
                }
            }
        }
    }

    /**
     * Re-registers the delete and status click listeners on every call. It is called after a
     * recording, an import, an existing initial voice, playback completion and pause.
     */
    private void showPlayback() {
        startButton.setVisibility(View.GONE);
        importButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.VISIBLE);
        statusButton.setVisibility(View.VISIBLE);
        // Icon and text are reset only when idle; the completion and pause paths set playState to
        // 0 before calling here, so they get the play icon back.
        if (playState == 0) {

            statusButton.setBackgroundResource(R.mipmap.btn_play_nor);
            statusText.setText("点击播放");
        }


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止正在播放
                if (playState != 0) {
                    player.stop();
                    handler.removeCallbacks(playTimer);
                }
                //若语音不是选取的初始语音，重置播放状态
                if (TextUtils.isEmpty(voicePath) || voiceFile == null || !voiceFile.getPath().equals(voicePath)) {
                    playState = 0;
                }
                if(voiceSelectListener != null){
                    voiceSelectListener.onVoiceSelected(voicePath);
                }
            }
        });

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while idle starts playback from the beginning.
                if (playState == 0) {//播放
                    statusButton.setBackgroundResource(R.mipmap.btn_sus_nor);
                    // The imported file is played when one is set, otherwise the recorded or
                    // initial file.
                    File toPlayFile = voiceFile;
                    if (importedFile != null) {//优先播放选择的文件
                        toPlayFile = importedFile;
                    }
                    // On completion the state returns to idle, every pending handler callback is
                    // removed and showPlayback restores the play icon and prompt.
                    player.playFile(toPlayFile.getPath(), new AudioPlayer.PlayCompleteListener() {
                        @Override
                        public void onComplete(long duration) {
                            playState = 0;
                            handler.removeCallbacksAndMessages(null);
                            handler.removeCallbacks(playTimer);
                            showPlayback();
                        }
                    }, false);
                    playState = 1;
                    statusText.setText("0:00");
                    playSeconds = 0;
                    // The first tick comes after 1 s and later ticks every 500 ms. Trace: at 1 s
                    // playSeconds becomes 1 and shows 0:00; at 1.5 s it is 2 and shows 0:01.
                    handler.postDelayed(playTimer, 1000);
                } else if (playState == 1) {//暂停
                    statusButton.setBackgroundResource(R.mipmap.btn_play_nor);
                    player.stop();
                    playState = 0;
                    handler.removeCallbacksAndMessages(null);
                    handler.removeCallbacks(playTimer);
                    showPlayback();
                } else {//恢复播放
                    statusButton.setBackgroundResource(R.mipmap.btn_sus_nor);
                    player.resume();
                    playState = 1;
                }
            }
        });
    }

    /**
     * Shows the record/import state and drops any recorded or imported voice, so create no longer
     * submits it. Recording runs only while the start button is held down.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showRecording() {
        // Besides dropping both files, playState goes back to 0 so a later showPlayback starts
        // with the play icon.
        playState = 0;
        voiceFile = null;
        importedFile = null;
        startButton.setVisibility(View.VISIBLE);
        importButton.setVisibility(View.VISIBLE);
        statusButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        statusText.setText("长按录音");
        // Recording starts on ACTION_DOWN and ends on ACTION_UP; ACTION_CANCEL discards it.
        startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        requestAudioPermissions();
                        // Only RECORD_AUDIO is checked here, so a missing storage permission alone
                        // does not stop recording. Returning false leaves this press unconsumed
                        // and nothing is recorded.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            return false;
                        }
                        PermissionUtils.vibrate(getContext());
                        startButton.setPressed(true);
                        loadingView.setVisibility(View.VISIBLE);
                        // The recorder normally exists from onCreateView; this recreates it if it
                        // is missing.
                        if (recorder == null) {
                            recorder = new AudioRecorder(getContext());
                        }
                        // Names the file after the current Unix time in seconds. Example:
                        // currentTimeMillis 1234567 gives 1234, so the file is 1234.amr inside the
                        // storage voice directory.
                        recorder.startRecording(AppContext.getInstance().getStorage().getVoicePath() + "/" + System.currentTimeMillis() / 1000 + ".amr");
                        recordSeconds = 0;
                        statusText.setText("0:00");
                        // recordTimer reposts itself every second until it is removed on release
                        // or cancel.
                        handler.postDelayed(recordTimer, 1000);
                        return true;
                    case MotionEvent.ACTION_UP:
                        loadingView.setVisibility(View.GONE);
                        // removeCallbacksAndMessages(null) also drops any pending playTimer, since
                        // both timers share this handler.
                        handler.removeCallbacks(recordTimer);
                        handler.removeCallbacksAndMessages(null);
                        startButton.setPressed(false);
                        // stopRecording returns the file; only a non-null file that exists on disk
                        // counts as success.
                        voiceFile = recorder.stopRecording();
                        if (voiceFile != null && voiceFile.exists()) {
                            LogUtils.logTemp("录音成功 time=" + recorder.getDuration());
                            showPlayback();
                        } else {//录音失败后，重置view和提示
                            // Both failure branches reset the view and show the same
                            // short-recording toast; they differ only in what is logged.
                            if (!recorder.hasMinimumDuration()) {
                                LogUtils.logTemp("录音 时间不够");
                                ToastUtils.showShortToast(getContext(), "录音太短");
                                showRecording();
                            } else {
                                showRecording();
                                LogUtils.logTemp("录音 失败");
                                ToastUtils.showShortToast(getContext(), "录音太短");
                            }
                        }
                        return true;
                    // The stopped recording's result is ignored and showRecording clears
                    // voiceFile, so nothing from this press can be submitted.
                    case MotionEvent.ACTION_CANCEL:
                        loadingView.setVisibility(View.GONE);
                        handler.removeCallbacks(recordTimer);
                        handler.removeCallbacksAndMessages(null);
                        startButton.setPressed(false);
                        recorder.stopRecording();
                        showRecording();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Formats elapsed seconds as m:ss. Example: 9 shows 0:09, and 75 gives minutes 1 and seconds
     * 15, showing 1:15. The null check covers a tick arriving before the view is bound.
     */
    Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (statusText != null) {
                if (recordSeconds < 60) {
                    statusText.setText("0:" + (recordSeconds >= 10 ? recordSeconds : "0" + recordSeconds));
                } else {
                    long seconds = recordSeconds % 60;
                    long minutes = recordSeconds / 60;
                    statusText.setText("" + minutes + ":" + (seconds >= 10 ? seconds : "0" + seconds));
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    // 每500毫秒计一次，显示时除以2
    Runnable playTimer = new Runnable() {
        @Override
        public void run() {
            // Counts only while playing but keeps reposting every 500 ms until removed, so it
            // idles after a pause.
            if (1 == playState) {
                playSeconds++;
                if (statusText != null) {
                    // Example: playSeconds 125 gives 62 seconds, which is 60 or more, so minutes 1
                    // and seconds 2 show as 1:02.
                    if (playSeconds / 2 < 60) {
                        statusText.setText("0:" + ((playSeconds / 2) >= 10 ? (playSeconds / 2) : "0" + (playSeconds / 2)));
                    } else {
                        long seconds = playSeconds / 2 % 60;
                        long minutes = playSeconds / 2 / 60;
                        statusText.setText("" + minutes + ":" + (seconds >= 10 ? seconds : "0" + seconds));
                    }
                }
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Also compared on delete and create to tell the original voice from a new one.
     */
    public void setVoicePath(String path) {
        voicePath = path;
    }

    /**
     * Stores the listener and the cancel flag, then shows with no tag. The cancel flag is also
     * read in onCreateView to decide whether touching outside cancels.
     */
    public void show(FragmentManager manager, VoiceSelectListener listener, boolean cancelable) {
        this.voiceSelectListener = listener;
        this.setCancelable(cancelable);
        super.show(manager, null);
    }

    /**
     * dialog消失
     */
    @Override
    public void dismiss() {
        // Stops playback and removes its timer before the fragment is dismissed.
        if (player != null) {
            player.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(playTimer);
        }
        super.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the request code given to the file picker below.
        if (1002 == requestCode) {
            if (resultCode == Activity.RESULT_OK) { //读取语音文件选择结果
                // The picker runs in single-selection mode, so only the first returned path is
                // used. voiceFile is left as it is, but importedFile wins on play and create.
                ArrayList<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                importedFile = new File(list.get(0));
                LogUtils.log("选取的音频文件-----" + importedFile.getAbsolutePath());
                showPlayback();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-arg Handler binds to the Looper of the calling thread; onCreate runs on the main
        // thread, so both timers update views on it.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置Dialog显示位置
        Window window = getDialog().getWindow();
        if (window != null) {
            // A fresh LayoutParams replaces the window's attributes: full width, right gravity,
            // with x as the offset from the right edge taken from the M80 dimension.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.x = getContext().getResources().getDimensionPixelSize(R.dimen.M80);
            window.setAttributes(layoutParams);
        }
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(isCancelable());

        View view = inflater.inflate(R.layout.dialog_create_voice, null);
        deleteButton = view.findViewById(R.id.btn_del);
        importButton = view.findViewById(R.id.v_import_audio);
        startButton = (ImageView) view.findViewById(R.id.btn_start);
        statusButton = (ImageView) view.findViewById(R.id.btn_status);
        statusText = (TextView) view.findViewById(R.id.tv_status);
        cornersArrow = (ImageView) view.findViewById(R.id.iv_select_status_four_corners);
        cornersValueText = (TextView) view.findViewById(R.id.tv_has_four_corners_value);
        cornersLayout = (LinearLayout) view.findViewById(R.id.four_corners_layout);
        cornersValueLayout = (LinearLayout) view.findViewById(R.id.four_corners_value_layout);
        selectCornersButton = (RelativeLayout) view.findViewById(R.id.btn_select_four_corners);
        cornersList = (RecyclerView) view.findViewById(R.id.list_four_corners_values);
        // 根据愿意显示四角纳米值选项
        if (showCorners) {
            if (cornersLayout.getVisibility() != View.VISIBLE) {
                cornersLayout.setVisibility(View.VISIBLE);
            }
            cornersValueText.setText(FourCornersType.getFourCornersTypeName(FourCornersType.getValue(cornersType)));
            cornersAdapter = new FourCornersTypeMultipleSelectAdapter(context,
                    FourCornersType.getFourCornersList(), FourCornersType.getValue(cornersType)) {
                @Override
                public void onItemSelected(FourCornersType.FourCorners fourCorner, int pos) {
                    // Picking an item collapses the list. cornersExpanded is reset here, so
                    // the next header click shows the list again.
                    cornersExpanded = false;
                    cornersType = fourCorner.getFourCornersType();
                    cornersValueText.setText(fourCorner.getFourCornersName());
                    cornersValueLayout.setVisibility(View.GONE);
                    cornersArrow.setBackgroundResource(R.mipmap.ic_dropup);
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            cornersList.setLayoutManager(linearLayoutManager);
            cornersList.setAdapter(cornersAdapter);
            cornersValueText.setText(FourCornersType.getFourCornersTypeName(FourCornersType.getValue(cornersType)));
            selectCornersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cornersExpanded starts false, so the first click shows the list. The flag is
                    // flipped after the view has been updated.
                    if (!cornersExpanded) {
                        cornersValueLayout.setVisibility(View.VISIBLE);
                        // Each time the list opens, the adapter selection is re-synced with the
                        // current cornersType.
                        cornersAdapter.setSelectedPosition(FourCornersType.getValue(cornersType));
                        cornersArrow.setBackgroundResource(R.mipmap.ic_dropdown);
                    } else {
                        cornersValueLayout.setVisibility(View.GONE);
                        cornersArrow.setBackgroundResource(R.mipmap.ic_dropup);
                    }
                    cornersExpanded = !cornersExpanded;
                }
            });
        } else {
            // 根据情况隐藏四角纳米值选择部分
            if (cornersLayout.getVisibility() == View.VISIBLE) {
                cornersLayout.setVisibility(View.GONE);
            }
        }
        // gravity is always END here, so iv_loading1 is used.
        if (Gravity.END == gravity) {
            loadingView = (ImageLoading) view.findViewById(R.id.iv_loading1);
        } else {
            loadingView = (ImageLoading) view.findViewById(R.id.iv_loading2);
        }
        // A new player and recorder are made each time the view is created.
        player = new AudioPlayer(getContext());
        recorder = new AudioRecorder(getContext());

        // An initial voice that exists on disk opens in playback; otherwise the dialog starts
        // ready to record.
        if (!TextUtils.isEmpty(voicePath) && FileUtils.fileExists(voicePath)) {//若语音文件存在
            voiceFile = new File(voicePath);
            showPlayback();
        } else {
            showRecording();
        }

        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.leon.lfilepickerlibrary.LFilePicker builder = new com.leon.lfilepickerlibrary.LFilePicker();
                builder.withSupportFragment(CreateElementVoiceDialogWithImport.this);
                // Must match the 1002 checked in onActivityResult; the picker is limited to one
                // .mp3 file.
                builder.withRequestCode(1002);
                builder.withTitle("选择录音");
                builder.withFileFilter(new String[]{".mp3"});
                builder.withMutilyMode(false);
                builder.withChooseMode(true);
                builder.start();
            }
        });

        view.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create requires either a recording or an imported file that still exists on
                // disk.
                if ((voiceFile == null || !voiceFile.exists()) && (importedFile == null || !importedFile.exists())) {
                    //用户未执行录音或者未选取音频，创建时的提示
                    ToastUtils.showShortToast(getContext(), "请录入语音");
                } else {
                    // The dialog is dismissed before the listener is told. Example: with voicePath
                    // set and unchanged and nothing imported, only the corner type is reported;
                    // after a new recording or import, onVoiceCreated gets that file's path.
                    dismiss();
                    if (!TextUtils.isEmpty(voicePath) && voiceFile != null && voiceFile.getPath().equals(voicePath) && importedFile == null) {
                        voiceSelectListener.onRecordingCreated(cornersType);
                    } else if (voiceSelectListener != null) {//若语音不是选取的初始语音
                        File toPlayFile = voiceFile;
                        if (importedFile != null) {//优先使用选择的文件
                            toPlayFile = importedFile;
                        }
                        voiceSelectListener.onVoiceCreated(toPlayFile.getPath(), cornersType);
                    }
                }
            }
        });

        // Cancel only dismisses; the listener gets no callback.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * 请求 Audio 权限申请返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first denied permission opens this app's system settings page. Its result comes back
        // with code 200, which onActivityResult does not act on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(intent, 200);
                    return;
                }
            }
        }
    }

    /**
     * Callbacks to the host; none of them is called on cancel.
     */
    public interface VoiceSelectListener {
        /**
         * Called from the delete button with the initial voicePath.
         */
        void onVoiceSelected(String path);

        /**
         * Receives the imported file's path when one was picked, otherwise the new recording's
         * path, together with the chosen corner type.
         */
        void onVoiceCreated(String path, FourCornersType type);

        /**
         * Called when the voice is still the unchanged initial voicePath and nothing was imported.
         */
        void onRecordingCreated(FourCornersType type);
    }
}
