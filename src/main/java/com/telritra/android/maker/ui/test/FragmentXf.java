/*
 * Test screen for audio and speech. Holding btn1 starts recognition of the file at audioPath and
 * releasing it stops; btn2 plays that file, btn3 runs recognition once, and btn4 speaks a fixed
 * phrase. The player and recorder are created in initViews and audioPath is set in initData, so
 * the handlers rely on both hooks having run. Every result and error is written to textView.
 */
package com.telritra.android.maker.ui.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;

public class FragmentXf extends BaseFragment<LifecycleListener> {

    /**
     * Bound from tv_name by FragmentXf_ViewBinding; every speech and playback callback writes its
     * outcome here.
     */
    @BindView(R.id.tv_name)
    TextView textView;
    @BindView(R.id.btn1)
    Button btn1;

    AudioRecorder recorder;
    AudioPlayer player;
    String audioPath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new AudioPlayer(getContext());
        recorder = new AudioRecorder(getContext());

    }

    @Override
    protected void initData(Bundle bundle) {
        PermissionUtils.requestRecordPermission(this);
        // Places test.wav in the user's cache directory; btn1, btn2 and btn3 all use this one
        // path.
        audioPath = AppContext.getInstance().getUserCacheStorage().getCacheDir() + "/test.wav";
    }

    @Override
    protected void initListeners() {
        // hold the button to recognize speech, release it to stop
        btn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the gesture coming to this listener, so
                // ACTION_UP is delivered; ACTION_CANCEL falls through to return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.logTemp("down");
                        btn1.setPressed(true);
                        // Recognizes the file at audioPath, starting on press; stopRecognizing
                        // ends it on release or cancel.
                        SpeechManager.getInstance().recognizeFile(audioPath, new SpeechManager.RecognizeCallback() {
                            @Override
                            public void onResult(String text) {
                                textView.setText(TextUtils.isEmpty(text) ? "" : text);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                textView.setText(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
                            }

                            @Override
                            public void onBeginOfSpeech() {

                            }
                        });
                        return true;
                    case MotionEvent.ACTION_UP:
                        btn1.setPressed(false);
                        SpeechManager.getInstance().stopRecognizing();
                        return true;
                    // A cancelled gesture resets the pressed state and stops recognition just as a
                    // release does.
                    case MotionEvent.ACTION_CANCEL:
                        btn1.setPressed(false);
                        SpeechManager.getInstance().stopRecognizing();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn2)
    public void load() {
        player.playFile(audioPath, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                textView.setText("播放完毕");
            }
        }, true);
    }

    @OnClick(R.id.btn3)
    public void testXFYun() {
        // Makes the same recognition call as the press on btn1, but no stop call follows here.
        SpeechManager.getInstance().recognizeFile(audioPath, new SpeechManager.RecognizeCallback() {
            @Override
            public void onResult(String text) {
                textView.setText(TextUtils.isEmpty(text) ? "" : text);
            }

            @Override
            public void onError(String errorMsg) {
                textView.setText(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
            }

            @Override
            public void onBeginOfSpeech() {

            }
        });
    }

    @OnClick(R.id.btn4)
    public void te(){
        // Speaks a fixed phrase through SpeechManager's shared instance.
        SpeechManager.getInstance().speak("欢迎来到我的世界。");
    }
}
