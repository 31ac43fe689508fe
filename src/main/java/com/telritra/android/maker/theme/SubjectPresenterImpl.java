/*
 * Creates scene groups under a subject and moves a scene group relative to a target subject,
 * reporting results to a SceneGroupCallback view. Both calls go through the repository returned by
 * SubjectRepository.getInstance(). In both, an error hides loading and shows a toast unless the
 * token handler takes the code, and a success hides loading before updating the view. Every
 * callback first checks view.isActive(). The lifecycle methods are all empty.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.remote.scene.SceneGroupApi;
import com.telritra.android.maker.data.drawscene.edit.SubjectRepository;
import com.telritra.android.maker.contract.SceneGroupCallback;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * 图景组相关业务
 */

public class SubjectPresenterImpl implements LifecycleListener {
    private final SceneGroupCallback view;
    /**
     * Used only inside callbacks, for token-expiry handling and toasts.
     */
    private Context context;
    private final SceneGroupApi repository;

    public SubjectPresenterImpl(Context context, SceneGroupCallback view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        // The repository is a shared getInstance() object, which is why onDestroy does not cancel
        // anything.
        repository = SubjectRepository.getInstance();
    }

    /**
     * 创建图景组
     * @param subject 图景组所属专题
     */
    public void createSceneGroup(Subject subject, String title, String subtitle, List<String> currencyFid, List<String> audioFid, int sort,
                                 int trainTimes, int trainLevel) {
        // All eight arguments are forwarded in the order received. On success, the view adds the
        // SceneGroup object returned by the repository.
        repository.createSceneGroup(subject, title, subtitle, currencyFid, audioFid, sort, trainTimes, trainLevel, new LoadCallback<SceneGroup>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        ToastUtils.showMessage(context, errorNo, strMsg);
                    }
                }
            }

            @Override
            public void onSuccess(SceneGroup sceneGroup) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.addSceneGroup(sceneGroup);
                }
            }
        });
    }


    /**
     * @param order 目标位置排序
     * @param target 目标专题
     * @param sceneGroup 图景组信息
     */
    public void saveSceneGroup(final int order, final Subject target, final SceneGroup sceneGroup) {
        // The repository call made is removeSceneGroup with the target subject and the group.
        // order stays local and is used only once the call succeeds.
        repository.removeSceneGroup(target, sceneGroup, new LoadCallback<Boolean>() {

            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        // A true result from handleTokenExpired means it handled the code, so the
                        // toast is skipped.
                        ToastUtils.showMessage(context, errorNo, strMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                // The Boolean result is not checked. Any success updates the view with the
                // captured order and the caller's sceneGroup.
                if (view.isActive()) {
                    view.hideLoading();
                    // The view receives the same sceneGroup instance that was passed in, placed at
                    // order.
                    view.updateSceneGroup(order, sceneGroup);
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
