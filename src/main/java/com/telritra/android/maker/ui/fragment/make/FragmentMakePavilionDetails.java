/*
 * Shows one pavilion's themes in a four-column paged grid with pull-to-refresh and load-more, and
 * drives the clone-and-upload flow for a theme picked from an item's more menu. Paging runs on the
 * page field: loadThemes asks ThemePresenter for a page and increments the field, and
 * onDataLoaded, showNoMoreData and showLoadError settle the refresh layout. A clone starts in
 * CloneThemeClickListener, which stores the copy in theme and calls showThemeEditor. On submit,
 * the new cover is awaited through an EventBus FILE_READY event tagged with requestTag and then
 * compressed; cover, thumbnails and other files are uploaded one at a time, each presenter
 * callback starting the next, until createTheme or updateTheme runs. EventBus events from
 * elsewhere insert themes into the list, refresh it or filter it.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.CaringType;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ThemesAdapter;
import com.telritra.android.maker.contract.ThemeContract;
import com.telritra.android.maker.contract.ThemeView2;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.theme.ThemePresenter;
import com.telritra.android.maker.ui.activity.make.StoryGroupListActivity;
import com.telritra.android.maker.ui.fragment.base.LazyFragment;
import com.telritra.android.maker.utils.FileReadyPublisher;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.RecyclerViewUtil;
import com.telritra.android.maker.widget.CreateThemeDialog;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.MorePopupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * <pre>
 *     desc   : 创作坊中主题列表的Fragment
 * </pre>
 */
public class FragmentMakePavilionDetails extends LazyFragment<ThemeView2> implements ThemeContract,ItemClickListener<Theme>, ThemesAdapter.OnThemeMoreClickListener {
    @BindView(R2.id.rv_pavilion_details)
    RecyclerView rvPavilionDetails;
    @BindView(R2.id.sr_make_details)
    SmartRefreshLayout srMakeDetails;
    /**
     * The theme being cloned and edited. CloneThemeClickListener sets it; the submit callbacks,
     * the upload chain and the clone-save code read or change it.
     */
    Theme theme;
    /**
     * Created in onViewInflated. It is package-visible so that the menu's confirm listeners can
     * call it.
     */
    ThemePresenter presenter;
    /**
     * This tab's topic type, read from the arguments. A theme belongs in this list only when its
     * type equals this value.
     */
    int pavilionType;
    /**
     * Local thumbnail paths chosen in the editor. A non-empty value means that upload is still
     * pending, and each is set to an empty string once its upload is reported.
     */
    String tpThumbPath;
    String sThumbPath;
    /**
     * A non-empty cover or extra path adds an upload step to the chain in showThemeFile and
     * uploadTheme.
     */
    String coverPath;
    String extraPath;
    private PicturePickUtils pickUtils;
    /**
     * The next page to request: loadThemes sends it and then increments it, so after the first
     * load it holds 2.
     */
    private int page = 1;
    private ThemesAdapter themesAdapter;
    /**
     * The local cover file for the current submit; compressImage replaces it with the compressed
     * output.
     */
    private String coverFilePath;
    /**
     * The editor dialog for the current clone. Picker results draw into it, and a successful clone
     * save dismisses it and sets the field to null.
     */
    private CreateThemeDialog editDialog;
    /**
     * Stays -1 until onSubmitStarTheme sets it. While it is -1 the upload chain ends in
     * createTheme, otherwise in updateTheme; no code in this class sets it back to -1.
     */
    int payTypeId = -1;
    /**
     * The view id that the next picker result is drawn into. onCoverClick and onThumbClick set it
     * before the picker opens, and it decides whether a picked path goes to tpThumbPath or
     * sThumbPath.
     */
    private int pickTargetId;//选择图片的Id
    /**
     * Attachment type ids for the normal and star thumbnails. -1 means none has been chosen, and
     * the chain resets both to -1 after applying them to existing attachments.
     */
    private int thumbTypeId = -1;
    private int sThumbTypeId = -1;
    /**
     * Active filters, sent with every page request; null or empty means no filter.
     */
    private String filterSubject;
    private String filterGrade;
    private String filterSemester;
    /**
     * The list handed to the adapter's constructor. Clone inserts add to it at index 0 and then
     * notify the adapter.
     */
    private List<Theme> themes = new ArrayList<>();
    /**
     * Collects one entry per uploaded file across the upload callbacks. It is assigned to
     * theme.attachFilesList just before createTheme or updateTheme.
     */
    private List<AttachFiles> attachFiles = new ArrayList<>();
    /**
     * Tag passed to FileReadyPublisher. onEventMainThread acts on file-ready events only when
     * their data equals this tag.
     */
    private String requestTag = String.valueOf(EventCodes.nextId());

    /**
     * Called by continueUpload when the theme's resource is not in the local store. It hands the
     * presenter the theme's format version, id, resource file path and local subject directory.
     */
    private void uploadThemeFile() {
        String subjectPath = getThemeFilePath(theme.id);
        presenter.downloadTheme(theme.getResFormatVersion(), theme.id, theme.getResFilePath(), subjectPath);
    }

    /**
     * Returns a subject's local directory from the cache data manager. The same directory is used
     * for refreshing and for clone saves.
     */
    private String getThemeFilePath(String themeId) {
        return AppContext.getInstance().getCacheDataManager().getSubjectDir(themeId);
    }

    /**
     * Matches by substring anywhere in the path, is case-sensitive, and tests .gif first.
     * Examples: "/a/c.png" gives "2", "/a/c.mp4" gives "3", and "/a/C.PNG" gives "3".
     */
    private String getMediaTypeByExtension(String path) {
        // 1:gif 2:jpg/png 3:其他
        if (path.contains(".gif"))
            return "1";
        else if (path.contains(".jpg") || path.contains(".png")) {
            return "2";
        }
        return "3";
    }


    /**
     * Shows the loading dialog, requests the current page with the active filters, then advances
     * page. A second call made before the reply therefore asks for the following page.
     */
    private void loadThemes() {
        LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
        presenter.loadThemes(pavilionType, page, filterSubject, filterGrade, filterSemester);
        page++;
    }

    /**
     * True only when the format version is non-empty and equals the app's VersionInfo version. An
     * empty or different version makes item clicks and menu actions show the unsupported toast.
     */
    final boolean isSupportedVersion(Theme theme) {
        return !TextUtils.isEmpty(theme.getResFormatVersion()) && theme.getResFormatVersion().equals(VersionInfo.getVersion());
    }

    /**
     * Stores the pavilion type under "KEY_INT", the key that onViewInflated reads back.
     */
    public static FragmentMakePavilionDetails newInstance(int pavilionType) {

        Bundle args = new Bundle();
        FragmentMakePavilionDetails f = new FragmentMakePavilionDetails();
        args.putInt("KEY_INT", pavilionType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_pavilion_details;
    }

    @Override
    protected void initViews() {
        LogUtils.log("请求数据----initData()");
        // Starts the first page load.
        loadThemes();
    }

    @Override
    protected void onViewInflated(View contentView) {
        // The presenter and adapter are created here because loadThemes and the list callbacks use
        // them.
        presenter = new ThemePresenter(getContext(), this);
        pavilionType = getArguments().getInt("KEY_INT");
        themesAdapter = new ThemesAdapter(getContext(), themes, this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        rvPavilionDetails.setLayoutManager(gridLayoutManager);
        rvPavilionDetails.setAdapter(themesAdapter);
        RecyclerViewUtil.getInstance().disableItemAnimations(rvPavilionDetails);
        // EventBus rejects registering the same subscriber twice, so this check guards against the
        // view being inflated again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Load-more requests the page after the last one loaded. Refresh resets to page 1, and
        // onDataLoaded clears the adapter for that page.
        srMakeDetails.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadThemes();

            }
        });
        srMakeDetails.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadThemes();

            }
        });
        // Refreshes the selected user cache, whose findPavilion supplies the pavilion bean to
        // showThemeEditor.
        AppContext.getInstance().getSelectedUserCache().refresh();
    }


    /**
     * Asks the user to confirm refreshing a theme from its uploaded resource. On confirm, the
     * local subject directory is deleted first so the download writes into an empty directory, and
     * the position is passed on with it. A null theme only shows the refresh-failed toast.
     */
    @Override
    public void showThemeAt(final Theme theme, final int position) {
        if(theme==null){
            ToastUtils.showShortToast(getContext(),"刷新失败,请检查主题Id");
           return;
        }
        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("是否确定要 刷新 主题？")
                .setPositiveButton("刷新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String subjectPath = AppContext.getInstance().getCacheDataManager().getSubjectDir(theme.id);
                        if(FileUtils.fileExists(subjectPath)){
                            FileUtils.deleteDirectory(subjectPath);
                        }
                        presenter.downloadThemeWithDialog(theme.getResFormatVersion(), theme.id, theme.getResFilePath(),subjectPath,position);
                    }
                }).setNegativeButton("否", null).setCancelable(true).create()
                .show();
    }


    /**
     * Same as reloadFirstPage: restarts paging at 1 and loads.
     */
    public void reloadThemes() {
        page = 1;
        loadThemes();
    }

    /**
     * Runs after the cover upload. It records the cover's file id and url on the theme, then
     * starts the first pending step in this order: normal thumbnail, star thumbnail, cover, extra
     * file. When nothing is pending, it writes the chosen type ids into the existing attachments
     * and creates or updates the theme.
     */
    @Override
    public void showThemeFile(MFile mFile) {
        theme.coverFid = mFile.fid;
        theme.cover = mFile.url;
        if (!TextUtils.isEmpty(tpThumbPath)) {//有选择普通缩略图
            // The last argument maps the chosen type id: 4 gives 1, 5 gives 2, anything else gives
            // 0. For example, thumbTypeId 5 sends 2.
            presenter.uploadVideo(new File(tpThumbPath), 0, 4,thumbTypeId == 4 ? 1:(thumbTypeId==5? 2:0));//等待上传普通缩略图
        } else if( !TextUtils.isEmpty(sThumbPath)){//有选择星级缩略图
            presenter.uploadVideo(new File(sThumbPath),2,4,sThumbTypeId == 4 ? 1:(sThumbTypeId==5? 2:0));
        }else if (!TextUtils.isEmpty(coverPath)) {//封面上传
            presenter.uploadMaterialToView(new File(coverPath), 3, 4);
        } else if (!TextUtils.isEmpty(extraPath)) {
            presenter.uploadMaterialToView(new File(extraPath), 5, 2);
        } else {
            // Star thumbnail attachments have target 2 and normal ones target 3 or 4.
            // theme.attachFilesList must be non-null whenever a type id is set.
            if (sThumbTypeId != -1) {
                for (int i = 0; i < theme.attachFilesList.size(); i++) {
                    if (theme.attachFilesList.get(i).getTarget() == 2) {
                        theme.attachFilesList.get(i).setType(String.valueOf(sThumbTypeId));
                    }
                }
            }
            if (thumbTypeId != -1) {
                for (int i = 0; i < theme.attachFilesList.size(); i++) {
                    if (theme.attachFilesList.get(i).getTarget() == 3 || theme.attachFilesList.get(i).getTarget() == 4) {
                        theme.attachFilesList.get(i).setType(String.valueOf(thumbTypeId));
                    }
                }
            }
            // Reset so that the next edit starts with no type chosen.
            thumbTypeId = -1;
            sThumbTypeId = -1;
            if (payTypeId != -1) {
                presenter.updateTheme(theme);
            } else {
                presenter.createTheme(theme);
            }
        }

    }

    /**
     * Page 1 ends the refresh and clears the adapter before adding; a later page ends load-more
     * and appends. Exactly 12 items keeps load-more on and any other count turns it off, so a
     * final page of 12 still allows one more request, which may return nothing.
     */
    @Override
    public void onDataLoaded(int page, List<Theme> themes) {
        if (page == 1) {
            srMakeDetails.finishRefresh();
            themesAdapter.clearData();
        } else {
            srMakeDetails.finishLoadMore();
        }
        if (themes.size() == 12) {
            srMakeDetails.setEnableLoadMore(true);
        } else {
            srMakeDetails.setEnableLoadMore(false);
        }
        themesAdapter.addData(themes);
    }

    /**
     * Stops both indicators, whichever one is running, and turns load-more off.
     */
    @Override
    public void showNoMoreData() {
        srMakeDetails.finishRefresh();
        srMakeDetails.finishLoadMore();
        srMakeDetails.setEnableLoadMore(false);
    }

    /**
     * Stops both indicators but leaves load-more as it was, so the user can still try again.
     */
    @Override
    public void showLoadError() {
        srMakeDetails.finishRefresh();
        srMakeDetails.finishLoadMore();
    }

    /**
     * Builds the per-item menu from the theme's state. Delete, save and refresh get labels only
     * when status is neither 1 nor 2. The left label is set only when the resource is in the local
     * store: view for status 2, upload otherwise. Clone always gets a label.
     */
    @Override
    public void onMoreClick(int index, Theme theme, View v) {
        boolean deleteable = 1 == theme.status || 2 == theme.status ? false : true;
        boolean editable = AppContext.getInstance().getCacheDataManager().existsInStore(theme.getResFormatVersion(), theme.id);
        boolean viewable = 2 == theme.status ? true : false;
        int[] point = new int[2];
        v.getLocationOnScreen(point);
        int x = point[0];
        int y = point[1] + getResources().getDimensionPixelSize(R.dimen.M22);
        // Shifts the popup left by an amount chosen by how many labels are set: M220 when editable
        // and deletable (all five labels), M33 when neither (only clone), and M162 for the mixed
        // cases. The y position is M22 below the anchor's top.
        x = x - (editable && deleteable ? getResources().getDimensionPixelSize(R.dimen.M220) : !editable && !deleteable ? getResources().getDimensionPixelSize(R.dimen.M33) : getResources().getDimensionPixelSize(R.dimen.M162));
        new MorePopupHelper().showMorePopupFromFragment(this,
                editable ? viewable ? "查看" : "上传" : null, deleteable ? "删除" : null, "克隆", deleteable ? "保存" : null, deleteable ? "刷新" : null,
                new ThemeMenuListener(this, theme,
                        index), x, y);
    }

    /**
     * Ignores the message and the cancel listener, and shows the same loading dialog as
     * loadThemes.
     */
    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener onCancelListener) {
        LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    /**
     * Copies only status, resource file id, resource file path and resource version from the
     * presenter's theme onto the row already in the adapter, then rebinds that single row. The
     * title and other fields stay as they were.
     */
    @Override
    public void updateTheme(int index, Theme theme) {
        Theme target = themesAdapter.getData().get(index);
        target.status = theme.status;
        target.setResFileId(theme.getResFileId());
        target.setResFilePath(theme.getResFilePath());
        target.resVersion = theme.resVersion;
        themesAdapter.notifyItemChanged(index);
    }

    public int getPavilionType() {
        return pavilionType;
    }


    /**
     * Clone completion: copies the local subject on a background thread and saves it with the
     * theme's metadata, pay type and star prices. The list update below runs at once, without
     * waiting for that work.
     */
    @Override
    public void selectTheme(final Theme theme) {
        // The parent id is captured now, on the calling thread; the format version is read from
        // this.theme when the task runs.
        final String parent = this.theme.id;
        final String id = theme.id;
        TaskManager.getInstance().getExecutors().background().execute(new Runnable() {
            @Override
            public void run() {
                final Subject subject = AppContext.getInstance().getCacheDataManager().copySubject(FragmentMakePavilionDetails.this.theme.getResFormatVersion(), parent, id);
                // A null copy reports failure on the main thread, and only while the view still
                // exists.
                if (subject == null) {
                    TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!isViewDestroyed()) {
                                hideLoading();
                                ToastUtils.showShortToast(getContext(), "克隆资源失败");
                            }
                        }
                    });
                } else {
                    subject.setName(theme.title);
                    subject.setHasNarration(theme.hasNarrate());
                    subject.setAuthor(theme.author);
                    subject.setCaringTypeId(theme.caringTypeId);
                    subject.setTrainType(theme.trainTypeList);
                    subject.setTopicType(String.valueOf(theme.type));
                    subject.setPayTypeId(theme.payTypeId);
                    subject.setStarPriceBlue(theme.starPriceBlue);
                    subject.setStarPriceYellow(theme.starPriceYellow);
                    subject.setStarPriceRed(theme.starPriceRed);
                    subject.setStarPriceViolet(theme.starPriceViolet);
                    // A subject without a background gets a new one. Either way its source becomes
                    // the cover file chosen in the editor, and it is saved into the new subject's
                    // directory.
                    Resource background = subject.getBackground();
                    if (background == null) {
                        background = new Background();
                    }
                    String subjectPath = AppContext.getInstance().getCacheDataManager().getSubjectDir(subject.getId());
                    background.setSrcPath(coverFilePath);
                    background.save(subjectPath);
                    AppContext.getInstance().getCacheDataManager().saveSubject(subject, new LoadCallback<Subject>() {
                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showShortToast(getContext(), "克隆资源失败");

                        }

                        @Override
                        public void onSuccess(Subject subject) {
                            if (!isViewDestroyed()) {
                                hideLoading();
                                // On success, closes the editor dialog and clears the field.
                                if (editDialog != null) {
                                    editDialog.dismiss();
                                    editDialog = null;
                                }
                                ToastUtils.showShortToast(getContext(), "克隆成功");
                            }
                        }
                    });
                }
            }
        });
        // Runs on the calling thread right after the task is scheduled. A theme of this tab's type
        // goes on top of this list; any other type is posted as THEME_CLONED, and a tab whose
        // pavilionType matches inserts it through insertTheme.
        hideLoading();
        if (pavilionType == theme.type) {
            LogUtils.log("克隆相同ID");
            themes.add(0, theme);
            themesAdapter.notifyItemInserted(0);
            rvPavilionDetails.getLayoutManager().scrollToPosition(0);
        } else {
            LogUtils.log("克隆不同ID");
            EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_CLONED, theme));
        }
    }

    /**
     * Reports one uploaded file. Each case records an attachment and starts the next pending
     * upload, or, when none remains, attaches the list to the theme and creates or updates it.
     * Order: after a normal thumbnail (0 or 1) comes star thumbnail, then cover, then finish;
     * after a star thumbnail (2) comes cover, then extra, then finish; cover step 3 uploads the
     * same cover again as step 4; after 4 comes extra, then finish; after 5 the theme is finished.
     */
    @Override
    public void uploadTheme(String fid, int type, int target) {//上传附件后
        switch (type) {
            case 0  :
            case 1  :
                // A normal thumbnail yields two entries with the same file id: one for the
                // reported target and one for target 3.
                attachFiles.add(new AttachFiles(fid, String.valueOf(thumbTypeId), target, 0));
                attachFiles.add(new AttachFiles(fid, String.valueOf(thumbTypeId), 3, 0));
                tpThumbPath="";
                if(!TextUtils.isEmpty(sThumbPath)){
                    presenter.uploadMaterialToView(new File(sThumbPath),2,2);
                }else if(!TextUtils.isEmpty(coverPath)){
                    presenter.uploadMaterialToView(new File(coverPath),3,4);
                }else {
                    theme.attachFilesList = attachFiles;
                    if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                }
                break;
            case 2  :
                attachFiles.add(new AttachFiles(fid, String.valueOf(sThumbTypeId), target, 0));
                sThumbPath="";
                if(!TextUtils.isEmpty(coverPath)){
                    presenter.uploadMaterialToView(new File(coverPath),3,4);
                }else if(!TextUtils.isEmpty(extraPath)){
                    presenter.uploadMaterialToView(new File(extraPath),5,2);
                }else {
                    theme.attachFilesList = attachFiles;
                    if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                }
                break;
            case 3  :
                // The media type comes from the cover's extension; for example, a .png cover gives
                // "2".
                attachFiles.add(new AttachFiles(fid, getMediaTypeByExtension(coverPath), target, 0));
                presenter.uploadMaterialToView(new File(coverPath), 4, 3);
                break;
            case 4  :
                attachFiles.add(new AttachFiles(fid, getMediaTypeByExtension(coverPath), target, 0));
                if(!TextUtils.isEmpty(extraPath))
                    presenter.uploadMaterialToView(new File(extraPath), 5, 2);
                else {
                    theme.attachFilesList = attachFiles;
                    if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                }
               break;
            case 5  :
                attachFiles.add(new AttachFiles(fid, getMediaTypeByExtension(extraPath), target, 0));
                theme.attachFilesList = attachFiles;
                if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                break;
            // Any other type shows the upload-failed toast and ends the chain.
            default:
                ToastUtils.showShortToast(getContext(), "上传图片失败,请稍后重试");
                break;
        }

    }

    /**
     * Same clone flow as selectTheme, except that the subject gets the theme's difficulty instead
     * of the pay type and star prices.
     */
    @Override
    public void downloadTheme(Theme theme) {//克隆
        final String parent = this.theme.id;
        final String id = theme.id;
        TaskManager.getInstance().getExecutors().background().execute(new Runnable() {
            @Override
            public void run() {
                final Subject subject = AppContext.getInstance().getCacheDataManager().copySubject(FragmentMakePavilionDetails.this.theme.getResFormatVersion(), parent, id);
                if (subject == null) {
                    TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!isViewDestroyed()) {
                                hideLoading();
                                ToastUtils.showShortToast(getContext(), "克隆资源失败");
                            }
                        }
                    });
                } else {
                    subject.setName(theme.title);
                    subject.setDifficulty(theme.difficulty);
                    subject.setHasNarration(theme.hasNarrate());
                    subject.setAuthor(theme.author);
                    subject.setCaringTypeId(theme.caringTypeId);
                    subject.setTrainType(theme.trainTypeList);
                    subject.setTopicType(String.valueOf(theme.type));
                    Resource background = subject.getBackground();
                    if (background == null) {
                        background = new Background();
                    }
                    String subjectPath = AppContext.getInstance().getCacheDataManager().getSubjectDir(subject.getId());
                    background.setSrcPath(coverFilePath);
                    background.save(subjectPath);
                    AppContext.getInstance().getCacheDataManager().saveSubject(subject, new LoadCallback<Subject>() {
                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showShortToast(getContext(), "克隆资源失败");

                        }

                        @Override
                        public void onSuccess(Subject subject) {
                            if (!isViewDestroyed()) {
                                hideLoading();
                                if (editDialog != null) {
                                    editDialog.dismiss();
                                    editDialog = null;
                                }
                                ToastUtils.showShortToast(getContext(), "克隆成功");
                            }
                        }
                    });
                }
            }
        });
        // As in selectTheme, the list is updated at once, before the background save completes.
        hideLoading();
        if (pavilionType == theme.type) {
            themes.add(0, theme);
            themesAdapter.notifyItemInserted(0);
            rvPavilionDetails.getLayoutManager().scrollToPosition(0);
        } else {
            EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_CLONED, theme));
        }
    }

    /**
     * Opening a theme requires a supported version and a status other than 1 (in review) or 2
     * (uploaded); those cases only show a toast. Otherwise a waiting dialog is shown, and
     * openStoryGroup closes it on each path it takes.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Theme theme) {
        if (!isSupportedVersion(theme)) {
            ToastUtils.showShortToast(getContext(), "不支持该资源，请下载最新版本的App");
            return;
        }
        if (theme.status == 1) {
            ToastUtils.showShortToast(getContext(), "主题审核中，暂时不能查看");
        } else if (theme.status == 2) {
            ToastUtils.showShortToast(getContext(), "主题已上传，暂不支持修改");
        } else {
            LoadingDialogs.showWaitingDialog(getContext(), "加载中", false, null);
            openStoryGroup(theme, position);
        }
    }

    /**
     * Handles picker results for the editor dialog. Non-OK results are ignored, and each branch
     * draws the image into editDialog, which must still be set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 102) {
            // The compressed file is preferred when the picker produced one. Only the thumbnail
            // views store a path here; a cover pick on iv_thumb is only shown in the dialog and
            // reaches this class as the path argument of the submit callbacks.
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String picturePath;
            if (localMedia.isCompressed()) {
                picturePath = localMedia.getCompressPath();
            } else {
                picturePath = localMedia.getRealPath();
            }
            File pickFile = new File(picturePath);
            if (pickFile.exists()) {
                if (pickTargetId == R.id.iv_tp_thumb) {
                    tpThumbPath = pickFile.getPath();
                }
                if (pickTargetId == R.id.iv_s_thumb) {
                    sThumbPath = pickFile.getPath();
                }
                editDialog.loadThumb(pickFile.getPath(), pickTargetId);
            } else {
                ToastUtils.showShortToast(getActivity(), "获取相册图片失败");
            }

        } else if (requestCode == 103) {
            // pickUtils resolves the crop result; a null or missing file shows the crop-failed
            // toast.
            File croppedFile = pickUtils.handleCropResult(null, this, requestCode, data);
            if (croppedFile != null && croppedFile.exists()) {
                String croppedPath = croppedFile.getPath();
                editDialog.loadThumb(croppedPath, pickTargetId);
            } else {
                ToastUtils.showShortToast(getActivity(), "裁剪图片失败");
            }
        } else if (requestCode == 104) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String picturePath;
            if (localMedia.isCompressed()) {
                picturePath = localMedia.getCompressPath();
            } else {
                picturePath = localMedia.getRealPath();
            }
            File pickFile = new File(picturePath);
            if (pickFile.exists()) {
                if (pickTargetId == R.id.iv_tp_thumb) {
                    tpThumbPath = pickFile.getPath();
                } else if (pickTargetId == R.id.iv_s_thumb) {
                    sThumbPath = pickFile.getPath();
                }
                editDialog.loadThumb(pickFile.getPath(), pickTargetId);
            } else {
                ToastUtils.showShortToast(getActivity(), "获取相册图片失败");
            }

        } else if (requestCode == 111) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            LogUtils.log("裁剪后的图片-----"+new Gson().toJson(localMedia));
            if (localMedia != null) {
                // Uses the picker's crop output path.
                editDialog.loadThumb(localMedia.getCutPath(), pickTargetId);
            } else {
                ToastUtils.showShortToast(getActivity(), "裁剪图片失败");
            }

        }
    }

    /**
     * Only themes whose resource is in the local store can be edited. When the subject loads, it
     * takes the list item's status, code and title, the story list activity is started, and the
     * subject is posted as a sticky OPEN_SUBJECT event, so a subscriber that registers after the
     * launch still receives it.
     */
    private void openStoryGroup(final Theme theme, final int position) {
        if (!AppContext.getInstance().getCacheDataManager().existsInStore(theme.getResFormatVersion(), theme.id)) {
            ToastUtils.showShortToast(getContext(), "此主题不是在本机制作，不能编辑");
            LoadingDialogs.dismissDialogs();
        } else {
            AppContext.getInstance().getCacheDataManager().loadSubject(theme.getResFormatVersion(), theme.id, new LoadCallback<Subject>() {

                @Override
                public void onError(int code, String message) {
                    LogUtils.log("查看主题" + theme.id + ",非本机制作,title=" + theme.title + ",后台图景数" + theme.count);
                    ToastUtils.showShortToast(getActivity(), "此主题不是在本机制作，不能编辑");
                    LoadingDialogs.dismissDialogs();
                }

                @Override
                public void onSuccess(Subject subject) {
                    List<Story> stories = subject.getStories();
                    subject.setSceneGroups(subject.getSceneGroups());
                    LogUtils.log("查看主题" + theme.id + ",本地图景数=" + (stories == null ? 0 : stories.size()) + ",title=" + theme.title + ",后台图景数" + theme.count);
                    subject.setStories(stories);
                    subject.setStatus(theme.status);
                    subject.setCode(theme.topicCode);
                    subject.setName(theme.title);
                    StoryGroupListActivity.launch(getContext(), position, pavilionType, theme.pavilionId, theme.cover);
                    EventBus.getDefault().postSticky(new BaseEvent(EventCodes.OPEN_SUBJECT, subject));
                    LoadingDialogs.dismissDialogs();
                }
            });
        }
    }


    @Override
    public void setPresenter(ThemeView2 presenter) {

    }

    @Override
    public void onDestroy() {
        // Unregistering happens here rather than when the view goes, so events keep arriving while
        // the fragment exists; several handlers check isDetached first.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, main-thread subscriber: a sticky event posted before registration is delivered on
     * register. Added, cloned and inserted themes go to insertTheme, THEMES_CHANGED reloads page
     * 1, file-ready events for this fragment's requestTag start compression, and filter events
     * apply only when the topic type id equals pavilionType.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        if (EventCodes.THEME_ADDED == (baseEvent.eId) && !isDetached()) {
            insertTheme((Theme) baseEvent.data);
        } else if (EventCodes.THEMES_CHANGED == (baseEvent.eId) && !isDetached()) {
            refreshThemes();
        } else if ((EventCodes.FILE_READY == (baseEvent.eId) || EventCodes.FILE_NOT_READY == (baseEvent.eId)) && !isDetached()) {
            // Only a String tag equal to requestTag is acted on, so file events from other
            // requests are ignored.
            Object eventTag = baseEvent.data;
            if (eventTag != null && eventTag instanceof String) {
                if (requestTag.equals(eventTag)) {
                    if (EventCodes.FILE_READY == (baseEvent.eId)) {
                        if (theme != null) {
                            compressImage(coverFilePath);
                        }
                    } else {
                        hideLoading();
                        ToastUtils.showShortToast(getActivity(), getString(R.string.toast_compress_failure));
                    }
                }
            }
        } else if (EventCodes.THEME_CLONED == (baseEvent.eId) && !isDetached()) {
            insertTheme((Theme) baseEvent.data);
        } else if (EventCodes.FILTER_THEMES == (baseEvent.eId)) {//筛选
            // FILTER_THEMES carries the topic type in data, and the grade, subject and semester
            // strings in data2, data3 and data4.
            SchoolPavilionBean.TopicTypeBean topicTypeBean = (SchoolPavilionBean.TopicTypeBean) baseEvent.data;
            String grade = (String) baseEvent.data2;
            String subject = (String) baseEvent.data3;
            String semester=(String) baseEvent.data4;
            if (topicTypeBean.getId() == pavilionType) {
                filterGrade = grade;
                filterSubject = subject;
                filterSemester=semester;
                refreshThemes();
            }
        } else if (EventCodes.CLEAR_FILTER == (baseEvent.eId)) {//取消筛选
            // Clearing reloads only if some filter was set, so a tab without a filter does not
            // reload.
            if (!TextUtils.isEmpty(filterSubject) || !TextUtils.isEmpty(filterGrade) || !TextUtils.isEmpty(filterSemester)) {
                filterSubject = null;
                filterGrade = null;
                filterSemester = null;
                refreshThemes();
            }

        } else if (EventCodes.THEME_INSERTED == (baseEvent.eId) && !isDetached()) {
            insertTheme((Theme) baseEvent.data);
        }

    }

    /**
     * A theme added, cloned or inserted elsewhere goes to the top of this tab's list.
     */
    private void insertTheme(Theme eventTheme) {
        if (eventTheme != null) {
            if (pavilionType == eventTheme.type) {
                // Inserts only after the first page has loaded, and only when the list is empty
                // or the top item has a different id. This stops a repeated event from
                // adding the same theme twice.
                if (!isFirstLoad()) {
                    if (themesAdapter.getData().isEmpty() || !themesAdapter.getData().get(0).id.equals(eventTheme.id)) {
                        themes.add(0, eventTheme);
                        themesAdapter.notifyItemInserted(0);
                        rvPavilionDetails.getLayoutManager().scrollToPosition(0);
                        hideLoading();
                    }
                }
            }
        }
    }

    /**
     * Resets paging and plays the refresh header animation; the data request itself is the
     * explicit loadThemes call.
     */
    private void refreshThemes() {
        page = 1;
        srMakeDetails.autoRefreshAnimationOnly();
        loadThemes();
    }


    /**
     * Compresses the cover into the user's image cache, skipping gifs and empty paths, with 250 as
     * Luban's ignore threshold. On success, the input file is deleted unless the result path
     * equals the current coverFilePath, coverFilePath becomes the result, and the upload continues
     * when that file exists.
     */
    private void compressImage(final String filePath) {

        Luban.Builder lubanBuilder = Luban.with(getActivity());
        lubanBuilder.load(filePath);
        lubanBuilder.ignoreBy(250);
        lubanBuilder.setTargetDir(AppContext.getInstance().getUserCacheStorage().getImagesPath() + "/");
        lubanBuilder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String imgPath) {
                return !TextUtils.isEmpty(imgPath) && !imgPath.toLowerCase().endsWith(".gif");
            }
        });
        lubanBuilder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                LogUtils.logTemp("压缩成功，裁剪图：" + FragmentMakePavilionDetails.this.coverFilePath);
                // Example: a cover at /p/a.jpg compressed to /cache/x.jpg deletes /p/a.jpg. If
                // Luban hands back the source path itself, the paths match and nothing is deleted.
                if (FragmentMakePavilionDetails.this.coverFilePath == null || !FragmentMakePavilionDetails.this.coverFilePath.equals(file.getPath())) {
                    FileUtils.deleteFile(filePath);
                }
                FragmentMakePavilionDetails.this.coverFilePath = file.getPath();
                if (editDialog!=null  && editDialog.isShowing() ) {
                    editDialog.loadThumb(coverFilePath, pickTargetId);
                }
                if (!FileUtils.fileExists(coverFilePath)) {
                    ToastUtils.showShortToast(getContext(), "压缩图片出错");
                } else {
                    continueUpload();
                }
            }

            @Override
            public void onStart() {
            }

            // Failure closes the loading dialog and shows the compress-failure toast, and the
            // upload does not continue.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showShortToast(getActivity(), getString(R.string.toast_compress_failure));
            }
        });
        lubanBuilder.launch();
    }

    /**
     * Opens the plain gallery picker, creating the helper on first use; it is called after storage
     * permission is granted.
     */
    private void pickPicture() {
        if (pickUtils == null) {
            pickUtils = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
        }
        pickUtils.openFragmentGalleryForImage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 132 with a grant opens the picker, while a denial only shows a toast;
            // other codes go to the superclass.
            case 132: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPicture();
                } else {
                    ToastUtils.showShortToast(getActivity(), "请允许该权限");
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Shorter variant of uploadTheme. After a normal thumbnail (0 or 1), only a pending star
     * thumbnail is uploaded, through uploadVideo with the mapped type; after a star thumbnail (2),
     * the theme is created or updated at once. Cover and extra files are not chained from here.
     */
    @Override
    public void queryTheme(String fid, int type, int target) {
        switch (type) {
            case 0  :
            case 1  :
                attachFiles.add(new AttachFiles(fid, String.valueOf(thumbTypeId), target, 0));
                attachFiles.add(new AttachFiles(fid, String.valueOf(thumbTypeId), 3, 0));
                tpThumbPath="";
                if(!TextUtils.isEmpty(sThumbPath)){
                    presenter.uploadVideo(new File(sThumbPath),2,2,sThumbTypeId == 4 ? 1:(sThumbTypeId==5? 2:0));
                }else {
                    theme.attachFilesList = attachFiles;
                    if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                }
                break;
            case 2  :
                attachFiles.add(new AttachFiles(fid, String.valueOf(sThumbTypeId), target, 0));
                sThumbPath="";
                theme.attachFilesList = attachFiles;
                LogUtils.log("克隆结果--------"+new Gson().toJson(attachFiles));
                if (payTypeId != -1) {
                    presenter.updateTheme(theme);
                } else {
                    presenter.createTheme(theme);
                }
                break;
            default:
                ToastUtils.showShortToast(getContext(), "上传图片失败,请稍后重试");
                break;
        }
    }


    /**
     * When the theme's resource is not in the local store, uploadThemeFile goes through the
     * presenter. Otherwise showThemeError is called directly with the local directory, and that
     * method takes the cover and thumbnails to upload from the fields, not from this argument.
     */
    private void continueUpload() {
        if (!AppContext.getInstance().getCacheDataManager().existsInStore(theme.getResFormatVersion(), theme.id)) {
            uploadThemeFile();
        } else {
            showThemeError(getThemeFilePath(theme.id));//直接上传
        }
    }

    /**
     * Restarts paging at page 1 and loads.
     */
    public void reloadFirstPage() {
        page = 1;
        loadThemes();
    }

    /**
     * Only rebinds the row at index; the item itself is not removed here.
     */
    @Override
    public void deleteTheme(int index) {//更新view显示
        if (themesAdapter != null) {
            themesAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Removes the row at index from the adapter.
     */
    @Override
    public void replaceTheme(int index, Theme theme2Update) {
        themesAdapter.removeItem(index);
    }

    /**
     * Continues the upload. With the view gone it only closes the loading dialog, and offline it
     * shows a toast. Online, a theme with no cover file id uploads coverFilePath first; otherwise
     * it uploads a pending normal or star thumbnail, or applies the chosen type ids to existing
     * attachments and creates or updates the theme.
     */
    @Override
    public void showThemeError(String error) {
        if (isViewDestroyed()) {
            hideLoading();
            return;
        }
        if (NetworkUtils.isConnected(getActivity())) {
            if (TextUtils.isEmpty(theme.coverFid)) {
                // The submit callbacks clear coverFid when the cover changes, which sends a
                // changed cover through this upload.
                presenter.uploadMaterial(new File(coverFilePath));
            } else {
                if (!TextUtils.isEmpty(tpThumbPath)) {
                    presenter.uploadMaterialToView(new File(tpThumbPath), 0, 4);//等待上传普通缩略图
                } else if (!TextUtils.isEmpty(sThumbPath)) {
                    presenter.uploadMaterialToView(new File(sThumbPath), 2, 4);
                } else {
                    if (sThumbTypeId != -1) {
                        for (int i = 0; i < theme.attachFilesList.size(); i++) {
                            if (theme.attachFilesList.get(i).getTarget() == 2) {
                                theme.attachFilesList.get(i).setType(String.valueOf(sThumbTypeId));
                            }
                        }
                    }
                    if (thumbTypeId != -1) {
                        for (int i = 0; i < theme.attachFilesList.size(); i++) {
                            if (theme.attachFilesList.get(i).getTarget() == 3 || theme.attachFilesList.get(i).getTarget() == 4) {
                                theme.attachFilesList.get(i).setType(String.valueOf(thumbTypeId));
                            }
                        }
                    }
                    thumbTypeId = -1;
                    sThumbTypeId = -1;
                    if (payTypeId != -1) {
                        presenter.updateTheme(theme);
                    } else {
                        presenter.createTheme(theme);
                    }
                }
            }
        } else {
            ToastUtils.showShortToast(getActivity(), getString(R.string.bad_network));
            hideLoading();
        }
    }


    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Returns false, so the long click is not consumed.
     */
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Theme canSelectTheme) {
        return false;
    }

    /**
     * Opens the edit dialog for a theme copy and wires its callbacks. Submit copies the form onto
     * the theme and, when the cover changed, waits for the new cover file before compressing and
     * uploading; the picker callbacks record which view is targeted. coverFilePath is cleared
     * first so that a path from an earlier clone is not reused.
     */
    final void showThemeEditor(final Theme theme) {
        coverFilePath = null;
        editDialog = new CreateThemeDialog(getActivity());
        SchoolPavilionBean pavilionBean = AppContext.getInstance().getSelectedUserCache().findPavilion(theme.pavilionId);
        editDialog.bindTheme(theme, pavilionBean, true, new CreateThemeDialog.CreateThemeListener() {

            @Override
            public void onSubmitStarTheme(String title, String author, String topicCode, SchoolPavilionBean.TopicTypeBean topicTypeBean, String narrate, String path,
                                          int caringTypeId, String grade, String category, int payTypeId, List<Integer> starPriceList) {
                theme.title = title;
                theme.author = author;
                theme.topicCode = topicCode;
                theme.type = topicTypeBean.getId();
                theme.setHasNarrate(narrate);
                theme.caringTypeId = caringTypeId;
                // Setting the fragment field as well switches the end of the upload chain from
                // createTheme to updateTheme.
                FragmentMakePavilionDetails.this.payTypeId = payTypeId;
                theme.payTypeId = payTypeId;
                // starPriceList needs at least four entries, read in the order blue, yellow, red,
                // violet.
                theme.starPriceBlue = starPriceList.get(0);
                theme.starPriceYellow = starPriceList.get(1);
                theme.starPriceRed = starPriceList.get(2);
                theme.starPriceViolet = starPriceList.get(3);
                // The scene group count is read from the local store for this theme.
                theme.count = AppContext.getInstance().getCacheDataManager().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                LogUtils.log("获取图景数--" + theme.count);
                LoadingDialogs.showWaitingDialog(getContext(), "正在克隆", false, null);
                // A cover that differs from path means a new picture. The uploaded cover and
                // thumbnail ids are cleared so showThemeError uploads the new cover, and after 300
                // ms the file goes to FileReadyPublisher, whose tagged event starts compressImage.
                // A null cover counts as unchanged.
                if (theme.cover != null && !theme.cover.equals(path)) {
                    theme.coverFid = null;
                    theme.thumb = null;
                    theme.thumbFid = null;
                    if (FileUtils.fileExists(path)) {
                        coverFilePath = path;
                        postTaskDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FileReadyPublisher.publishWhenStable(getActivity(), new File(path), requestTag);
                            }
                        }, 300);
                    }else {
                        // A missing file closes the loading dialog and stops the submit.
                        hideLoading();
                        ToastUtils.showShortToast(getContext(), "封面设置出错");
                    }
                } else {
                    continueUpload();
                }
            }

            @Override
            public void onCoverClick(final int index) {//更换封面
                // The chosen view decides the picker: iv_thumb opens the cropping picker, and
                // other views open the plain one. Without storage permission, this call only
                // requests the permission and opens nothing.
                pickTargetId = index;
                if (PermissionUtils.hasStoragePermission(getActivity())) {
                    if (pickUtils == null) {
                        pickUtils = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
                    }
                    if (pickTargetId == R.id.iv_thumb) {
                        pickUtils.openFragmentGalleryForCropAspect(FragmentMakePavilionDetails.this, 4, 3, 400, 300);
                    } else {
                        pickUtils.openFragmentGalleryForImage(FragmentMakePavilionDetails.this);
                    }
                } else {
                    PermissionUtils.requestStoragePermission(FragmentMakePavilionDetails.this);
                }
            }

            @Override
            public void onAdvertSTypeChanged(int type) {
                // Only records the star thumbnail type id; no picker opens.
                sThumbTypeId = type;
            }

            @Override
            public void onThumbClick(int viewId, int type) {//主题缩略图设置
                // Records the view and the chosen type id for the normal or star thumbnail, then
                // always opens the cropping picker.
                pickTargetId = viewId;
                if (viewId == R.id.iv_tp_thumb) {
                    thumbTypeId = type;
                } else if (viewId == R.id.iv_s_thumb) {
                    sThumbTypeId = type;
                }
                if (PermissionUtils.hasStoragePermission(getActivity())) {
                    if (pickUtils == null) {
                        pickUtils = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
                    }
                    pickUtils.openFragmentGalleryForCropAspect(FragmentMakePavilionDetails.this, 4, 3, 400, 300);
                } else {
                    PermissionUtils.requestStoragePermission(FragmentMakePavilionDetails.this);
                }
            }

            @Override
            public void onSubmitTheme(String title, String author, String topicCode, SchoolPavilionBean.TopicTypeBean topicTypeBean, String grade, String narrate, String path,
                                      int caringTypeId, int maxResetTimes, String category, String phase, int diffcultyMin, int diffcultyMax,
                                      List<String> typeList) {
                // Same flow as onSubmitStarTheme, but it copies the difficulty range, reset limit
                // and train types instead of pay type and star prices. It leaves payTypeId as it
                // is and shows no waiting dialog of its own.
                theme.title = title;
                theme.author = author;
                theme.topicCode = topicCode;
                theme.type = topicTypeBean.getId();
                theme.setHasNarrate(narrate);
                theme.caringTypeId = caringTypeId;
                theme.maxResetTimes = maxResetTimes;
                theme.difficultyMax = diffcultyMax;
                theme.difficultyMin = diffcultyMin;
                theme.trainTypeList = typeList;
                theme.count = AppContext.getInstance().getCacheDataManager().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                LogUtils.log("获取图景数--" + theme.count);
                if (theme.cover != null && !theme.cover.equals(path)) {
                    theme.coverFid = null;
                    theme.thumb = null;
                    theme.thumbFid = null;
                    if (FileUtils.fileExists(path)) {
                        coverFilePath = path;
                        postTaskDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FileReadyPublisher.publishWhenStable(getActivity(), new File(path), requestTag);
                            }
                        }, 300);//  文件路径,延时300ms
                    }else {
                        hideLoading();
                        ToastUtils.showShortToast(getContext(), "封面设置出错");
                    }
                } else {
                    continueUpload();
                }
            }

            @Override
            public void onAdvertTpTypeChanged(int type) {
                thumbTypeId = type;
            }
        }, false);
        // Prefills the care type text, the train types, the current cover on iv_thumb and the
        // difficulty range.
        editDialog.setCaringText(CaringType.getCaringTypeName(theme.caringTypeId));
        editDialog.setTrainTypes(theme.trainTypeList);
        editDialog.loadThumb(theme.cover, R.id.iv_thumb);
        editDialog.setDifficulty(theme.getDifficultyMin(), theme.getDifficultyMax());
    }
}
