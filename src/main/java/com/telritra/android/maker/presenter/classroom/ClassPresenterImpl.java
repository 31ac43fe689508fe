/*
 * Loads the students of a class and submits topic selections for a class, reporting each result to
 * the view this presenter registers with. The constructor hands itself to the view through
 * setPresenter and builds the repository. Both request methods pass anonymous LoadCallbacks that
 * act only while view.isActive() is true. Their error paths hide loading and show a toast unless
 * ErrorHandler.handleTokenExpired handled the code, and onDestroy cancels the repository's
 * outstanding requests.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.topic.ClassApi;
import com.telritra.android.maker.data.network.ClassRemoteRepository;
import com.telritra.android.maker.learn.contract.ClassInfoListView;
import com.telritra.android.maker.learn.contract.ClassInfoView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * 班级学生加载及专题任务发放
 */

public class ClassPresenterImpl implements ClassInfoView {
    private final ClassInfoListView view;
    /**
     * Read only inside callbacks, for token-expiry handling and toasts.
     */
    private Context context;
    private final ClassApi repository;

    public ClassPresenterImpl(Context context, ClassInfoListView view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        // Each presenter builds its own remote repository, so cancelRequests in onDestroy affects
        // only requests made here.
        repository = new ClassRemoteRepository();
    }

    /**
     * 加载班级中的学生
     * @param studentClass 班级信息
     */
    @Override
    public void showClassInfo(final StudentClass studentClass) {
        // The class id picks the class, and the false flag is passed through as it stands.
        // studentClass is final because the callback reads its id and name after the request
        // returns.
        repository.getUsersByRole(studentClass.id, false, new LoadCallback<List<User>>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    // When handleTokenExpired returns true it has dealt with the code itself, so
                    // no toast is shown and one failure gives at most one message.
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        ToastUtils.showMessage(context, errorNo, strMsg);
                    }
                }
            }

            @Override
            public void onSuccess(List<User> data) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Each returned user is stamped with the requesting class. For example, class
                    // id "c1" named "A" gives every user classId "c1" and className "A". A null
                    // list skips the loop but is still passed to convertUserTypes and the view.
                    if (data != null)
                        for (User user : data) {
                            user.classId = studentClass.id;
                            user.className = studentClass.name;
                        }
                    // Runs after stamping, so the view gets users that carry both the class info
                    // and the converted types.
                    ThemeDataAdapter.convertUserTypes(data);
                    view.showClassUsers(data);
                }


            }
        });
    }

    /**
     * 发放专题任务
     * @param users 班级学生列表
     */
    @Override
    public void showClassMembers(String classId, List<TopicSelectedStatus> topicStatuses, List<User> users, String type, String showStartTime, String unlockStartTime) {
        // The ids sent to the server are whatever ThemeDataAdapter.getUnlockedUserIds derives from
        // users, not the full user list.
        List<String> userIds = ThemeDataAdapter.getUnlockedUserIds(users);
        repository.submitTopicSelection(classId, topicStatuses, userIds, type, showStartTime, unlockStartTime, new LoadCallback<Boolean>() {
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
            public void onSuccess(final Boolean data) {
                if (view.isActive()) {
                    view.hideLoading();
                    // The Boolean result is not inspected, so any success ends with hideLoading
                    // followed by showClassEmpty.
                    view.showClassEmpty();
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
        // Stops requests still in flight from this presenter's own repository, so their callbacks
        // do not fire after teardown.
        repository.cancelRequests();
    }
}
