/*
 * Creates scenes (stories) inside a scene group and binds existing stories to a target group,
 * pushing each result into a StoryCallback view. Both operations use the repository returned by
 * StoryRepository.getInstance(). Their callbacks act only while view.isActive() holds and show a
 * toast on error unless the token handler takes the code. All four lifecycle methods are empty.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.remote.scene.StoryApi;
import com.telritra.android.maker.data.drawscene.edit.StoryRepository;
import com.telritra.android.maker.contract.StoryCallback;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * 处理图景相关业务
 * 即在图景组中创建、绑定图景
 */

public class SceneGroupPresenterImpl implements LifecycleListener {
    /**
     * Unlike the other presenters, the repository here comes from a shared getInstance().
     * onDestroy cancels nothing, so requests in flight continue after the view is destroyed.
     */
    private final StoryCallback view;
    /**
     * Read only in callbacks, for ErrorHandler and ToastUtils.
     */
    private Context context;
    private final StoryApi repository;

    public SceneGroupPresenterImpl(Context context, StoryCallback view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        repository = StoryRepository.getInstance();
    }

    /**
     * 创建图景
     * @param sceneGroup 所属图景组
     */
    public void createScene(SceneGroup sceneGroup, int order, String name, String subtitle, List<String> tags) {
        // Logged before the request. The failure and success callbacks log too, so all three
        // messages together trace one creation attempt.
        LogUtils.log("创建图景请求");
        // order, name, subtitle and tags are forwarded unchanged. The view's addStory receives the
        // Story returned by the repository, not an object built here.
        repository.createStory(sceneGroup, order, name, subtitle, tags, new LoadCallback<Story>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    LogUtils.log("创建图景请求失败" + strMsg);
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        ToastUtils.showMessage(context, errorNo, strMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Story data) {
                if (view.isActive()) {
                    view.hideLoading();
                    LogUtils.logObjects("创建图景请求成功，本地返回", data);
                    view.addStory(data);
                }
            }
        });
    }

    /**
     * 将图景绑定到图景组
     * @param order 目标位置排序
     * @param target 目标图景组
     * @param story 图景信息
     */
    public void saveScene(final int order, final SceneGroup target, final Story story) {

        // order is not sent to the repository. It is captured only so that a successful bind can
        // tell the view where the story belongs.
        repository.bindStory(target, story, new LoadCallback<Boolean>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    // On this error path the only visible effect is the toast, shown when the
                    // token handler does not take the code. Loading is not hidden here.
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        ToastUtils.showMessage(context, errorNo, strMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                if (view.isActive()) {
                    // The Boolean result is ignored. The view gets back the caller's own story
                    // object together with the captured order.
                    view.updateStory(order, story);
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
