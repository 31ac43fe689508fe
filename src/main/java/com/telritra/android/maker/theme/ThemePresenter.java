/*
 * Carries out the theme screen's actions (listing, fetching one theme, copying, updating,
 * committing, deleting, downloading and uploading files or videos) through one ThemeApi
 * repository, and reports results to a ThemeContract view. Most requests are tagged with the
 * current session user's id, and their callbacks check view.isActive(), hide loading, let
 * ErrorHandler take token-expiry codes, and otherwise toast the error. Several flows hand off to
 * the view for the next step: uploads pass the new file id to queryTheme or uploadTheme, and
 * createTheme passes the saved theme to downloadTheme. Download progress is posted to the main
 * thread for the dialog helpers, and onDestroy cancels the repository's outstanding requests.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.drawscene.edit.ThemeRemoteRepository;
import com.telritra.android.maker.data.remote.scene.ThemeApi;
import com.telritra.android.maker.contract.ThemeContract;
import com.telritra.android.maker.contract.ThemeView2;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.widget.DownloadDialogs;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

/**
 * 主题界面的所有操作事件：
 * 加载主题数据
 * 下载
 * 创建副本
 * 修改
 * 删除
 * 上传视频到主题
 */
public class ThemePresenter implements ThemeView2 {
    /**
     * Created in the constructor after the view registration; every operation of the presenter
     * goes through this single instance.
     */
    private final ThemeApi repository;
    /**
     * Also the target of the presenter registration done in the constructor.
     */
    private final ThemeContract view;
    private Context context;


    /**
     * The presenter registers itself with the view before the repository exists, so the view must
     * not start a request from inside setPresenter().
     */
    public ThemePresenter(Context context, ThemeContract view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        repository = new ThemeRemoteRepository();
    }

    public void deleteTheme(int position, Theme theme) {
        // Loading is shown before the request, and both callbacks hide it only while the view is
        // still active.
        view.showLoading(context.getString(R.string.toast_wait_delete), null);
        // The session user's id is read on each call, so a session holding a user must exist
        // before any of these requests are made.
        repository.deleteTheme(AppContext.getInstance().getSession().getUser().id, theme, new LoadCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (view.isActive()) {
                    view.hideLoading();
                    // On success the view's replaceTheme gets the same theme object and position
                    // that were passed in.
                    view.replaceTheme(position, theme);
                    ToastUtils.showShortToast(context, context.getString(R.string.toast_delete_success));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Token-expiry codes are handled entirely by ErrorHandler, and this path
                    // returns without a toast.
                    if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                        return;
                    }
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }
        });
    }

    /**
     * Width and height are not sent with the upload; they are carried through to queryTheme
     * together with the uploaded video's fid.
     */
    public void uploadVideo(File file, int width, int height, int yellowBlock) {
        repository.uploadVideo(file, yellowBlock,
                new LoadCallback<VideoFile>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        // This error path hides loading without checking isActive, and this method
                        // never shows loading itself.
                        view.hideLoading();
                        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                            return;
                        }
                        ToastUtils.showMessage(context, errorCode, message);
                    }

                    @Override
                    public void onSuccess(VideoFile videoFile) {
                        view.queryTheme(videoFile.fid, width, height);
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
        // The only lifecycle hook that does any work: it cancels the repository's outstanding
        // requests.
        repository.cancelRequests();
    }

    public void createTheme(Theme theme) {
        LogUtils.log("创建克隆主题请求：" + theme.title);
        // Saves the given theme as a new theme for the session user; loading is hidden only on the
        // error path.
        repository.saveTheme(AppContext.getInstance().getSession().getUser().id, theme, new LoadCallback<Theme>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                        return;
                    }
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }

            @Override
            public void onSuccess(Theme themeUnit) {
                LogUtils.logObjects("主题创建请求成功", themeUnit);
                // The count is looked up from the app's counter using the source theme's format
                // version and id, not the returned theme's, and is stored on the returned theme.
                themeUnit.count = AppContext.getInstance().getCounter().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                // Hands the saved theme to the view to begin its download step, while loading
                // stays visible.
                view.downloadTheme(themeUnit);

            }


        });
    }

    public void updateTheme(Theme theme) {
        LogUtils.log("创建克隆主题请求：" + theme.title);
        // Same flow as createTheme except that the result goes to selectTheme rather than
        // downloadTheme.
        repository.updateTheme(AppContext.getInstance().getSession().getUser().id, theme, new LoadCallback<Theme>() {
            @Override
            public void onError(int errorCode, String message) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                        return;
                    }
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }

            @Override
            public void onSuccess(Theme themeUnit) {
                LogUtils.logObjects("主题创建请求成功", themeUnit);
                themeUnit.count = AppContext.getInstance().getCounter().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                view.selectTheme(themeUnit);

            }
        });
    }

    public void loadThemes(int page, int limit, String filter, String sort, String theme_filter) {
        LogUtils.logObjects("加载", "加载的数据-----" + page + "-------" + limit);
        // Page, limit and the three filter strings are passed to the repository unchanged, along
        // with the session user's id.
        repository.listThemes(AppContext.getInstance().getSession().getUser().id, page, limit,
                filter, sort, theme_filter, new LoadCallback<List<Theme>>() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                                return;
                            }
                            // An error code of -100 is the server's "no data" answer and gets its
                            // own state in place of the failure view.
                            if (errorCode == -100) {
                                view.showNoMoreData();
                            } else {
                                ToastUtils.showMessage(context, errorCode, errorInfo);
                                // Any other error both toasts and switches the view to its
                                // load-error state.
                                view.showLoadError();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<Theme> resultList) {
                        if (view.isActive()) {
                            // The requested limit is passed back along with the returned list.
                            view.onDataLoaded(limit,resultList);
                        }
                        // Unlike the error path, hideLoading here runs even when the view is
                        // inactive.
                        view.hideLoading();
                    }
                });
    }



    public void loadTheme(int source_id, String theme_id, int position) {
        // Looks up themes by source id and theme id; the error handling matches loadThemes,
        // including the -100 no-data case.
        repository.listThemesByType(source_id,theme_id, new LoadCallback<List<Theme>>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                        return;
                    }
                    if (errorCode == -100) {
                        view.showNoMoreData();
                    } else {
                        ToastUtils.showMessage(context, errorCode, errorInfo);
                        view.showLoadError();
                    }
                }
            }

            @Override
            public void onSuccess(List<Theme> resultList) {
                List<Theme> themes = resultList;
                if (view.isActive()) {
                    // Only the first returned theme is shown at the given position; for example,
                    // three results show result 0, and an empty list shows null there.
                    if (themes.size()>0){
                        view.showThemeAt(resultList.get(0), position);
                    }else {
                        view.showThemeAt(null, position);
                    }

                }
                view.hideLoading();
            }
        });
    }




    public void downloadTheme(String theme_id, String lesson_id, String url, final String path) {
        // Without a network connection no request is made and only the bad-network toast appears.
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showLoading("正在下载", null);
            LogUtils.log("开始下载主题:" + lesson_id);
            // The download goes through submitThemeCover with the target path, and success passes
            // that same path to the view's showThemeError.
            repository.submitThemeCover(theme_id, lesson_id, url, path, new ProgressCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    view.hideLoading();
                    LogUtils.log("下载主题失败" + message);
                    ToastUtils.showMessage(context, errorCode, message);
                }

                @Override
                public void onSuccess(Object ob) {
                    view.showThemeError(path);
                    view.hideLoading();
                    ToastUtils.showShortToast(context, "下载成功");
                    LogUtils.logObjects("下载主题成功", ob);
                }

                @Override
                public void onProgress(final int progress) {
                    LogUtils.logTemp("下载进度" + progress);
                    // Dialog updates are posted to the Android main thread because UI widgets must
                    // be touched there; only the log call runs on the callback's own thread.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // For a progress value of 45 the title reads "正在下载 45%", and the
                            // loading dialog's progress is set to 45 as well.
                            DownloadDialogs.setDownloadTitle("正在下载 " + progress + "%");
                            LoadingDialogs.setLoadingProgress(progress);
                        }
                    });
                }
            });
        } else {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
        }
    }


    /**
     * Unlike downloadTheme, this shows its own download dialog starting at 0%, and success removes
     * the item at the given position through the view's deleteTheme.
     */
    public void downloadThemeWithDialog(String theme_id, String unit_id, String url, final String path, final int position) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            DownloadDialogs.showDownloadDialog(context, "正在下载0%", false, null);
            LogUtils.log("开始下载主题:" + unit_id);
            repository.submitThemeCover(theme_id, unit_id, url, path, new ProgressCallback<Object>() {
                @Override
                public void onError(int errorCode, String message) {
                    // A failed download closes the download dialog before the error toast.
                    DownloadDialogs.dismissDownloadDialog();
                    LogUtils.log("下载主题失败" + message);
                    ToastUtils.showMessage(context, errorCode, message);
                }

                @Override
                public void onSuccess(Object ob) {
                    view.deleteTheme(position);
                    DownloadDialogs.dismissDownloadDialog();
                    ToastUtils.showShortToast(context, "下载成功");
                    LogUtils.logObjects("下载主题成功", ob);
                }

                @Override
                public void onProgress(final int progress) {
                    LogUtils.logTemp("下载进度" + progress);
                    // Only the dialog title is updated here; the loading dialog's progress is not
                    // touched in this flow.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            DownloadDialogs.setDownloadTitle("正在下载 " + progress + "%");
                        }
                    });
                }
            });
        } else {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
        }
    }


    //上传文件
    public void uploadMaterial(File upload) {

        // On success the uploaded file's MFile record goes to showThemeFile; failures hide loading
        // without an isActive check.
        repository.uploadFile(upload, new LoadCallback<MFile>() {
            @Override
            public void onError(int errorCode, String message) {
                view.hideLoading();
                if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                    return;
                }
                ToastUtils.showMessage(context, errorCode, message);
            }

            @Override
            public void onSuccess(MFile file) {
                view.showThemeFile(file);
            }

        });
    }


    public void uploadMaterialToView(File upload, int width, int height) {
        // Same upload as uploadMaterial, but the resulting file id is sent to uploadTheme along
        // with the given width and height.
        repository.uploadFile(upload, new LoadCallback<MFile>() {
            @Override
            public void onError(int errorCode, String message) {
                view.hideLoading();
                if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                    return;
                }
                ToastUtils.showMessage(context, errorCode, message);
            }

            @Override
            public void onSuccess(MFile file) {

                view.uploadTheme(file.fid, width, height);
            }
        });
    }


    //提交至服务器
    public void commitTheme(int poition, Theme theme) {
        // Loading is shown with the commit message and later gets upload progress from onProgress.
        view.showLoading(context.getString(R.string.toast_wait_commit), null);
        // Copies the theme for the session user, reporting progress while the request runs.
        repository.copyTheme(AppContext.getInstance().getSession().getUser().id, theme, new ProgressCallback<Theme>() {
            @Override
            public void onError(int errorCode, String message) {
                LogUtils.log("upload error : " + message);
                if (view.isActive()) {
                    view.hideLoading();
                    if (ErrorHandler.handleTokenExpired(context, errorCode)) {
                        return;
                    }
                    ToastUtils.showMessage(context, errorCode, message);
                }
            }


            @Override
            public void onSuccess(Theme theme) {
                if (view.isActive()) {
                    view.hideLoading();
                    // The theme returned by the server, which shadows the parameter of the same
                    // name, replaces the item at the given position.
                    view.updateTheme(poition, theme);
                    LogUtils.logTemp("上传成功 status = " + theme.status);
                    ToastUtils.showShortToast(context, context.getString(R.string.toast_upload_success));
                }
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.logTemp("正在上传 = " + progress);
                // Each progress value is passed directly to the loading dialog's progress.
                LoadingDialogs.setLoadingProgress(progress);
            }

        });
    }
}
