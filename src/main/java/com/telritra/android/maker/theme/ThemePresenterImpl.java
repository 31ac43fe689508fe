/*
 * Creates training and competition themes on the server, mirrors each one locally as a Subject,
 * and uploads images and videos whose file ids are handed back to the view. Theme creation happens
 * in two stages. First the repository call returns the server's Theme, then its fields are copied
 * into a Subject made by the subject manager and saved. The private save helpers report success to
 * their callback whether the local save succeeded or failed, so the view receives the server Theme
 * either way. Both creations take the user id from the account manager's current user, and
 * onDestroy cancels repository requests.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.google.gson.Gson;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.remote.scene.ThemeApi;
import com.telritra.android.maker.data.drawscene.edit.ThemeRemoteRepository;
import com.telritra.android.maker.contract.ThemePresenter;
import com.telritra.android.maker.contract.ThemeView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemePresenterImpl implements ThemeView {
    private final ThemePresenter view;
    /**
     * Used in callbacks for token-expiry handling and toasts.
     */
    private Context context;
    private final ThemeApi repository;

    public ThemePresenterImpl(Context context, ThemePresenter view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        // A new repository per presenter, so cancelRequests in onDestroy touches only requests
        // started here.
        repository = new ThemeRemoteRepository();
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
        repository.cancelRequests();
    }

    /**
     * 创建训练专题
     */
    public void createTrainingTheme(int pavilionId, final String title, final String topicCode, int type, String resFormatVersion,
                                    int difficultyMin, int difficultyMax, String hasNarrate, String coverFid, final String author,
                                    int caringTypeId, int maxResetTimes, List<String> trainTypes, List<AttachFiles> attachFilesList) {
        // A new Theme is filled from the arguments. status is 0 for every theme created here.
        final Theme theme = new Theme();

        theme.title = title;
        theme.resFormatVersion = resFormatVersion;
        theme.author = author;
        theme.type = type;
        theme.status = 0;
        theme.coverFid = coverFid;
        theme.difficultyMin = difficultyMin;
        theme.difficultyMax = difficultyMax;
        theme.attachFilesList = attachFilesList;
        // hasNarrate is set through a setter, while the other fields are assigned directly.
        theme.setHasNarrate(hasNarrate);
        theme.caringTypeId = caringTypeId;
        theme.maxResetTimes = maxResetTimes;
        theme.trainTypeList = trainTypes;
        theme.pavilionId = pavilionId;
        theme.topicCode = topicCode;
        // The current user must be present, since its id is read inline before the request is
        // made.
        repository.saveTheme(AppContext.getInstance().getAccountManager().getCurrentUser().id, theme, new LoadCallback<Theme>() {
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
            public void onSuccess(Theme remoteTheme) {
                LogUtils.logObjects("主题创建请求成功", remoteTheme);
                // The remote theme is serialised with Gson only to log it. The object itself goes
                // on unchanged.
                String result = new Gson().toJson(remoteTheme);
                LogUtils.logObjects("创建主题成功", "结果---" + result);
                // The local Subject is built from remoteTheme, the repository's result, so its id
                // and create time come from that object and not from the theme built above.
                saveTrainingSubject(remoteTheme, new LoadCallback<Theme>() {
                    @Override
                    public void onError(int errorNo, String strMsg) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.deleteTheme(strMsg);
                            if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                                ToastUtils.showMessage(context, errorNo, strMsg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Theme theme) {
                        String result = new Gson().toJson(theme);
                        LogUtils.logObjects("创建本地主题", "结果---" + result);
                        // Receives the Theme the helper passes back, which is the same
                        // remoteTheme. Training creation ends in view.saveTheme.
                        view.saveTheme(theme);
                    }
                });
            }
        });

    }

    /**
     * 保存竞技专题到本地，无论本地保存是否成功都回调成功
     */
    private void saveCompetitionSubject(Theme theme, LoadCallback<Theme> callback) {
        // The subject manager creates the Subject keyed by theme.id. The int type is stored as a
        // string, so type 2 becomes "2".
        Subject subject = AppContext.getInstance().getSubjectManager().createSubject(theme.id);
        subject.setTopicType(String.valueOf(theme.type));
        subject.setName(theme.title);
        subject.setAuthor(theme.author);
        subject.setCaringTypeId(theme.caringTypeId);
        // Only competition fields are copied here: the pay type and the four star prices.
        // Difficulty, reset and train-type fields are left out.
        subject.setPayTypeId(theme.payTypeId);
        subject.setStarPriceBlue(theme.starPriceBlue);
        subject.setStarPriceYellow(theme.starPriceYellow);
        subject.setStarPriceRed(theme.starPriceRed);
        subject.setStarPriceViolet(theme.starPriceViolet);
        subject.setCreateTime(theme.getCreateTime());
        subject.setCover(theme.cover);
        // Starts with empty scene-group and story lists, so the mirrored subject holds no content
        // yet.
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AppContext.getInstance().getSubjectManager().saveSubject(subject, new LoadCallback<Subject>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // A local save failure is absorbed: its code and message are dropped, and the
                // caller gets the original theme as a success.
                if (callback != null) {
                    callback.onSuccess(theme);
                }
            }

            @Override
            public void onSuccess(Subject data) {
                if (callback != null) {
                    callback.onSuccess(theme);
                }
            }
        });
    }


    /**
     * 保存训练专题到本地，无论本地保存是否成功都回调成功
     */
    private void saveTrainingSubject(Theme theme, LoadCallback<Theme> callback) {
        Subject subject = AppContext.getInstance().getSubjectManager().createSubject(theme.id);
        subject.setTopicType(String.valueOf(theme.type));
        // The training copy takes difficulty, the min and max difficulty, maxResetTimes and the
        // train-type list instead of the pay and price fields.
        subject.setDifficulty(theme.difficulty);
        subject.setName(theme.title);
        subject.setAuthor(theme.author);
        subject.setDifficultMin(theme.difficultyMin);
        subject.setDifficultMax(theme.difficultyMax);
        subject.setCaringTypeId(theme.caringTypeId);
        subject.setMaxResetTimes(theme.maxResetTimes);
        subject.setTrainType(theme.trainTypeList);
        subject.setCreateTime(theme.getCreateTime());
        subject.setCover(theme.cover);
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AppContext.getInstance().getSubjectManager().saveSubject(subject, new LoadCallback<Subject>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (callback != null) {
                    // As in the competition helper, a failed local save is still reported as
                    // success with the theme.
                    callback.onSuccess(theme);
                }
            }

            @Override
            public void onSuccess(Subject data) {
                if (callback != null) {
                    callback.onSuccess(theme);
                }
            }
        });
    }

    /**
     * 创建竞技专题
     * @param priceList 依次为蓝、黄、红、紫星价格
     */
    public void createCompetitionTheme(int pavilionId, final String title, final String topicCode, int type, String resFormatVersion,
                                       String hasNarrate, String coverFid, final String author,
                                       int caringTypeId, int payTypeId, List<Integer> priceList, List<AttachFiles> attachFilesList) {
        final Theme theme = new Theme();

        theme.title = title;
        theme.resFormatVersion = resFormatVersion;
        theme.author = author;
        theme.topicCode = topicCode;
        theme.type = type;
        theme.status = 0;
        theme.coverFid = coverFid;
        theme.attachFilesList = attachFilesList;
        theme.setHasNarrate(hasNarrate);
        theme.caringTypeId = caringTypeId;
        theme.payTypeId = payTypeId;

        // priceList must hold at least four entries in the order blue, yellow, red, violet. Fewer
        // entries throw IndexOutOfBoundsException before any request is sent, and a null entry
        // fails on unboxing. For example, [10, 20, 30, 40] gives blue 10, yellow 20, red 30 and
        // violet 40.
        theme.starPriceBlue = priceList.get(0);
        theme.starPriceYellow = priceList.get(1);
        theme.starPriceRed = priceList.get(2);
        theme.starPriceViolet = priceList.get(3);
        theme.pavilionId = pavilionId;
        // Competition creation is sent through repository.updateTheme, using the same current-user
        // id as the training path.
        repository.updateTheme(AppContext.getInstance().getAccountManager().getCurrentUser().id, theme, new LoadCallback<Theme>() {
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
            public void onSuccess(Theme remoteTheme) {
                LogUtils.logObjects("主题创建请求成功", remoteTheme);
                String result = new Gson().toJson(remoteTheme);
                LogUtils.logObjects("创建主题成功", "结果---" + result);
                // The second stage uses the competition helper, which copies the pay and price
                // fields into the local Subject.
                saveCompetitionSubject(remoteTheme, new LoadCallback<Theme>() {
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
                    public void onSuccess(Theme theme) {
                        String result = new Gson().toJson(theme);
                        LogUtils.logObjects("创建本地主题", "结果---" + result);
                        // Competition creation ends in view.applyTheme with the theme from the
                        // helper, where the training path calls view.saveTheme.
                        view.applyTheme(theme);
                    }
                });
            }
        });
    }

    public void uploadImage(final File file) {
        // A successful image upload hands the returned file id to view.loadThemeByName.
        repository.uploadFile(file, new LoadCallback<MFile>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                view.hideLoading();
                if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                    ToastUtils.showMessage(context, errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(MFile data) {
                view.loadThemeByName(data.fid);
            }
        });
    }

    /**
     * uploadStep and target are captured unchanged and returned with the fid, so the view can match
     * the upload to the step it requested.
     */
    public void uploadSceneImage(File file, final int uploadStep, final int target) {
        // This is the same uploadFile call as uploadImage. Only the result handling differs: the
        // fid goes to loadThemePage along with the captured step and target.
        repository.uploadFile(file, new LoadCallback<MFile>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                view.hideLoading();
                if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                    ToastUtils.showMessage(context, errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(MFile data) {
                view.loadThemePage(data.fid, uploadStep, target);
            }
        });
    }

    /**
     * The source type is sent along with the video upload as its type. On success the fid and the
     * captured uploadStep and target go to searchThemes.
     */
    public void uploadSceneVideo(File file, final int uploadStep, final int target, int sourceType) {
        repository.uploadVideo(file, sourceType, new LoadCallback<VideoFile>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                // Video upload failures are handled the same way as image upload failures: loading
                // is hidden, then a toast is shown unless the token handler takes the code.
                view.hideLoading();
                if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                    ToastUtils.showMessage(context, errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(VideoFile data) {
                view.searchThemes(data.fid, uploadStep, target);
            }
        });
    }
}
