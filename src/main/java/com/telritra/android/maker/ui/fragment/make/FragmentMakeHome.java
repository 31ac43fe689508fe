/*
 * Hosts one pavilion's theme workspace: a tab strip and a pager with swiping turned off, holding
 * one page per topic type, plus dialogs to search, create and clone themes. Creating a theme is a
 * chain of callbacks. The dialog's submit stores the form in fields and hands the cover to
 * FileReadyPublisher. The tagged PICTURE_READY event then leads to compression and upload. Each
 * upload result (loadThemeByName, loadThemePage, searchThemes) starts the next optional upload or
 * the final create call, appending to attachFiles along the way. Cloning parses pasted theme JSON
 * into currentTheme and runs its own chain of Aria downloads and re-uploads through
 * onDownloadComplete, ending in submitTheme. Both chains read fragment fields rather than
 * parameters, and a non-null currentTheme is what sends the shared callbacks down the clone path;
 * applyTheme and saveTheme store the result as a local Subject and post EventBus events.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.json.adapter.GsonProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Subject;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.language.ThemePavilionFragmentAdapter;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.theme.ThemePresenterImpl;
import com.telritra.android.maker.contract.ThemePresenter;
import com.telritra.android.maker.contract.ThemeView;
import com.telritra.android.maker.ui.fragment.base.LazyFragment;
import com.telritra.android.maker.utils.FileReadyPublisher;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.UriUtils;
import com.telritra.android.maker.widget.CreateThemeDialog;
import com.telritra.android.maker.widget.DialogSearchTheme;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.indicator.MakeThemeTypeIndicator;
import com.telritra.android.maker.widget.make.DialogCopyTheme;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 仓库
 */
public class FragmentMakeHome extends LazyFragment<ThemeView> implements ThemePresenter {
    /**
     * Shown after a search is confirmed and hidden again by clearSearch.
     */
    @BindView(R2.id.btn_clear_search)
    View btnClearSearch;
    @BindView(R2.id.btn_copy_theme)
    View btnCopyTheme;
    @BindView(R2.id.btn_search_theme)
    View btnSearchTheme;
    /**
     * Kept in step with vpMakeHome by hand; every page change in this class sets both, since
     * swiping the pager is turned off.
     */
    @BindView(R2.id.tab_theme_types)
    MakeThemeTypeIndicator themeTypeIndicator;
    @BindView(R2.id.vp_make_home)
    ViewPager2 vpMakeHome;
    /**
     * Created anew each time showCreateThemeDialog passes its checks; picker results and
     * compression write thumbnails into it, so those paths expect it to exist.
     */
    CreateThemeDialog themeDialog;

    /**
     * One FragmentMakePavilionDetails per topic type, in the order of pavilionBean's topic type
     * list; findPageIndexByType casts each entry to that class.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    private List<SchoolPavilionBean> pavilionList;//仓库数据源
    private ThemePresenterImpl presenter;
    private FragmentManager childFragmentManager;
    /**
     * Looked up from pavilionId in initViews; if the store has no such pavilion it stays null and
     * no pages or tabs are built.
     */
    private SchoolPavilionBean pavilionBean;
    /**
     * An index into both pageFragments and the topic type list; copyTheme uses it to choose the
     * clone's topic type.
     */
    private int selectedIndex = 0;// 选中的分类

    /**
     * Tag for each instance, passed to FileReadyPublisher; onEventMainThread only acts on picture
     * events whose data equals it, so events for other requests are ignored.
     */
    private String requestTag = String.valueOf(EventCodes.nextRequestId());//请求编码

    private PicturePickUtils pickUtils;
    /**
     * Which dialog slot asked for media; it survives a permission request and the picker's
     * activity result so the returned file lands in that slot.
     */
    private int pendingViewId;
    /**
     * Set by onThumbClick (true) and onCoverClick (false) and read by openPendingPicker.
     */
    private boolean pendingVideo;//待选择的是否为视频
    /**
     * Read from the arguments in initViews, then overwritten on each submit with the chosen topic
     * type's pavilion id before the create call uses it.
     */
    int pavilionId;//馆id 拷贝用到
    int topicTypeId;//主题类型
    String title;//标题
    String author;//作者
    String extraInfo;//简要说明
    /**
     * copyTheme sets it to "1" or "0" from the cloned theme; the create dialog's value is stored
     * as given.
     */
    String narrateFlag;//是否配音
    String topicCode;//编码
    /**
     * Set in loadThemeByName from the cover upload's result; together with lastPicturePath it lets
     * a resubmit of the same picture skip the cover upload.
     */
    String coverFid;//封面
    /**
     * Download target for a clone's resource package: the pack dir path plus ".tmp", renamed onto
     * the pack dir once the download completes.
     */
    String resTmpPath;//资源临时路径
    String picturePath;//编辑图片之后的图片
    /**
     * Set on every submit that does not take the shortcut, even when the picked file turns out to
     * be missing.
     */
    String lastPicturePath;//点击搜索图片对比图片有无改变

    int caringTypeId = 0;//关怀类型标识
    /**
     * -1 makes the upload chain end in createTrainingTheme; any other value, which only
     * onSubmitStarTheme sets, makes it end in createCompetitionTheme.
     */
    int payTypeId = -1;//星星支付类型
    int difficultyMin;//最小难度
    int difficultyMax;//最大难度
    List<String> trainTypeList = new ArrayList<>();//制定训练的类型
    /**
     * Filled step by step as each attachment upload returns, then passed whole to the create call.
     * It is cleared each time the creation dialog opens.
     */
    private List<AttachFiles> attachFiles = new ArrayList<>();//已上传的附件
    /**
     * copyTheme replaces the list with the cloned theme's four prices each time it runs.
     */
    List<Integer> starPrices = new ArrayList<>();//积分赛设置的星星个数

    /**
     * Stored when a top thumbnail is picked or its advert type changes; also written as a string
     * into that slot's attachment entries.
     */
    private int tpThumbType; //视频缩略图类型
    private int sThumbType; //系统缩略图类型
    private DialogSearchTheme searchDialog;
    int maxResetTimes;
    /**
     * Non-empty only after a picker result for the top thumbnail; loadThemeByName uploads it first
     * when present, and a successful create resets it to null.
     */
    String tpThumbPath;//视频缩略图
    String sThumbPath;//系统缩略图
    /**
     * Optional banner image; when set it is uploaded twice in the image chain, as step 3 with
     * target 4 and as step 4 with target 3.
     */
    String bannerPath;
    /**
     * Optional side image, uploaded as step 5 with target 2; its attachment type comes from
     * resolveFileType.
     */
    String sidePath;//广告页
    /**
     * Local mp4 in the copy-theme directory, named by the cloned theme's id; set only when the
     * clone has an attachment with target 4.
     */
    private String teacherVideoPath;//老师视频地址
    private String studentVideoPath;//学生视频地址
    /**
     * The list element itself, not a copy, so when searchThemes sets a new file id on it,
     * currentTheme.attachFilesList carries that id into submitTheme.
     */
    private AttachFiles teacherAttach;
    private AttachFiles studentAttach;
    /**
     * Non-null while a clone is in progress; applyTheme, saveTheme, searchThemes, loadThemeByName
     * and onDownloadComplete branch on it, and it returns to null once the copy is stored.
     */
    private Theme currentTheme; //当前拷贝的主题
    /**
     * Passed as the upload step for the clone's teacher video so searchThemes can tell the sides
     * apart; there, any other step counts as the student side.
     */
    private static int TEACHER_SIDE = 1;//老师端标识
    private static int STUDENT_SIDE = 2;//学生端标识

    public FragmentMakeHome() {
        new ArrayList<>();
    }

    @Override
    public boolean isActive() {
        // Always true, so the isActive() checks in applyTheme and saveTheme always hide the
        // loading dialog.
        return true;
    }

    @Override
    public void setPresenter(ThemeView themeView) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_home;
    }

    @Override
    protected void initViews() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initViews from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The key must match the one newInstance writes; getArguments() returns null for a
        // fragment created without it.
        pavilionId = getArguments().getInt("KEY_INT");
        childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction();
        pavilionList = AppContext.getInstance().getPavilionStore().getPavilions();

        // Pages and tabs are built only when the store knows this pavilion; otherwise the pager
        // stays empty, although Aria is still registered below.
        pavilionBean = AppContext.getInstance().getPavilionStore().findPavilion(pavilionId);
        if (pavilionBean != null) {
            for (SchoolPavilionBean.TopicTypeBean typeBean : pavilionBean.getTopicTypeBeanList()) {
                // One page per topic type, in list order, so tab positions and page indexes are
                // the same numbers.
                pageFragments.add(FragmentMakePavilionDetails.newInstance((typeBean.getId())));
            }
            ThemePavilionFragmentAdapter pavilionAdapter = new ThemePavilionFragmentAdapter(getActivity(), pageFragments);
            vpMakeHome.setAdapter(pavilionAdapter);
            // ViewPager2 rejects a limit of 0, hence the size check; with the limit equal to the
            // page count, every page is kept alive once created.
            if (pageFragments.size() > 0) {
                vpMakeHome.setOffscreenPageLimit(pageFragments.size());
            }
            themeTypeIndicator.setTabs(pavilionBean.getTopicTypeBeanList(), selectedIndex);
            themeTypeIndicator.setOnTabReselectedListener(new MakeThemeTypeIndicator.TopicTabReselectedListener() {
                @Override
                public void onTabReselected(int position) {
                    // Tapping the tab already shown does nothing; otherwise selectedIndex and the
                    // pager move together.
                    if (selectedIndex != position) {
                        selectedIndex = position;
                        vpMakeHome.setCurrentItem(position);
                    }
                }
            });
            //默认打开第一个
            vpMakeHome.setCurrentItem(0);
            vpMakeHome.setUserInputEnabled(false);//不能滑动
        }
        // Registers with Aria's download scheduler; completed tasks reach onDownloadComplete
        // through FragmentMakeHome$$DownloadListenerProxy, which the clone flow depends on.
        Aria.download(this).register();
    }

    @Override
    protected void onViewInflated(View root) {
        // The presenter reports back to this fragment through the ThemePresenter methods below, so
        // it must exist before any submit or download completion.
        presenter = new ThemePresenterImpl(getContext(), this);
    }

    /**
     * The pavilion id is stored under "KEY_INT", which initViews reads back.
     */
    public static FragmentMakeHome newInstance(int pavilionId) {
        Bundle bundle = new Bundle();
        FragmentMakeHome fragmentMakeHome = new FragmentMakeHome();
        bundle.putInt("KEY_INT", pavilionId);
        fragmentMakeHome.setArguments(bundle);
        return fragmentMakeHome;
    }

    /**
     * Opens the create dialog only for an open pavilion that has topic types, and only when record
     * permission is already granted. Without the permission it just requests it, and the user has
     * to open the dialog again.
     */
    public void showCreateThemeDialog() {
        SchoolPavilionBean schoolPavilionBean = pavilionBean;
        // Only getIsOpen() == 1 lets the dialog open; any other value shows the pavilion's
        // closedPrompt and stops.
        if (schoolPavilionBean.getIsOpen() != 1) {
            ToastUtils.showShortToast(getActivity(), schoolPavilionBean.getClosedPrompt());
            return;
        }

        if (schoolPavilionBean.getTopicTypeBeanList().size() == 0) {
            ToastUtils.showShortToast(getActivity(), "主题馆子类型尚未添加");
            return;
        }
        // With lastPicturePath and coverFid cleared, the same-picture shortcut in the submit
        // callbacks cannot fire until a cover has been uploaded in this dialog session.
        picturePath = null;
        lastPicturePath = null;
        coverFid = null;
        attachFiles.clear();
        LogUtils.log("主题创建弹窗");
        // Without record permission the dialog is not shown; this call only asks for the
        // permission.
        if (!PermissionUtils.hasRecordPermission(getActivity())) {
            PermissionUtils.requestRecordPermission(getActivity());
        } else {
            themeDialog = new CreateThemeDialog(getActivity());
            themeDialog.showCreateDialog(schoolPavilionBean, new CreateThemeDialog.CreateThemeListener() {
                @Override
                public void onSubmitTheme(String title, String authen, String code, SchoolPavilionBean.TopicTypeBean topicTypeBean, String extraInfo, String narrateFlag, String picturePath,
                                          int caringTypeId, int maxResetTimes, String difficultyStr, String trainTypeStr, int difficultyMin, int difficultyMax, List<String> trainTypeList) {
                    // Shortcut: when the submitted picture equals the last one and its cover id is
                    // already known, the form is stored and the create call runs at once with the
                    // existing coverFid and attachFiles. Example: a create that failed after the
                    // cover upload and is resubmitted unchanged skips compression and upload.
                    if (!TextUtils.isEmpty(lastPicturePath) && lastPicturePath.equals(picturePath) && !TextUtils.isEmpty(coverFid)) {
                        FragmentMakeHome.this.title = title;
                        FragmentMakeHome.this.author = authen;
                        FragmentMakeHome.this.topicCode = code;
                        FragmentMakeHome.this.topicTypeId = topicTypeBean.getId();
                        FragmentMakeHome.this.extraInfo = extraInfo;
                        FragmentMakeHome.this.narrateFlag = narrateFlag;
                        FragmentMakeHome.this.difficultyMin = difficultyMin;
                        FragmentMakeHome.this.difficultyMax = difficultyMax;
                        FragmentMakeHome.this.caringTypeId = caringTypeId;
                        FragmentMakeHome.this.maxResetTimes = maxResetTimes;
                        FragmentMakeHome.this.trainTypeList = trainTypeList;
                        FragmentMakeHome.this.pavilionId = topicTypeBean.getPavilionId();
                        showLoading(getString(R.string.toast_wait_create), null);
                        // The pavilionId passed here is the field just set from the topic type,
                        // not the one read from the arguments.
                        presenter.createTrainingTheme(pavilionId, FragmentMakeHome.this.title, FragmentMakeHome.this.topicCode,
                                FragmentMakeHome.this.topicTypeId, VersionInfo.getVersion(), FragmentMakeHome.this.difficultyMin,
                                FragmentMakeHome.this.difficultyMax, FragmentMakeHome.this.narrateFlag, FragmentMakeHome.this.coverFid, FragmentMakeHome.this.author,
                                FragmentMakeHome.this.caringTypeId, FragmentMakeHome.this.maxResetTimes, trainTypeList, attachFiles);
                    } else {
                        // Recorded before the existence check, so even a missing file becomes the
                        // comparison value for the next submit.
                        lastPicturePath = picturePath;
                        if (FileUtils.fileExists(picturePath)) {
                            FragmentMakeHome.this.title = title;
                            FragmentMakeHome.this.author = authen;
                            FragmentMakeHome.this.topicCode = code;
                            FragmentMakeHome.this.topicTypeId = topicTypeBean.getId();
                            FragmentMakeHome.this.extraInfo = extraInfo;
                            FragmentMakeHome.this.narrateFlag = narrateFlag;
                            FragmentMakeHome.this.picturePath = picturePath;
                            FragmentMakeHome.this.difficultyMin = difficultyMin;
                            FragmentMakeHome.this.difficultyMax = difficultyMax;
                            FragmentMakeHome.this.caringTypeId = caringTypeId;
                            FragmentMakeHome.this.maxResetTimes = maxResetTimes;
                            FragmentMakeHome.this.trainTypeList = trainTypeList;
                            FragmentMakeHome.this.pavilionId = topicTypeBean.getPavilionId();
                            showLoading(getString(R.string.toast_wait_create), null);
                            // The cover goes to FileReadyPublisher 300 ms later under requestTag;
                            // the matching PICTURE_READY or PICTURE_FAILED event in
                            // onEventMainThread continues the chain.
                            postTaskDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    File file = new File(picturePath);
                                    FileReadyPublisher.publishWhenStable(getActivity(), file, requestTag);
                                }
                            }, 300);//延迟发送
                        } else {
                            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_no_picture));
                        }
                    }
                }

                @Override
                public void onThumbClick(int viewId, int type) {
                    // Thumbnail slots pick a video; the type is stored per slot so the upload can
                    // map it to a source type later.
                    pendingViewId = viewId;
                    pendingVideo = true;
                    if (pendingViewId == R.id.iv_tp_thumb) {
                        tpThumbType = type;
                    } else if (pendingViewId == R.id.iv_s_thumb) {
                        sThumbType = type;
                    }
                    // With storage permission the picker opens now; otherwise
                    // onRequestPermissionsResult opens it after the grant, using the pendingViewId
                    // and pendingVideo saved above.
                    if (PermissionUtils.hasStoragePermission(getActivity())) {//视频
                        openPendingPicker();
                    } else {
                        PermissionUtils.requestStoragePermission(FragmentMakeHome.this);
                    }


                }

                @Override
                public void onAdvertTpTypeChanged(int thumbType) {
                    tpThumbType = thumbType;
                }

                @Override
                public void onAdvertSTypeChanged(int thumbType) {
                    sThumbType = thumbType;
                }

                @Override
                public void onCoverClick(int viewId) {
                    // Image slots, including the main cover; with pendingVideo false,
                    // openPendingPicker chooses the image picker, and it crops for iv_thumb.
                    pendingViewId = viewId;
                    pendingVideo = false;
                    if (PermissionUtils.hasStoragePermission(getActivity())) {
                        openPendingPicker();
                    } else {
                        PermissionUtils.requestStoragePermission(FragmentMakeHome.this);
                    }

                }

                // Competition counterpart of onSubmitTheme, with the same shortcut and cover flow.
                // It also stores payTypeId and starPrices, which turns the later create call into
                // createCompetitionTheme. Difficulty, extraInfo, reset count and train types keep
                // their earlier values.
                @Override
                public void onSubmitStarTheme(String title, String authen, String code, SchoolPavilionBean.TopicTypeBean topicTypeBean, String narrateFlag, String picturePath,
                                              int caringTypeId, String difficultyStr, String trainTypeStr, int paytypeId, List<Integer> starPrices) {//确认发布星星主题
                    // As in the training path, topicCode is taken from this callback.
                    if (!TextUtils.isEmpty(lastPicturePath) && lastPicturePath.equals(picturePath) && !TextUtils.isEmpty(coverFid)) {
                        FragmentMakeHome.this.title = title;
                        FragmentMakeHome.this.author = authen;
                        FragmentMakeHome.this.topicCode = code;
                        FragmentMakeHome.this.topicTypeId = topicTypeBean.getId();
                        FragmentMakeHome.this.narrateFlag = narrateFlag;
                        FragmentMakeHome.this.caringTypeId = caringTypeId;
                        FragmentMakeHome.this.payTypeId = paytypeId;
                        // The dialog's list is stored as is and sent with the create call.
                        FragmentMakeHome.this.starPrices = starPrices;
                        FragmentMakeHome.this.pavilionId = topicTypeBean.getPavilionId();
                        showLoading(getString(R.string.toast_wait_create), null);
                        presenter.createCompetitionTheme(pavilionId, FragmentMakeHome.this.title, FragmentMakeHome.this.topicCode,
                                FragmentMakeHome.this.topicTypeId, VersionInfo.getVersion(), FragmentMakeHome.this.narrateFlag, FragmentMakeHome.this.coverFid, FragmentMakeHome.this.author,
                                FragmentMakeHome.this.caringTypeId, FragmentMakeHome.this.payTypeId, FragmentMakeHome.this.starPrices, attachFiles);
                    } else {
                        FragmentMakeHome.this.lastPicturePath = picturePath;
                        if (FileUtils.fileExists(picturePath)) {
                            FragmentMakeHome.this.title = title;
                            FragmentMakeHome.this.author = authen;
                            FragmentMakeHome.this.topicCode = code;
                            FragmentMakeHome.this.topicTypeId = topicTypeBean.getId();
                            FragmentMakeHome.this.narrateFlag = narrateFlag;
                            FragmentMakeHome.this.picturePath = picturePath;
                            FragmentMakeHome.this.caringTypeId = caringTypeId;
                            FragmentMakeHome.this.payTypeId = paytypeId;
                            FragmentMakeHome.this.starPrices = starPrices;
                            FragmentMakeHome.this.pavilionId = topicTypeBean.getPavilionId();
                            showLoading(getString(R.string.toast_wait_create), null);
                            // Same delayed hand-off as the training path, under the same
                            // requestTag.
                            postTaskDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    File file = new File(picturePath);
                                    FileReadyPublisher.publishWhenStable(getActivity(), file, requestTag);
                                }
                            }, 300);//延迟发送

                        } else {
                            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_no_picture));
                        }
                    }
                }
            }, false);

        }

    }

    @Override
    public void showLoading(String content, DialogInterface.OnCancelListener onCancelListener) {
        LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }


    /**
     * Handles a successful create result in one of two ways, chosen by whether a clone is in
     * progress. The new local Subject built here carries the pay type and the four star prices.
     */
    @Override
    public void applyTheme(Theme theme) {
        if (currentTheme != null) {
            // Copy branch: the subject stored under the source theme's id is copied to the id the
            // server gave the new theme.
            Subject subject = AppContext.getInstance().getSubjectRepository().copySubject(theme.getResFormatVersion(), currentTheme.id, theme.id);
            AppContext.getInstance().getSubjectRepository().saveSubject(subject, null);
            // theme.count is filled from the copied data before THEME_COPIED is posted, so
            // listeners receive the count.
            theme.count = AppContext.getInstance().getSubjectRepository().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
            EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_COPIED, theme));
            LoadingDialogs.dismissDialogs();
            // Clearing currentTheme ends the clone, so later callbacks take the create path again.
            currentTheme = null;
            resTmpPath = null;
        } else {
            // Create branch: the local Subject mirrors the server's theme, including the
            // competition fields.
            Subject subject = new Subject();
            subject.setId(theme.id);
            subject.setResourceFormatVersion(theme.resFormatVersion);
            subject.setName(theme.title);
            subject.setTopicType(String.valueOf(theme.type));
            subject.setAuthor(theme.author);
            subject.setHasNarration(theme.hasNarrate());
            subject.setCaringTypeId(theme.caringTypeId);
            subject.setPayTypeId(theme.payTypeId);
            subject.setStarPriceBlue(theme.starPriceBlue);
            subject.setStarPriceYellow(theme.starPriceYellow);
            subject.setStarPriceRed(theme.starPriceRed);
            subject.setStarPriceViolet(theme.starPriceViolet);
            String subjectDir = AppContext.getInstance().getSubjectRepository().getSubjectDir(theme.id);
            Background background = new Background();
            subject.setBackground(background);
            // The background is saved from picturePath here, before the deletions below remove
            // that file.
            background.setSrcPath(picturePath);
            background.save(subjectDir);
            AppContext.getInstance().getSubjectRepository().saveSubject(subject, null);
            //删除已使用的文件
            FileUtils.deleteFile(picturePath);
            FileUtils.deleteFile(bannerPath);
            FileUtils.deleteFile(sidePath);
            picturePath = null;
            lastPicturePath = null;
            coverFid = null;
            tpThumbPath = null;
            sThumbPath = null;
            bannerPath = null;
            sidePath = null;
            if (isActive()) {
                hideLoading();
            }
            if (themeDialog != null && themeDialog.isShowing()) {
                themeDialog.dismiss();
            }
            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_create_success));
            // findPageIndexByType also sets selectedIndex. It is called twice with the same type,
            // so the pager and the tabs land on the same index, or on 0 when no page has that
            // type.
            vpMakeHome.setCurrentItem(findPageIndexByType(theme.type));//主题类型和fragment切换
            themeTypeIndicator.setCurrentItem(findPageIndexByType(theme.type));//主题类型和fragment切换
            // Posted sticky, so a subscriber registered later still gets the last THEME_CREATED
            // event; saveTheme posts the same code without sticky.
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.THEME_CREATED, theme));
        }
    }

    /**
     * Result of a video upload from uploadSceneVideo; uploadStep identifies which upload finished,
     * using the step values this class passes in, and target is the attachment target.
     */
    @Override
    public void searchThemes(String fileId, int uploadStep, int target) {
        if (currentTheme != null) {//说明是仓库的操作
            // A clone's video upload: the new file id replaces the copied one, the student video
            // follows the teacher one, and then the clone is created.
            if (uploadStep == TEACHER_SIDE) {
                teacherAttach.setFile_id(fileId);
                // The student upload is chained only when its video was downloaded; otherwise the
                // clone is submitted with only the teacher id replaced.
                if (studentAttach != null && FileUtils.fileExists(studentVideoPath)) {//学生端上传
                    presenter.uploadSceneVideo(new File(studentVideoPath), STUDENT_SIDE, studentAttach.getTarget(), Integer.valueOf(studentAttach.getType()));
                    return;
                }
            } else {
                // Any step other than TEACHER_SIDE is taken as the student video's result.
                studentAttach.setFile_id(fileId);
            }
            submitTheme();
            return;
        }
        // Upload chain for video attachments: upload steps 0 and 1 are the top slot, 2 the side
        // slot. Each step either uploads the next file or, at the end, creates the theme.
        switch (uploadStep) {
            case 0:
            case 1:
                attachFiles.add(new AttachFiles(fileId, String.valueOf(tpThumbType), target, 0));
                // The top file is recorded twice, the second time with the parent target in place of the
                // given target.
                attachFiles.add(new AttachFiles(fileId, String.valueOf(tpThumbType), AttachFiles.TARGET_PARENT, 0));
                // Next link: the side video, with sThumbType mapped to a source type (4 gives 1, 5
                // gives 2, anything else 0); if there is no side video, the theme is created now.
                if (!TextUtils.isEmpty(sThumbPath)) {
                    int sourceType = 1;
                    if (sThumbType == 4) {
                        sourceType = 1;
                    } else if (sThumbType == 5) {
                        sourceType = 2;
                    } else {
                        sourceType = 0;
                    }
                    // Issued as step 2 with target 2, matching case 2 below.
                    presenter.uploadSceneVideo(new File(sThumbPath), 2, 2, sourceType);
                } else if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                break;
            case 2:
                // End of the video chain. Example with both videos: case 0 adds two entries and
                // uploads the side video, then case 2 adds a third entry and makes the create
                // call.
                attachFiles.add(new AttachFiles(fileId, String.valueOf(sThumbType), target, 0));
                if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                break;
            default:
                ToastUtils.showShortToast(getContext(), "上传图片失败,请稍后重试");
                break;
        }
    }

    /**
     * Result of an image upload from uploadSceneImage, moving through a fixed order: top (0 or 1),
     * side thumbnail (2), banner with target 4 (3), banner with target 3 (4), side image (5). Each
     * step appends its entry to attachFiles and starts the next file that is present, or creates
     * the theme when none is left.
     */
    @Override
    public void loadThemePage(String fileId, int uploadStep, int target) {
        switch (uploadStep) {
            case 0:
            case 1:
                attachFiles.add(new AttachFiles(fileId, String.valueOf(tpThumbType), target, 0));
                attachFiles.add(new AttachFiles(fileId, String.valueOf(tpThumbType), AttachFiles.TARGET_PARENT, 0));
                // Unlike in searchThemes, the side thumbnail here goes through uploadSceneImage,
                // so its result comes back to this method as step 2.
                if (!TextUtils.isEmpty(sThumbPath)) {
                    presenter.uploadSceneImage(new File(sThumbPath), 2, 2);
                } else if (!TextUtils.isEmpty(bannerPath)) {
                    presenter.uploadSceneImage(new File(bannerPath), 3, 4);
                } else if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                break;
            case 2:
                attachFiles.add(new AttachFiles(fileId, String.valueOf(sThumbType), target, 0));
                LogUtils.log("上传文件结果=--------" + new Gson().toJson(attachFiles));
                // After the side thumbnail the chain goes to the banner, else the side image, else
                // creation.
                if (!TextUtils.isEmpty(bannerPath)) {
                    presenter.uploadSceneImage(new File(bannerPath), 3, 4);
                } else if (!TextUtils.isEmpty(sidePath)) {
                    presenter.uploadSceneImage(new File(sidePath), 5, 2);
                } else if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                break;
            case 3:
                // The entry's type comes from the banner path's extension. The same file is then
                // sent again as step 4 with target 3, so it is attached under two targets; for
                // example, banner.png gives type "2" in both entries.
                attachFiles.add(new AttachFiles(fileId, resolveFileType(bannerPath), target, 0));
                presenter.uploadSceneImage(new File(bannerPath), 4, 3);
                break;
            case 4:
                attachFiles.add(new AttachFiles(fileId, resolveFileType(bannerPath), target, 0));
                if (!TextUtils.isEmpty(sidePath)) {
                    presenter.uploadSceneImage(new File(sidePath), 5, 2);
                } else if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                break;
            case 5:
                // Last link. Example with only a banner and a side image: loadThemeByName sends
                // the banner as step 3, step 3 resends it as step 4, step 4 sends the side image
                // as step 5, and step 5 creates the theme with three attachments.
                attachFiles.add(new AttachFiles(fileId, resolveFileType(sidePath), target, 0));
                if (payTypeId != -1) {
                    presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                            caringTypeId, payTypeId, starPrices, attachFiles);
                } else {
                    presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                            coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
                }
                LogUtils.log("上传的广告图------" + new Gson().toJson(attachFiles));
                break;
            default:
                ToastUtils.showShortToast(getContext(), "上传图片失败,请稍后重试");
                break;

        }
    }

    /**
     * Matches substrings in this order, case-sensitively: ".gif" gives "1", ".jpg" or ".png" gives
     * "2", anything else "3". Example: "ad.JPG" gives "3", and "a.gif.png" gives "1". The argument
     * must be non-null.
     */
    private String resolveFileType(String time) { //根据文件后缀返回文件类型
        if (time.contains(".gif")) {
            return "1";
        } else if (time.contains(".jpg") || time.contains(".png")) {
            return "2";
        } else {
            return "3";
        }

    }

    //判断字符串能否解析为指定类型
    private static boolean isJsonParsable(String json, Class clazz) {
        // Null or empty input is rejected before any parsing.
        if (TextUtils.isEmpty(json)) return false;
        Gson gson = new Gson();
        try {
            // Only JsonSyntaxException counts as not parsable; any other exception from Gson
            // reaches the caller. The parsed object is discarded, and copyTheme parses the text
            // again with GsonProvider's instance.
            gson.fromJson(json, clazz);  // 尝试解析
            return true;
        } catch (JsonSyntaxException e) {
            return false; // 解析失败，非 JSON 格式
        }
    }

    //根据类型找到跳转位置
    private int findPageIndexByType(int type) {
        // Linear search by each page's getPavilionType. The first match wins and is also written
        // to selectedIndex; with no match it returns 0 and leaves selectedIndex unchanged.
        for (int i = 0; i < pageFragments.size(); i++) {
            if (type == ((FragmentMakePavilionDetails) pageFragments.get(i)).getPavilionType()) {
                selectedIndex = i;
                return i;
            }
        }
        return 0;
    }

    @OnClick(R2.id.btn_search_theme)
    public void searchTheme() {   //搜索主题
        // Creates a new search dialog on each click. Confirming selects the chosen tab and page
        // and posts SEARCH_THEME with the topic type, code, name and id.
        searchDialog = new DialogSearchTheme(getContext());
        searchDialog.showWithListener(new DialogSearchTheme.OnSearchConfirmListener() {
            @Override
            public void onConfirm(String code, String themeName, String id, SchoolPavilionBean.TopicTypeBean typeBean, int position) {
                themeTypeIndicator.setCurrentItem(position);
                vpMakeHome.setCurrentItem(position);
                selectedIndex = position;
                searchDialog.dismiss();
                // The clear button appears only after a confirmed search.
                btnClearSearch.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new BaseEvent(EventCodes.SEARCH_THEME, typeBean, code, themeName, id));
            }
        });
        // The topic types are set after showWithListener and come from pavilionBean, so this needs
        // a known pavilion.
        searchDialog.setTopicTypes(pavilionBean.getTopicTypeBeanList());
    }

    @OnClick(R2.id.btn_clear_search)
    public void clearSearch() {   //清除搜索结果
        btnClearSearch.setVisibility(View.GONE);
        EventBus.getDefault().post(new BaseEvent(EventCodes.CLEAR_SEARCH, null));
    }


    /**
     * Runs after each Aria download and moves the clone forward. It identifies the file by
     * comparing the task key with the URLs given to load: the cover, the resource package, then
     * the teacher and student videos. Each match starts the next download or the uploads.
     */
    void onDownloadComplete(DownloadTask downloadTask) {
        if (currentTheme != null && TextUtils.equals(downloadTask.getKey(), currentTheme.cover)) { //封面下载完成
            // The downloaded cover is uploaded again as a new cover image. Its result sets the
            // cover id in loadThemeByName, which starts the package download while currentTheme is
            // set.
            presenter.uploadImage(new File(downloadTask.getFilePath()));
        } else if (currentTheme != null && TextUtils.equals(currentTheme.resFilePath, downloadTask.getKey())) {//下载主体内容
            String packDir = AppContext.getInstance().getSubjectRepository().getPackDir(currentTheme.id);
            // The old pack dir is removed so the downloaded temp file can take its path.
            FileUtils.deleteFile(packDir);//先删除再重命名文件
            FileUtils.renameFile(resTmpPath, packDir);
            // The old scene group files are cleared; a failure only shows a toast and does not
            // stop the steps below.
            AppContext.getInstance().getSubjectRepository().deleteSceneGroupFiles(currentTheme.resFormatVersion, currentTheme.id, false,
                    new SubjectRepository.DeleteCallback() {
                        @Override
                        public void onError(Exception e) {
                            ToastUtils.showShortToast(getContext(), "解压资源失败");
                        }

                        @Override
                        public void onDeleted() {
                            LogUtils.log("解压成功----------" + resTmpPath);
                        }
                    });
            // When both videos exist, the teacher video is downloaded first and the student one
            // after it completes; with no videos, the clone is submitted now.
            if (teacherAttach != null || studentAttach != null) {
                if (teacherAttach != null) {//下载老师端的视频
                    String filePath = teacherAttach.getFile_path();
                    Aria.download(this).load(filePath).setFilePath(teacherVideoPath).create();
                } else if (studentAttach != null) {//下载学生端的文件
                    String filePath = studentAttach.getFile_path();
                    Aria.download(this).load(filePath).setFilePath(studentVideoPath).create();
                }
            } else {
                submitTheme();
            }
        } else if ((teacherAttach != null) && TextUtils.equals(downloadTask.getKey(), teacherAttach.getFile_path())) {//老师端的视频下载完成
            // If a student video is still to be fetched, uploading waits until that download
            // finishes; otherwise the teacher video is uploaded now as TEACHER_SIDE.
            if (studentAttach != null) {
                Aria.download(this).load(studentAttach.getFile_path()).setFilePath(studentVideoPath).create();
            } else {
                if (FileUtils.fileExists(teacherVideoPath) && teacherAttach != null) {
                    // Integer.valueOf throws NumberFormatException if the attachment's type is not
                    // a number.
                    presenter.uploadSceneVideo(new File(teacherVideoPath), TEACHER_SIDE, teacherAttach.getTarget(), Integer.valueOf(teacherAttach.getType()));
                }
            }
        } else if ((studentAttach != null) && TextUtils.equals(downloadTask.getKey(), studentAttach.getFile_path())) {//学生端的文件下载完成
            // After both downloads, the teacher video is uploaded first and the student one after it
            // (searchThemes); the student one is uploaded here only if there is no teacher file.
            if (FileUtils.fileExists(teacherVideoPath) && teacherAttach != null) {//老师端上传
                presenter.uploadSceneVideo(new File(teacherVideoPath), TEACHER_SIDE, teacherAttach.getTarget(), Integer.valueOf(teacherAttach.getType()));
            } else if (FileUtils.fileExists(studentVideoPath) && studentAttach != null) {//学生端上传
                presenter.uploadSceneVideo(new File(studentVideoPath), STUDENT_SIDE, studentAttach.getTarget(), Integer.valueOf(studentAttach.getType()));
            }
        }
    }

    @OnClick(R2.id.btn_copy_theme)
    public void copyTheme() {   //拷贝主题
        // The pasted text must parse as a Theme whose pavilion type equals this pavilion's. The
        // clone takes this pavilion's id and the current tab's topic type, and the cover download
        // then starts the chain in onDownloadComplete.
        DialogCopyTheme copyTheme = new DialogCopyTheme(getContext());
        copyTheme.showWithListener(new DialogCopyTheme.SureListener() {
            @Override
            public void onUrlSelected(String themeStr) {
                if (isJsonParsable(themeStr, Theme.class)) {
                    Gson gson = GsonProvider.getGson();
                    currentTheme = gson.fromJson(themeStr, Theme.class);
                    // The cover path is fixed for each source theme id, so a file left by an
                    // earlier clone of the same theme is deleted first.
                    String coverPath = AppContext.getInstance().getDownloadStorage().getCopyThemePath() + "/cover_" + currentTheme.id + ".png";
                    if (FileUtils.fileExists(coverPath)) {
                        FileUtils.deleteFile(coverPath);
                    }
                    // A different pavilion type cancels the clone and clears currentTheme.
                    if (currentTheme.pavilionType != pavilionBean.getPavilionType()) {
                        ToastUtils.showShortToast(getContext(), "请选择对应馆类型克隆");
                        currentTheme = null;
                        copyTheme.dismiss();
                        return;
                    }
                    currentTheme.pavilionId = pavilionBean.getPavilionId();
                    if (selectedIndex > pavilionBean.getTopicTypeBeanList().size()) {
                        ToastUtils.showShortToast(getContext(), "请选择对应馆类型克隆");
                        copyTheme.dismiss();
                        return;
                    }
                    if (pavilionBean.getTopicTypeBeanList().size() == 0) {
                        ToastUtils.showShortToast(getContext(), "请先添加题目分类");
                        return;
                    }
                    // The clone is filed under the topic type of the tab shown now, not under the
                    // source theme's type.
                    currentTheme.type = pavilionBean.getTopicTypeBeanList().get(selectedIndex).getId();
                    if (currentTheme.hasNarrate()) {
                        narrateFlag = "1";
                    } else {
                        narrateFlag = "0";
                    }

                    // The cover download is queued first; onDownloadComplete recognizes its
                    // completion by comparing the key with currentTheme.cover.
                    Aria.download(this).load(currentTheme.cover).setFilePath(coverPath).create();
                    List<AttachFiles> attachFilesList = currentTheme.attachFilesList;
                    teacherAttach = null;
                    studentAttach = null;
                    // An attachment with target 4 becomes teacherAttach and one with target 2
                    // becomes studentAttach, each with a local mp4 path. A later entry with the
                    // same target replaces an earlier one, and entries with other targets stay in
                    // the list unchanged. The list must be non-null.
                    for (AttachFiles attachFiles : attachFilesList) {
                        if (attachFiles.getTarget() == 4) {//老师端
                            teacherVideoPath = AppContext.getInstance().getDownloadStorage().getCopyThemePath() + "/teacher_" + currentTheme.id + ".mp4";
                            teacherAttach = attachFiles;
                        } else if (attachFiles.getTarget() == 2) {//学生端
                            studentVideoPath = AppContext.getInstance().getDownloadStorage().getCopyThemePath() + "/student_" + currentTheme.id + ".mp4";
                            studentAttach = attachFiles;
                        }
                    }
                    // Built in the order blue, yellow, red, violet; submitTheme sends it when the
                    // pavilion is FINANCIAL.
                    starPrices = new ArrayList<>();
                    starPrices.add(currentTheme.starPriceBlue);
                    starPrices.add(currentTheme.starPriceYellow);
                    starPrices.add(currentTheme.starPriceRed);
                    starPrices.add(currentTheme.starPriceViolet);
                    // The loading dialog stays up until applyTheme, saveTheme or deleteTheme
                    // dismisses it.
                    LoadingDialogs.showLoadingDialogForContext(getContext(), false, null);
                } else {
                    ToastUtils.showShortToast(getContext(), "请输入正确的资源包地址");
                }
            }
        });
    }

    @Override
    public void deleteTheme(String msg) {
        ToastUtils.showShortToast(getContext(), "创建失败");
        LoadingDialogs.dismissDialogs();
    }

    @Override
    public void saveTheme(Theme theme) {
        if (currentTheme != null) {
            Subject subject = AppContext.getInstance().getSubjectRepository().copySubject(theme.getResFormatVersion(), currentTheme.id, theme.id);
            AppContext.getInstance().getSubjectRepository().saveSubject(subject, null);
            theme.count = AppContext.getInstance().getSubjectRepository().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
            EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_COPIED, theme));
            LoadingDialogs.dismissDialogs();
            currentTheme = null;
            resTmpPath = null;
        } else {
            Subject subject = new Subject();
            subject.setId(theme.id);
            subject.setResourceFormatVersion(theme.resFormatVersion);
            subject.setName(theme.title);
            subject.setTopicType(String.valueOf(theme.type));
            subject.setDifficulty(theme.difficulty);
            subject.setAuthor(theme.author);
            subject.setHasNarration(theme.hasNarrate());
            subject.setDifficultMin(theme.difficultyMin);
            subject.setDifficultMax(theme.difficultyMax);
            subject.setCaringTypeId(theme.caringTypeId);
            subject.setMaxResetTimes(theme.maxResetTimes);
            subject.setTrainType(theme.trainTypeList);

            String subjectDir = AppContext.getInstance().getSubjectRepository().getSubjectDir(theme.id);
            Background background = new Background();
            subject.setBackground(background);
            background.setSrcPath(picturePath);
            background.save(subjectDir);
            AppContext.getInstance().getSubjectRepository().saveSubject(subject, null);
            //删除已使用的文件
            FileUtils.deleteFile(picturePath);
            FileUtils.deleteFile(bannerPath);
            FileUtils.deleteFile(sidePath);
            picturePath = null;
            lastPicturePath = null;
            coverFid = null;
            tpThumbPath = null;
            sThumbPath = null;
            bannerPath = null;
            sidePath = null;
            if (isActive()) {
                hideLoading();
            }
            if (themeDialog != null && themeDialog.isShowing()) {
                themeDialog.dismiss();
            }
            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_create_success));
            LogUtils.log("创建成功--------");
            vpMakeHome.setCurrentItem(findPageIndexByType(theme.type));//主题类型和fragment切换
            themeTypeIndicator.setCurrentItem(findPageIndexByType(theme.type));//主题类型和fragment切换
            EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_CREATED, theme));
        }
    }



    /**
     * Final step of a clone, and currentTheme must be non-null. Only FINANCIAL pavilions use
     * createCompetitionTheme, with the starPrices built in copyTheme; all others use
     * createTrainingTheme. Both calls send the clone's own resFormatVersion and its
     * attachFilesList, whose video file ids searchThemes may have replaced.
     */
    private void submitTheme() {  //提交主题内容
        if (ThemePavilionType.getThemePavilionTypeById(currentTheme.pavilionType).equals(ThemePavilionType.FINANCIAL)) {
            presenter.createCompetitionTheme(currentTheme.pavilionId, currentTheme.title, currentTheme.topicCode, currentTheme.type, currentTheme.resFormatVersion, narrateFlag, currentTheme.coverFid, currentTheme.author,
                    currentTheme.caringTypeId, currentTheme.payTypeId, starPrices, currentTheme.attachFilesList);
        } else {
            presenter.createTrainingTheme(currentTheme.pavilionId, currentTheme.title, currentTheme.topicCode, currentTheme.type, currentTheme.resFormatVersion, currentTheme.difficultyMin, currentTheme.difficultyMax,
                    narrateFlag, currentTheme.coverFid, currentTheme.author, currentTheme.caringTypeId, currentTheme.maxResetTimes, currentTheme.trainTypeList, currentTheme.attachFilesList);
        }
    }

    /**
     * Takes the uploaded cover's id and starts the upload chain at the first optional file
     * present, in the order top video, side video, banner, side image. With none, a clone
     * downloads its resource package, and otherwise the theme is created directly.
     */
    @Override
    public void loadThemeByName(String name) {
        coverFid = name;
        if (!TextUtils.isEmpty(tpThumbPath)) {
            int src = 0;
            // Example: tpThumbType 5 uploads with source 2, 4 uses 1, and any other value uses 0.
            if (tpThumbType == 4) {
                src = 1;
            } else if (tpThumbType == 5) {
                src = 2;
            } else {
                src = 0;
            }
            // Step 0 with target 4, handled by case 0 in searchThemes.
            presenter.uploadSceneVideo(new File(tpThumbPath), 0, 4, src);
        } else if (!TextUtils.isEmpty(sThumbPath)) {
            int src = 0;
            if (sThumbType == 4) {
                src = 1;
            } else if (sThumbType == 5) {
                src = 2;
            } else {
                src = 0;
            }
            presenter.uploadSceneVideo(new File(sThumbPath), 2, 2, src);
        } else if (!TextUtils.isEmpty(bannerPath)) {
            presenter.uploadSceneImage(new File(bannerPath), 3, 4);
        } else if (!TextUtils.isEmpty(sidePath)) {
            presenter.uploadSceneImage(new File(sidePath), 5, 2);
        } else {
            if (currentTheme != null) {//说明是仓库的操作
                currentTheme.coverFid = name;
                // The package is downloaded to a temp path next to the pack dir, deleted first,
                // and onDownloadComplete moves it into place.
                resTmpPath = AppContext.getInstance().getSubjectRepository().getPackDir(currentTheme.id) + ".tmp";
                FileUtils.deleteFile(resTmpPath);
                Aria.download(this).load(currentTheme.resFilePath).setFilePath(resTmpPath).create();
            } else if (payTypeId != -1) {
                presenter.createCompetitionTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), narrateFlag, coverFid, author,
                        caringTypeId, payTypeId, starPrices, attachFiles);
            } else {
                presenter.createTrainingTheme(pavilionId, title, topicCode, topicTypeId, VersionInfo.getVersion(), difficultyMin, difficultyMax, narrateFlag,
                        coverFid, author, caringTypeId, maxResetTimes, trainTypeList, attachFiles);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Codes 102 and 104 store a picked file as a
        // thumbnail path, 111 loads a cropped image into the dialog, and for 105 the resolved path
        // is only logged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // The first selected item is used, so the list must not be empty.
                LocalMedia media = medias.get(0);
                String path;
                // The compressed copy is used when the picker produced one.
                if (media.isCompressed()) {
                    path = media.getCompressPath();//压缩后的地址
                } else {
                    path = media.getRealPath();
                }
                File file = new File(path);
                LogUtils.log("裁剪后的图片-----" + new Gson().toJson(medias));
                if (file.exists()) {
                    // For code 102 only the two thumbnail slots are updated; 104 below reloads the
                    // dialog slot for any pendingViewId.
                    if (pendingViewId == R.id.iv_tp_thumb) {
                        tpThumbPath = file.getPath();
                        themeDialog.loadThumb(file.getPath(), pendingViewId);
                    } else if (pendingViewId == R.id.iv_s_thumb) {
                        sThumbPath = file.getPath();
                        themeDialog.loadThumb(file.getPath(), pendingViewId);
                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), "获取相册图片失败");
                }
            } else if (requestCode == 105) {
                String realPathFromUriApi19 = UriUtils.getRealPathFromUri(getContext(), data.getData());
                LogUtils.log("文件路径为-------" + realPathFromUriApi19);
            } else if (requestCode == 104) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = medias.get(0);
                String path;
                if (media.isCompressed()) {
                    path = media.getCompressPath();//压缩后的地址
                } else {
                    path = media.getRealPath();
                }
                File file = new File(path);
                if (file.exists()) {
                    if (pendingViewId == R.id.iv_tp_thumb) {
                        tpThumbPath = file.getPath();
                    } else if (pendingViewId == R.id.iv_s_thumb) {
                        sThumbPath = file.getPath();
                    }
                    themeDialog.loadThumb(file.getPath(), pendingViewId);
                } else {
                    ToastUtils.showShortToast(getActivity(), "获取相册图片失败");
                }
            } else if (requestCode == 111) { //封面做了裁剪
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = medias.get(0);
                LogUtils.log("裁剪后的图片-----" + new Gson().toJson(media));
                if (media != null) {
                    // Only the dialog receives the crop path; this class gets the cover back later
                    // as the picturePath argument of a submit callback.
                    themeDialog.loadThumb(media.getCutPath(), pendingViewId);
                } else {
                    ToastUtils.showShortToast(getActivity(), "裁剪图片失败");
                }
            }
        }
    }

    /**
     * With sticky = true, the last sticky BaseEvent is delivered when the fragment registers, so a
     * SHOW_THEME_TYPE posted earlier still selects its tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.SHOW_THEME_TYPE == event.eId && !isDetached()) {
            Theme theme = (Theme) event.data;
            if (theme != null) {
                // There is no break, so if several topic types match theme.type, the last one
                // wins.
                for (int i = 0; i < pavilionBean.getTopicTypeBeanList().size(); i++) {
                    if (theme.type == pavilionBean.getTopicTypeBeanList().get(i).getId()) {
                        selectedIndex = i;
                        themeTypeIndicator.setCurrentItem(i);
                        vpMakeHome.setCurrentItem(selectedIndex);
                    }
                }

            }
        } else if (EventCodes.PICTURE_READY == event.eId || EventCodes.PICTURE_FAILED == event.eId) {
            if (!isDetached()) {
                Object data = event.data;
                if (data == null || !(data instanceof String)) {
                    return;
                }
                // Only the event for this instance's requestTag continues: ready compresses the
                // stored picturePath, and failed closes the loading dialog with a toast.
                if (requestTag.equals(data)) {
                    if (EventCodes.PICTURE_READY == event.eId) { //开始压缩图片
                        compressImage(picturePath);
                    } else {
                        hideLoading();
                        ToastUtils.showShortToast(getActivity(), getString(R.string.toast_compress_failure));
                    }
                }
            }
        }
    }

    /**
     * Compresses the cover with Luban into the pick directory and then uploads the result with
     * presenter.uploadImage.
     */
    private void compressImage(String picturePath) {
        Luban.Builder bb = Luban.with(getActivity());
        bb.load(picturePath);
        // Luban leaves images under 250 KB uncompressed.
        bb.ignoreBy(250);
        bb.setTargetDir(AppContext.getInstance().getMediaStorage().getPickPath() + "/");
        bb.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // GIFs and empty paths are not compressed.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        bb.setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String s) {
                // The output is named by the current time in milliseconds plus ".png".
                return System.currentTimeMillis() + ".png";
            }
        });
        bb.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                LogUtils.logTemp("压缩成功，裁剪图：" + picturePath);
                // If the returned file is a new one, the input is deleted; if it is the input
                // itself, it is kept.
                if (!picturePath.equals(file.getPath())) { //裁剪之后又进行了压缩
                    FileUtils.deleteFile(picturePath);
                }

                // From here picturePath is the file that is uploaded, later saved as the
                // background, and deleted after a successful create.
                FragmentMakeHome.this.picturePath = file.getPath();
                LogUtils.logTemp("file = " + file.length() + "," + file.getPath());

                // On no network the loading dialog is hidden and the method returns before any
                // upload.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    hideLoading();
                    ToastUtils.showShortToast(getActivity(), getString(R.string.bad_network));
                    return;
                }
                // The dialog may already be closed, so it only gets the new thumbnail while it is
                // showing.
                if (themeDialog != null && themeDialog.isShowing()) {
                    themeDialog.loadThumb(FragmentMakeHome.this.picturePath, pendingViewId);
                }
                presenter.uploadImage(new File(FragmentMakeHome.this.picturePath));
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showShortToast(getActivity(), getString(R.string.toast_compress_failure));
            }
        });
        bb.launch();
    }

    /**
     * Opens the picker for the slot that asked: a video for a thumbnail; for the main cover an
     * image cropped to 4:3 at 400x300; for other slots the image as picked.
     */
    private void openPendingPicker() {
        // Created on first use and reused after that.
        if (pickUtils == null) {
            pickUtils = new PicturePickUtils(AppContext.getInstance().getMediaStorage());//视频和图片选择
        }
        if (pendingVideo) {
            pickUtils.openFragmentGalleryForVideo(this);
        } else if (pendingViewId == R.id.iv_thumb) { //裁剪
            pickUtils.openFragmentGalleryForCropAspect(this, 4, 3, 400, 300);
        } else {
            pickUtils.openFragmentGalleryForImage(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 132 is the storage request; after the grant it opens the picker for the slot
            // that asked.
            case 132: //打开图片选择器
                // grantResults can be empty when the request is interrupted, so an empty array
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPendingPicker();
                } else {
                    ToastUtils.showShortToast(getActivity(), "请允许该权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
