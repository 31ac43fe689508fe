/*
 * Runs two server actions for a SpeckListView: making sure a SpeckProspect's recording has a
 * remote url, and submitting one group of a SpeckStory. Each action checks connectivity, calls the
 * TopicScoreApi, writes the server's answer back into the passed model object and hands that same
 * object to the caller's LoadCallback. onDestroy cancels pending requests and passes the
 * disposable field to DisposableManager.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;
import android.text.TextUtils;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.data.remote.topic.TopicScoreApi;
import com.telritra.android.maker.learn.contract.SpeckListView;
import com.telritra.android.maker.learn.contract.SpeckView;
import com.telritra.android.maker.utils.DisposableManager;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

public class SpeckPresenter implements SpeckView {
    private final SpeckListView view;
    private final TopicScoreApi speckApi;

    /**
     * This field is never assigned in this class, so onDestroy passes whatever value it holds,
     * which may be null.
     */
    DisposableObserver disposable;
    private Context context;

    public SpeckPresenter(Context context, SpeckListView childListView) {
        this.view = childListView;
        this.context = context;
        this.view.setPresenter(this);
        speckApi = new ScoreRemoteRepository();
    }


    /**
     * Three outcomes: a prospect with voiceUrl set is returned at once; one without voiceUrl but
     * with a local path is uploaded and returned with url and fid filled in; one with neither gets
     * no callback at all. With no network there is also no callback, only a toast.
     */
    @Override
    public void loadProspect(String tUuid, String uuid, final SpeckProspect prospect, final LoadCallback<SpeckProspect> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        // Only upload the recording when it has no remote url yet
        if (TextUtils.isEmpty(prospect.voiceUrl)) {
            if (!TextUtils.isEmpty(prospect.path)) {
                speckApi.uploadAttachment(new File(prospect.path), new LoadCallback<MFile>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(MFile result) {
                        // The url and id are stored only when a callback exists; with a null
                        // callback the upload still runs but its result is dropped.
                        if (callback != null) {
                            prospect.voiceUrl = result.url;
                            prospect.voiceUrlId = result.fid;
                            callback.onSuccess(prospect);
                        }
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onSuccess(prospect);
            }
        }

    }

    @Override
    public void loadSpeckStory(final SpeckStory speckStory, final int week_id, String content_uuid, int topicIndex, int weekIndex, final LoadCallback<SpeckStory> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }

        // week_id is the position in speckStory.groups: that group is sent and, on success,
        // replaced at the same position by the group the server returns.
        SpeckStoryResultGroup group = speckStory.groups.get(week_id);
        speckApi.submitSpeckResult(speckStory.theme.id, group, week_id, content_uuid, topicIndex, weekIndex, true, new LoadCallback<SpeckStoryResultGroup>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(SpeckStoryResultGroup result) {
                // As in loadProspect, the replacement happens only when a callback was given.
                if (callback != null) {
                    speckStory.groups.set(week_id, result);
                    callback.onSuccess(speckStory);
                }
            }
        });

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        speckApi.cancelRequests();
        DisposableManager.getInstance().disposeAndRemove(disposable);
    }
}
