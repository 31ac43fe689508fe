/*
 * Runs one speaking-practice screen: a pager over the prospects of one group of a SpeckStory, with
 * buttons to play, record, mark a prospect liked and upload. newInstance packs the arguments,
 * initViews reads them back, and initData builds the pager and derives the like flags. Page swipes
 * and indicator taps both lead to refreshPosition, which sets each button's visibility and enabled
 * state from userType, the prospect's type and its local path or voiceUrl. Playback turns the
 * controls off through setControlsEnabled until a completion callback turns them back on, and the
 * controlsEnabled flag gates record touches, play clicks and upload clicks. Upload sends the
 * unvoiced prospects one at a time through the presenter, then submits the whole group and
 * finishes the activity.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.language.StarsAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.presenter.classroom.SpeckPresenter;
import com.telritra.android.maker.learn.contract.SpeckView;
import com.telritra.android.maker.learn.contract.SpeckListView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.RecordingDialogs;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.indicator.SpeckStoryIndicator;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.ui.fragment.BasePresenterFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the SpeckListView for its presenter, which initViews creates, and receives
 * showLoading/hideLoading calls through that interface.
 */
public class FragmentSpeckStory extends BasePresenterFragment<SpeckView> implements SpeckListView {
    /**
     * onRequestPermissionsResult matches this request code. It re-runs initData when the
     * permission is granted and pops the back stack when it is denied.
     */
    private static final int REQUEST_CODE_PERMISSION_RECORD_AUDIO = 135;

    @BindView(R2.id.indicator)
    SpeckStoryIndicator indicator;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.guide_bar)
    GuideBar guideBar;
    @BindView(R2.id.start_layout)
    View maskLayout;
    @BindView(R2.id.btnPlaySceneRecord)
    ImageView btnPlaySceneRecord;
    @BindView(R2.id.iv_tip)
    ImageView btnIconTips;
    @BindView(R2.id.btnRecord_scene)
    ImageView btnRecord;
    @BindView(R2.id.iv_like)
    ImageView btnLike;
    @BindView(R2.id.iv_upload)
    ImageView btnUpload;
    @BindView(R2.id.rv_stars)
    RecyclerView rvStars;
    /**
     * Created in initViews. startRecording recreates the recorder if it is null, so the recorder
     * only needs to exist by the first record touch.
     */
    AudioPlayer audioPlayer;
    AudioRecorder audioRecorder;
    /**
     * Rebuilt on each setupStory call. The page-scroll listener reads its fragments cache to reach
     * the content page under the finger.
     */
    SpeckStoryPagerAdapter pagerAdapter;
    /**
     * Compared against 1, 2 and 3 by isTypeOne/Two/Three. Those checks decide which buttons show
     * and where playback reads its audio from.
     */
    private int userType;
    private SpeckStory speckStory;
    private int groupIndex;
    /**
     * Index of the visible prospect within the current group. It starts from KEY_STORY_INDEX, and
     * onPageSelected and the indicator's reselect handler keep it in step with the pager.
     */
    private int currentIndex = 0;
    private String subjectName;
    // controls
    private boolean controlsEnabled = true;

    /**
     * Passed to presenter.loadSpeckStory together with week when the final group submission runs.
     */
    int year;
    int week;
    private StarsAdapter starsAdapter;

    /**
     * True when every prospect in the group was already uploaded when setupStory ran. In user type
     * 1 this hides the like, upload and record buttons.
     */
    boolean allLiked = false;

    /**
     * In test mode, playing a voice page marks it liked, and upload only shows a toast and closes
     * the activity after one second.
     */
    private boolean isTest;

    /**
     * Everything below reads the group at groupIndex, so speckStory.groups must hold that index
     * and each prospect must carry a story.
     */
    private void setupStory(SpeckStory speckStory) {
        this.speckStory = speckStory;
        SpeckStoryResultGroup resultGroup = speckStory.groups.get(groupIndex);

        // Uses the child fragment manager, so the content pages belong to this fragment's
        // lifecycle rather than the activity's.
        pagerAdapter = new SpeckStoryPagerAdapter(getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(pagerAdapter);
        // Jumps without animation so the pager opens straight on the requested prospect.
        mViewPager.setCurrentItem(currentIndex, false);
        indicator.setData(isTypeOne(), resultGroup.prospects, currentIndex);
        updateTips(currentIndex);


        // 已上传的视为已喜欢，并检查是否都已喜欢
        allLiked = true;
        // Example: voiceUrls ["a", "", "b"] give like flags [true, false, true], and the AND chain
        // leaves allLiked false. Any empty voiceUrl resets a like set earlier in memory.
        for (SpeckProspect prospect : resultGroup.prospects) {
            if (!TextUtils.isEmpty(prospect.voiceUrl)) {
                prospect.like = true;
            } else {
                prospect.like = false;
            }
            allLiked &= prospect.like;
        }

        // Runs after allLiked is computed, because updateButtons reads that flag for user type 1.
        refreshPosition(currentIndex);
    }

    /**
     * Touches only visibility for most buttons; the enabled state comes from the update* helpers
     * and later from setControlsEnabled.
     */
    private void updateButtons(int index) {

        btnPlaySceneRecord.setVisibility(View.VISIBLE);
        //当前如果是语音，则只显示播放语音
        if (isVoiceProspect(index)) {
            // On a voice page the tip, like and record buttons are hidden and only playback
            // remains. btnUpload is not touched in this branch.
            btnIconTips.setVisibility(View.INVISIBLE);
            btnLike.setVisibility(View.INVISIBLE);
            btnRecord.setVisibility(View.INVISIBLE);

            btnPlaySceneRecord.setEnabled(true);
        } else {
            // tip button
            updateTips(index);

            btnPlaySceneRecord.setVisibility(View.VISIBLE);
            // Only user type 1 can like, record and upload. Types 2 and 3 see playback and tips
            // only.
            if (isTypeOne()) {
                // Once everything was uploaded in setupStory, there is nothing left to record or
                // upload, so all three controls are hidden.
                if (allLiked) {
                    btnLike.setVisibility(View.INVISIBLE);
                    btnUpload.setVisibility(View.INVISIBLE);
                    btnRecord.setVisibility(View.INVISIBLE);
                } else {
                    btnLike.setVisibility(View.VISIBLE);
                    btnRecord.setVisibility(View.VISIBLE);
                    updateLikeButton();
                    updateUploadButton();
                    updateRecordButton();
                }
            } else {
                // Types 2 and 3 only listen, so the controls that change a prospect are hidden for
                // them.
                btnLike.setVisibility(View.INVISIBLE);
                btnUpload.setVisibility(View.INVISIBLE);
                btnRecord.setVisibility(View.INVISIBLE);
            }
        }

        // The play button's enabled state depends on the user type and the recording source, so it
        // is set after the branch, on every page.
        updatePlayButton();
    }

    /**
     * updateButtons already calls updateTips on non-voice pages. The extra call covers voice
     * pages, where updateButtons hides the tip button without touching tips.
     */
    private void refreshPosition(int index) {
        updateButtons(index);
        updateTips(index);
    }


    /**
     * Slides the tip button in when the prospect has tips, and slides it out or hides it when it
     * has none. tipsShown records whether the slide-in has finished.
     */
    private void updateTips(int index) {

        // Assumes the prospect's story is not null. getTips may return null, which the check below
        // treats like an empty list.
        List<Voice> tips = getProspect(index).story.getTips();

        btnIconTips.setEnabled(true);

        // With tips present, the slide-in only starts when the button is not already visible, so
        // repeated calls on the same page do not replay it.
        if (tips != null && tips.size() > 0) {

            btnIconTips.setEnabled(true);

            // The button stays disabled during the one-second slide so a tap cannot start a tip
            // mid-animation. onAnimationEnd enables it again.
            if (btnIconTips.getVisibility() != View.VISIBLE) {

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_left);
                animation.setDuration(1000);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        btnIconTips.setVisibility(View.VISIBLE);
                        btnIconTips.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btnIconTips.setEnabled(true);
                        // Marks the slide-in as complete, so the next page without tips animates
                        // the button out instead of hiding it at once.
                        tipsShown = true;

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                btnIconTips.startAnimation(animation);
            }
        } else {
            // Only a button that finished sliding in gets the slide-out animation. Otherwise it is
            // set to GONE at once.
            if (tipsShown) {
                hideTips();
                tipsShown = false;
            } else {
                btnIconTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Vibrates, stops any playback so it is not captured in the recording, then records to a new
     * file in the app's voice directory.
     */
    private void startRecording() {

        PermissionUtils.vibrate(getContext());

        audioPlayer.stop();

        if (null == audioRecorder) {
            audioRecorder = new AudioRecorder(getContext());
        }

        // The name is the current epoch time in seconds with an .amr extension. For example,
        // 1700000000123 ms gives "1700000000.amr", so two recordings started in the same second
        // share a path.
        String outputFilePath = AppContext.getInstance().getPathManager().getVoicePath() + "/" + System.currentTimeMillis() / 1000 + ".amr";
        audioRecorder.startRecording(outputFilePath);
    }

    /**
     * Waits 600 ms before stopping, so the tail of the recording after the finger lifts is kept.
     * The press state and recording dialog are cleared inside the delayed task, not at touch-up.
     */
    private void stopRecording() {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                btnRecord.setPressed(false);

                RecordingDialogs.dismissRecording();


                // A saved, existing file is stored on the current prospect. Otherwise a toast is
                // shown, and the hasMinimumDuration check decides only which log line is written.
                File tempFile = audioRecorder.stopRecording();
                if (null != tempFile && tempFile.exists()) {
                    LogUtils.logTemp("录音成功 time=" + audioRecorder.getDuration());

                    onRecordingSaved(tempFile);
                } else {
                    if (!audioRecorder.hasMinimumDuration()) {
                        // 录制时间太短
                        LogUtils.logTemp("录音 时间不够");

                        ToastUtils.showShortToast(getContext(), "录音太短");

                    } else {
                        LogUtils.logTemp("录音 失败");

                        // 其他错误
                        ToastUtils.showShortToast(getContext(), "录音太短");

                    }
                }
            }
        }, 600);
    }

    /**
     * The like button shows the prospect's like flag and can only be pressed when there is
     * something to judge: a local recording or an uploaded voice URL.
     */
    private void updateLikeButton() {
        SpeckProspect prospect = getProspect(currentIndex);
        btnLike.setActivated(prospect.like);
        // Checks path or voiceUrl, not voiceUrlId, unlike the right-answer handler.
        btnLike.setEnabled(!TextUtils.isEmpty(prospect.path) || !TextUtils.isEmpty(prospect.voiceUrl));
    }

    /**
     * Voice pages can always play. Type 1 can play a local or uploaded recording. Types 2 and 3
     * can only play an uploaded URL, matching the sources playProspect reads.
     */
    private void updatePlayButton() {
        SpeckProspect prospect = getProspect(currentIndex);
        if (isVoiceProspect(currentIndex)) {
            //语音页，播放按钮都可播放
            btnPlaySceneRecord.setEnabled(true);
        } else if (isTypeOne()) {
            boolean hasVoice = !TextUtils.isEmpty(prospect.path) || !TextUtils.isEmpty(prospect.voiceUrl);
            btnPlaySceneRecord.setEnabled(hasVoice);
        } else {
            btnPlaySceneRecord.setEnabled(!TextUtils.isEmpty(prospect.voiceUrl));
        }
    }

    /**
     * A liked prospect is locked against re-recording. Un-liking it through the like button or the
     * wrong handler enables recording again.
     */
    private void updateRecordButton() {
        SpeckProspect prospect = getProspect(currentIndex);
        btnRecord.setEnabled(!prospect.like && !isVoiceProspect(currentIndex));
    }

    /**
     * Upload needs every prospect in the group liked, voice pages included. Voice pages become
     * liked through playProspect, which needs type 1 or test mode.
     */
    private void updateUploadButton() {
        btnUpload.setEnabled(allProspectsLiked());
    }


    /**
     * Each call uploads a single prospect. The upload callback calls this again after every
     * success, so the chain keeps going until no unvoiced prospect remains and the group is
     * submitted.
     */
    private void submitProspect(final LoadCallback<SpeckProspect> loadCallback) {
        SpeckProspect uploadProspect = this.findUnvoicedProspect();
        LogUtils.log("自由讲上传数据-----" + new Gson().toJson(uploadProspect));

        // Sends the current user id, the student id and the prospect. Which prospect comes next
        // depends on what the presenter does to its voiceUrl.
        if (null != uploadProspect) {
            // 上传单个

            presenter.loadProspect(AppContext.getInstance().getUserManager().getUser().id,
                    AppContext.getInstance().getUserManager().getStudent().id,
                    uploadProspect,
                    loadCallback);
        } else {
            // Once no unvoiced prospect remains, the whole group is submitted with the student id,
            // year and week. The loadCallback passed in is not used on this path.
            presenter.loadSpeckStory(speckStory, groupIndex, AppContext.getInstance().getUserManager().getStudent().id, year, week, new LoadCallback<SpeckStory>() {
                @Override
                public void onError(int errorCode, String message) {
                    if (!isViewDestroyed()) {
                        ToastUtils.showShortToast(getContext(), message + "(" + errorCode + ")");
                        hideLoading();
                    }
                }

                @Override
                public void onSuccess(SpeckStory response) {
                    speckStory = response;
                    // The event is posted even if the view is gone, so listeners learn of the
                    // upload even when the screen was closed during the request.
                    EventBus.getDefault().post(new BaseEvent(EventCodes.SPECK_STORY_UPLOADED, speckStory.theme.id));

                    // UI work such as toasts, dialogs and finishing is skipped once the view is
                    // destroyed, since the response can arrive after that.
                    if (!isViewDestroyed()) {
                        ToastUtils.showShortToast(getContext(), "上传成功");

                        hideLoading();

                        finishActivity();
                    }

                }
            });
        }
    }

    /**
     * Returns true for an empty prospect list, because the loop has nothing to reject.
     */
    private boolean allProspectsLiked() {
        SpeckStoryResultGroup resultGroup = speckStory.groups.get(groupIndex);
        for (int i = 0; i < resultGroup.prospects.size(); i++) {
            if (!resultGroup.prospects.get(i).like) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置控制按钮是否可用
     *
     * @param enabled 是否可用
     */
    private void setControlsEnabled(boolean enabled) {
        // The flag is read by the record touch listener and by the play and upload click handlers.
        // The enabled states below are redone from the current prospect rather than restored from
        // before.
        controlsEnabled = enabled;

        btnIconTips.setEnabled(enabled);

        // Play is allowed on voice pages or when a local or uploaded recording exists. Unlike
        // updatePlayButton, this does not check the user type.
        btnPlaySceneRecord.setEnabled(enabled && (isVoiceProspect(currentIndex) || hasRecording(currentIndex)));
        btnRecord.setEnabled(enabled && !getProspect(currentIndex).like && !isVoiceProspect(currentIndex));

        btnUpload.setEnabled(enabled && allProspectsLiked());
    }

    private void finishActivity() {
        getActivity().finish();
    }

    /**
     * Throws if groupIndex or index is out of range, and every per-page helper relies on it.
     */
    private SpeckProspect getProspect(int index) {
        return speckStory.groups.get(groupIndex).prospects.get(index);
    }

    /**
     * Returns the first non-voice prospect with an empty voiceUrl, or null when every spoken
     * prospect has one. A local path alone does not count as voiced.
     */
    private SpeckProspect findUnvoicedProspect() {
        SpeckStoryResultGroup resultGroup = speckStory.groups.get(groupIndex);
        for (int i = 0; i < resultGroup.prospects.size(); i++) {
            SpeckProspect prospect = resultGroup.prospects.get(i);
            if (prospect.story.getType() != SentenceEnum.VOICE.value() && TextUtils.isEmpty(prospect.voiceUrl)) {
                return prospect;
            }
        }
        return null;
    }

    /**
     * getProspect never returns null for a valid index, so the null check only matters if the list
     * itself holds null entries.
     */
    private boolean hasRecording(int index) {
        SpeckProspect prospect = getProspect(index);
        return null != prospect && (!TextUtils.isEmpty(prospect.path) || !TextUtils.isEmpty(prospect.voiceUrl));
    }

    /**
     * Maps page position to a clock value in milliseconds. getItem uses 0 for positions not in the
     * map.
     */
    private HashMap<Integer, Long> sandyClocks;

    /**
     * The button is disabled for the one-second slide-out and set to GONE only when the animation
     * ends.
     */
    private void hideTips() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_left);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                btnIconTips.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnIconTips.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        btnIconTips.startAnimation(animation);
    }

    // type判断
    private boolean isTypeThree() {
        return userType == 3;
    }

    private boolean isTypeOne() {
        return userType == 1;
    }

    private boolean isTypeTwo() {
        return userType == 2;
    }

    /**
     * A voice prospect is a sentence for the learner to listen to. It has no recording, so it
     * never has record, like or upload controls of its own.
     */
    private boolean isVoiceProspect(int index) {
        return getProspect(index).story.getType() == SentenceEnum.VOICE.value();
    }

    /**
     * Packs every argument into a Bundle, so the fragment can be recreated by the framework.
     * speckStory, sandyClocks and sceneGroup must be Serializable.
     */
    public static FragmentSpeckStory newInstance(int userType,
                                                 int unitType,
                                                 String title,
                                                 SpeckStory speckStory,
                                                 HashMap<Integer, Long> sandyClocks,
                                                 int groupIndex,
                                                 int index,
                                                 SceneGroup sceneGroup,
                                                 int year,
                                                 int week,
                                                 String subjectName,
                                                 boolean isTest) {
        // unitType, title and sceneGroup are stored here, and initViews reads them back only into
        // local variables.
        Bundle args = new Bundle();
        FragmentSpeckStory fragment = new FragmentSpeckStory();
        args.putInt("KEY_USER_TYPE", userType);
        args.putInt("KEY_TOPIC_TYPE", unitType);
        args.putString("KEY_TITLE", title);
        args.putSerializable("KEY_SPECK_STORY", speckStory);
        args.putSerializable("SPECK_STORY_SANDY_CLOCKS", sandyClocks);
        args.putInt("GROUP_INDEX", groupIndex);
        args.putInt("KEY_STORY_INDEX", index);
        args.putSerializable("KEY_SCENE_GROUP", sceneGroup);
        args.putInt("KEY_YEAR", year);
        args.putInt("KEY_WEEK", week);
        args.putString("KEY_SUBJECT_NAME", subjectName);
        args.putBoolean("IS_TEST", isTest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tip's completion callback turns the controls on through playVoiceWithCallback, then
     * clears the tip button's activated highlight.
     */
    private void playTip(int index, int tipIndex) {
        setControlsEnabled(false);
        SpeckProspect prospect = getProspect(index);
        // Throws if the story has fewer than tipIndex + 1 tips. The tips button only becomes
        // visible when the list is non-empty, and the click handler passes index 0.
        Voice voice = prospect.story.getTips().get(tipIndex);

        btnIconTips.setActivated(true);
        // When the tip voice is null, no playback starts, so the controls stay disabled and the
        // tip button stays activated until the page changes.
        playVoiceWithCallback(voice, new LoadCallback() {
            @Override
            public void onSuccess(Object o) {
                btnIconTips.setActivated(false);
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private void playProspect(int index) {
        // The controls are turned back on by a playback completion callback, or at once when the
        // player fails to start or the URL or file path is empty.
        setControlsEnabled(false);
        // Playing a voice page counts as hearing it: for type 1 or test mode this sets like to
        // true, which allProspectsLiked needs before upload is allowed.
        SpeckProspect prospect = getProspect(index);
        if (isVoiceProspect(index)) {
            //如果是语音，播放时标记为已喜欢

            if (isTypeOne() || isTest) {
                btnLike.setActivated(true);
                prospect.like = true;
            }

            playVoice(prospect.story.getSentence());
        } else {
            // Types 2 and 3 hear only the uploaded voice. Type 1 prefers the local file from the
            // last recording and falls back to the uploaded URL.
            if (isTypeTwo() || isTypeThree()) {
                playVoiceUrl(prospect.voiceUrl);
            } else if (isTypeOne()) {// 优先播放本地录音
                // onRecordingSaved clears voiceUrl when it sets path, so a fresh local take always
                // wins over an older upload.
                if (!TextUtils.isEmpty(prospect.path)) {
                    playFilePath(prospect.path);
                } else {
                    playVoiceUrl(prospect.voiceUrl);
                }
            }
        }
    }

    /**
     * An empty URL turns the controls back on at once, so they are not left disabled when there is
     * nothing to play.
     */
    private void playVoiceUrl(String voiceUrl) {
        if (!TextUtils.isEmpty(voiceUrl)) {
            Uri uri = Uri.parse(voiceUrl);
            playUri(uri, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long pendingTimeMillis) {
                    setControlsEnabled(true);
                }
            });
        } else {
            setControlsEnabled(true);
        }
    }

    /**
     * A null URI does nothing, not even turning the controls back on. playVoiceUrl never passes
     * null, because it returns early on an empty URL.
     */
    private void playUri(Uri uri, AudioPlayer.PlayCompleteListener listener) {
        if (null != uri) {
            audioPlayer.stop();
            // Stops the current clip first, so two clips never play over each other. The trailing
            // true is passed to the player unchanged.
            int ret = audioPlayer.playUri(uri, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long pendingTimeMillis) {
                    if (null != listener) {
                        listener.onComplete(pendingTimeMillis);
                    }
                }
            }, true);
            // A return value of -1 from the player means playback failed to start. A toast is
            // shown and the controls are re-enabled; the caller's listener is not called.
            if (-1 == ret) {
                ToastUtils.showShortToast(getContext(), "语音播放出错");
                setControlsEnabled(true);
            }
        }
    }

    /**
     * Plays a story sentence with no extra callback. The controls come back through
     * playVoiceWithCallback's completion listener.
     */
    private void playVoice(Voice voice) {
        playVoiceWithCallback(voice, null);
    }

    /**
     * A null voice plays nothing and leaves the controls as they are, so callers that disabled
     * them first depend on a non-null voice.
     */
    private void playVoiceWithCallback(Voice voice, final LoadCallback callback) {
        if (null != voice) {
            // Reads audio from the voice's local source path, so sentences and tips play from
            // files rather than URLs.
            playFile(voice.getSrcPath(), new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long pendingTimeMillis) {
                    setControlsEnabled(true);
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            });
        }
    }

    /**
     * An empty path does nothing here, but playFile itself also checks the path, so a blank path
     * never reaches the player.
     */
    private void playFilePath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            playFile(filePath, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long pendingTimeMillis) {
                    setControlsEnabled(true);
                }
            });
        }
    }

    /**
     * Used for sentences, tips and local recordings. It enables the controls at once when the path
     * is empty or the player returns -1, and otherwise waits for completion.
     */
    private void playFile(String filePath, final AudioPlayer.PlayCompleteListener listener) {
        if (!TextUtils.isEmpty(filePath)) {
            audioPlayer.stop();
            int ret = audioPlayer.playFile(filePath, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long pendingTimeMillis) {
                    // Completion can fire after the view is torn down, so the listener, which
                    // touches views, only runs while the view is alive.
                    if (!isViewDestroyed()) {
                        if (null != listener) {
                            listener.onComplete(pendingTimeMillis);
                        }
                    }
                }
            }, true);
            if (-1 == ret) {
                ToastUtils.showShortToast(getContext(), "语音播放出错");
                setControlsEnabled(true);
            }
        } else {
            setControlsEnabled(true);
        }
    }

    /**
     * Stores the new take as the prospect's local recording and refreshes the like button, play
     * button and indicator.
     */
    private void onRecordingSaved(File file) {
        SpeckProspect prospect = getProspect(currentIndex);

        prospect.path = file.getPath();
        // Clears the uploaded voice, so findUnvoicedProspect picks this prospect up again and
        // playback uses the new local file.
        prospect.voiceUrl = null;
        prospect.voiceUrlId = null;

        // The record button is not refreshed here. Recording is only possible while like is false,
        // which a new take does not change.
        updateLikeButton();
        updatePlayButton();
        indicator.updateVoice(prospect);
    }

    /**
     * Builds one content page per prospect and keeps each built page in its own cache, so a
     * position is never built twice by this adapter.
     */
    class SpeckStoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Also read from outside the adapter by onPageScrolled, to reach the page under the
         * finger.
         */
        private SparseArray<BaseFragment<LifecycleListener>> fragments = new SparseArray<>();

        public SpeckStoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counts prospects in the current group. A null group or prospect list gives an empty
            // pager instead of an exception.
            SpeckStoryResultGroup resultGroup = speckStory.groups.get(groupIndex);
            if (resultGroup != null && resultGroup.prospects != null) {
                return resultGroup.prospects.size();
            } else {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int position) {

            // A cache hit returns the same instance, so the presenter attached below is only
            // created once per position.
            BaseFragment fragment = fragments.get(position, null);
            if (null == fragment) {
                // sandyClocks comes from the arguments. A position with no entry starts its clock
                // value at 0.
                Long sandyClock = sandyClocks.get(position);
                FragmentSpeckStoryContent content = FragmentSpeckStoryContent.newInstance(userType, getProspect(position), sandyClock == null ? 0L : sandyClock, isTypeOne());
                fragment = content;
                // Ties a new presenter to the content page. The presenter object is not kept here.
                new SpeckPresenter(getActivity(), content);
                fragments.put(position, fragment);
            }

            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the stable id, which FragmentPagerAdapter uses to tag and find
            // the fragments it has added.
            return position;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speck_story_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Builds the pager from the story that initViews read out of the arguments. The permission
        // callback calls this again after the record permission is granted.
        setupStory(speckStory);
    }

    @Override
    protected void initListeners() {
        // Tapping the tab for the page already shown does nothing. Any other tab moves the pager
        // with animation and refreshes the buttons before onPageSelected runs.
        indicator.setOnTabReselectedListener(new SpeckStoryIndicator.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int index) {
                if (currentIndex != index) {
                    currentIndex = index;
                    mViewPager.setCurrentItem(index, true);
                    refreshPosition(index);
                }

            }
        });

        // The scroll callback reaches content pages through the adapter's cache and handles the
        // hourglass clock. onPageSelected resets state for the new page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only pages already built by getItem are found. A page not yet in the cache gives
                // null and is skipped.
                FragmentSpeckStoryContent fragment = (FragmentSpeckStoryContent) pagerAdapter.fragments.get(position);
                if (fragment != null && fragment.isClockRunning()) {
                    setControlsEnabled(false);

                    fragment.setClockListener(new FragmentSpeckStoryContent.SandyClockListener() {
                        // Captured when the listener is made, so a clock that finishes after the
                        // user moved to another page does not turn the controls back on there.
                        final int startIndex = currentIndex;

                        @Override
                        public void onClockFinished() {
                            // Compares the captured index with the live one, so only the page that
                            // started the clock can turn the controls back on.
                            if (startIndex == currentIndex) {
                                setControlsEnabled(true);
                            }
                        }

                        @Override
                        public void onClockTick() {

                        }
                    });
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Sets currentIndex before the refresh, because every update* helper reads it
                // instead of taking the position.
                currentIndex = position;

                indicator.setCurrentItem(position);

                // Stops audio left over from the previous page, which also means that clip's
                // completion listener will not re-enable controls later.
                audioPlayer.stop();

                btnIconTips.setActivated(false);

                refreshPosition(position);

                // Turns the controls on for the new page, overriding the disable from playback or
                // a running clock on the previous page. onPageScrolled may turn them off again if
                // this page's clock is running.
                setControlsEnabled(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tells listeners the screen was left before popping the back stack. onDestroyView posts
        // the same event again.
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(EventCodes.SPECK_STORY_EXIT, true));
                getFragmentManager().popBackStack();
            }
        });

        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Toggles the activated state, copies it into the prospect, then redoes upload (all
        // liked?) and record (not liked?) enablement.
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's activated state is the source of truth for the toggle.
                // updateLikeButton and the right and wrong handlers set it from the prospect so
                // both stay in step.
                boolean like = !v.isActivated();
                v.setActivated(like);
                getProspect(currentIndex).like = like;

                updateUploadButton();
                updateRecordButton();
            }
        });

        btnIconTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always plays the first tip.
                playTip(currentIndex, 0);
            }
        });

        // Press and hold to record: ACTION_DOWN starts, ACTION_UP stops through the 600 ms delayed
        // stop, and ACTION_CANCEL stops at once and drops the file.
        btnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while the controls are off, or without permission, does not
                // consume the touch, so no later UP or CANCEL event reaches this listener for that
                // gesture.
                if (!controlsEnabled) {
                    return false;
                }

                // Asks for the permission instead of recording. The user has to press again after
                // granting it.
                if (!PermissionUtils.hasRecordPermission(getActivity())) {
                    PermissionUtils.requestRecordPermission(FragmentSpeckStory.this);
                    return false;
                }

                // Returning true for DOWN keeps the UP event coming to this listener. CANCEL
                // reaches the final return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        return true;
                    case MotionEvent.ACTION_UP:
                        stopRecording();
                        return true;
                    // Cancel stops at once without waiting. The returned file is ignored, so the
                    // prospect keeps its previous recording.
                    case MotionEvent.ACTION_CANCEL:
                        btnRecord.setPressed(false);

                        RecordingDialogs.dismissRecording();

                        audioRecorder.stopRecording();
                }
                return false;
            }
        });
    }

    /**
     * Set only when the slide-in animation ends, and cleared when updateTips hides the button.
     */
    private boolean tipsShown = false;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log("做题宝宝讲故事");

        // Player and recorder are built before anything else, because onDestroyView and the touch
        // and page listeners use them without null checks.
        audioPlayer = new AudioPlayer(getActivity());
        audioRecorder = new AudioRecorder(getActivity());

        // Every field read here must be set before initData, which calls setupStory using
        // speckStory, groupIndex and currentIndex.
        userType = getArguments().getInt("KEY_USER_TYPE");
        speckStory = (SpeckStory) getArguments().getSerializable("KEY_SPECK_STORY");
        sandyClocks = (HashMap<Integer, Long>) getArguments().getSerializable("SPECK_STORY_SANDY_CLOCKS");
        groupIndex = getArguments().getInt("GROUP_INDEX");
        currentIndex = getArguments().getInt("KEY_STORY_INDEX");
        SceneGroup sceneGroup = (SceneGroup) getArguments().getSerializable("KEY_SCENE_GROUP");
        userType = getArguments().getInt("KEY_USER_TYPE");
        int unitType = getArguments().getInt("KEY_TOPIC_TYPE");
        String unitName = getArguments().getString("KEY_TITLE");
        year = getArguments().getInt("KEY_YEAR");
        week = getArguments().getInt("KEY_WEEK");
        // Defaults to false when the key is absent.
        isTest = getArguments().getBoolean("IS_TEST", false);

        subjectName = getArguments().getString("KEY_SUBJECT_NAME");

        guideBar.setOnCenterTitle(subjectName);

        btnRecord.setVisibility(View.VISIBLE);
        // Asks for the record permission up front. The result comes back in
        // onRequestPermissionsResult.
        if (!PermissionUtils.hasRecordPermission(getActivity())) {
            PermissionUtils.requestRecordPermission(this);
        }


        LinearLayoutManager starsManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvStars.setLayoutManager(starsManager);
        rvStars.setAdapter(starsAdapter);

        // The presenter is created after the views are bound, and submitProspect calls it later,
        // during upload.
        presenter = new SpeckPresenter(getContext(), this);
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener onCancelListener) {
        // The message and cancel listener are ignored. The dialog is always shown with false and a
        // null listener.
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }


    @OnClick(R2.id.btnPlaySceneRecord)
    public void onClickPlayStudentVoice() {

        // The view's enabled flag may already block the click, and the flag check also drops
        // clicks that arrive while a clip is playing.
        if (controlsEnabled) {
            playProspect(currentIndex);
        }
    }

    @OnClick(R2.id.right)
    public void onClickRight() {
        //前置条件是判断是否录音完毕
        SpeckProspect prospect = getProspect(currentIndex);
        // Accepts the answer when there is a local path or an uploaded voice id. Only when both
        // are empty is the user asked to record first.
        if (!(TextUtils.isEmpty(prospect.path) && TextUtils.isEmpty(prospect.voiceUrlId))) {
            btnLike.setActivated(true);
            prospect.like = true;
            updateUploadButton();
            updateRecordButton();
            maskLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.showShortToast(getContext(), "请录音");
        }
    }

    @OnClick(R2.id.wrong)
    public void onClickWrong() {
        // Marks the prospect not liked, which enables re-recording and disables upload.
        btnLike.setActivated(false);
        getProspect(currentIndex).like = false;
        updateUploadButton();
        updateRecordButton();
        maskLayout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_upload)
    public void onClickUpload() {
        // Test mode skips the upload entirely and finishes the activity one second later, if the
        // view still exists by then.
        if (isTest) {
            ToastUtils.showShortToast(getContext(), "这是测试模式，并不会上传！题目已完成，准备返回...");
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (!isViewDestroyed()) {
                        finishActivity();
                    }
                }
            }, 1000);
            return;
        }


        // Uploads start only while controls are enabled, so an upload is not started during
        // playback or a running clock.
        if (controlsEnabled) {
            showLoading(getString(R.string.toast_wait_commit), null);

            // 逐条上传，失败时最多重试3次
            submitProspect(new LoadCallback<SpeckProspect>() {
                // The counter lives in this one callback object and is never reset on success, so
                // the whole upload allows at most three retries in total. Example: failures on
                // prospects one, two, three and then four mean the fourth failure shows the error.
                int retryCount = 0;

                @Override
                public void onError(int errorCode, String message) {
                    // A retry resubmits whatever findUnvoicedProspect returns next, which the
                    // presenter's handling of the failed prospect decides.
                    if (retryCount < 3) {
                        retryCount++;
                        submitProspect(this);
                    } else {
                        ToastUtils.showMessage(getContext(), errorCode, message);
                        hideLoading();
                    }
                }

                @Override
                public void onSuccess(SpeckProspect prospect) {
                    // Each success passes the same callback on to the next prospect. The chain
                    // ends in submitProspect's group submission, which hides loading itself.
                    submitProspect(this);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Posts the exit event and stops playback before the view goes away, so no sound keeps
        // playing after the screen is closed.
        EventBus.getDefault().post(new BaseEvent(EventCodes.SPECK_STORY_EXIT, true));

        audioPlayer.stop();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the record-audio code is handled here. Any other code is passed to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_RECORD_AUDIO:
                // A granted permission rebuilds the story through initData. A denied or empty
                // result shows a toast and leaves the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData(null);
                } else {
                    ToastUtils.showShortToast(getActivity(), "请允许该权限");

                    getFragmentManager().popBackStack();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Showing the mask again brings back the right/wrong choice, whose handlers hide it after
     * setting the like flag.
     */
    @OnClick(7053)
    public void onClickLikeMask() {
        maskLayout.setVisibility(View.VISIBLE);
    }
}
