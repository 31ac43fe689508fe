/*
 * Lists one scene group's stories in a four-column grid, where the user can open, add, reorder,
 * delete, clone and paste them. The group arrives as a sticky SCENE_GROUP_LOADED event received
 * once initViews has registered for events. The intent supplies the subject name, topic type and
 * code, and the pavilion id. Creating a new scene is a chain of EventBus events: the picked file
 * becomes ready, it is compressed, and then the presenter's createScene runs. Cloning and pasting
 * run on a background thread that waits on one latch per story while repository callbacks change
 * sceneGroup on the main thread.
 */
package com.telritra.android.maker.ui.activity.make;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ProspectItemTouchCallback;
import com.telritra.android.maker.adpater.ProspectsAdapter;
import com.telritra.android.maker.contract.StoryCallback;
import com.telritra.android.maker.data.bean.local.CopyScene;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.theme.SceneGroupPresenterImpl;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.FileReadyPublisher;
import com.telritra.android.maker.utils.FixedRadiusTransform;
import com.telritra.android.maker.utils.ImageCompressor;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.DialogCreateScene;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.MorePopupHelper;
import com.telritra.android.maker.widget.PopupHelper;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryListActivity extends BasePresenterActivity<LifecycleListener> implements ItemClickListener<Story>, ProspectsAdapter.OnMoreClickListener, StoryCallback {


    @BindView(R.id.btn_edit)
    View btnEdit;
    @BindView(R.id.rv_grid)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_subjectName)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.guide_bar)
    GuideBar guideBar;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.btn_clone)
    View btnClone;

    @BindView(R.id.btn_paste_story)
    View btnPaste;

    @BindView(R.id.btn_clone_story)
    View btnCopy;
    /**
     * Package-private so the helper listeners can reach it. It is null until initData creates it,
     * which is why ReorderCallback checks for null.
     */
    ProspectsAdapter prospectsAdapter;
    /**
     * Path of the image chosen in the create dialog. It is kept until the FILE_READY event starts
     * compression and is deleted once compression has produced a new path.
     */
    String imagePath;

    // 图层数量
    int sceneCount;
    private PicturePickUtils picturePickUtils;
    private DialogCreateScene createSceneDialog;
    /**
     * First language chosen in the create dialog, later passed to createScene.
     */
    String language = "";

    /**
     * Built in initViews with this activity as both constructor arguments; the delete confirm
     * listeners call its saveScene.
     */
    SceneGroupPresenterImpl sceneGroupPresenter;

    /**
     * Read from the pavilion repository in initViews and passed as the first IntentLearnBean
     * argument when a trial run starts.
     */
    int pavilionType;
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Story model) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void updateStory(int position, Story story) {
        // Ignores both arguments and rebinds the whole list from sceneGroup, so any change already
        // made to the group is shown.
        prospectsAdapter.setData(sceneGroup.getStories());
        //通知更新主题模块
        EventBus.getDefault().post(new BaseEvent(EventCodes.SCENE_GROUP_STORY_UPDATED, sceneGroup));
    }

    @Override
    public void addStory(Story story) {
        // The story and its UUID are appended together to keep both lists index-aligned, which the
        // reorder swaps and deletes rely on.
        sceneGroup.getStories().add(story);
        sceneGroup.getStoryUUIDs().add(story.getUUID());
        prospectsAdapter.setData(sceneGroup.getStories());
        // 通知更新主题模块
        EventBus.getDefault().post(new BaseEvent(EventCodes.SCENE_GROUP_STORY_ADDED, sceneGroup));

        // getType() is unboxed here, so a story with a null type throws a NullPointerException.
        // Voice stories go to the voice editor and all other types go to the normal editor, each
        // with its own sticky event posted before the launch.
        if (SentenceEnum.VOICE.value() == story.getType().intValue()) {
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_VOICE_STORY, sceneGroup, story));
            // The count passed is taken after the append, so adding to a group of 3 stories passes
            // 4.
            EditStoryVoiceActivity.launch(this, sceneGroup.getStories().size(), subjectName);
        } else {
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_STORY, sceneGroup, story, subjectName));
            EditStoryActivity.launch(this, sceneGroup.getStories().size());
        }
    }


    /**
     * Packs the extras that initViews reads back, and it needs all four keys to match the keys
     * used there.
     */
    public static void launch(Context context, String subjectName, int type, String topicCode, int id) {

        Intent starter = new Intent(context, StoryListActivity.class);
        starter.putExtra("KEY_SUBJECT_NAME", subjectName);
        starter.putExtra("KEY_TOPIC_TYPE", type);
        starter.putExtra("KEY_TOPIC_CODE",topicCode);
        starter.putExtra("PAVILION_ID",id);
        context.startActivity(starter);
    }


    private String subjectName;

    private String topicCode;
    private int pavilionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story_list;
    }


    /**
     * Identifies this activity's own file-publish request, so FILE_READY and FILE_NOT_READY events
     * carrying any other key are ignored.
     */
    private String requestKey = String.valueOf(EventCodes.newId());
    /**
     * Event id under which the compressed image path comes back, which tells that result apart
     * from other events in onEventMainThread.
     */
    private int compressEventId = EventCodes.newId();


    @Override
    public void onItemClick(ViewGroup parent, View view, final int position, final Story story) {
        // Groups with status 1 or 2 are read-only here; onMoreClick applies the same check and
        // initData hides the add button for both values.
        if (2 == sceneGroup.getStatus() || 1 == sceneGroup.getStatus()) {
            return;
        }
        // Requests the permission by its string name, and the editor opens only from onGranted.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // The sticky event is kept after posting, so the editor can pick it up
                        // even though it is posted after the launch call.
                        EditStoryActivity.launch(StoryListActivity.this, position);
                        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_STORY, sceneGroup, story, subjectName));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean quick) {
                        // When quick is true the toast reports a permanent denial and the app's
                        // permission page is opened; otherwise only a failure toast is shown.
                        if (quick) {
                            ToastUtils.showShortToast(StoryListActivity.this, "被永久拒绝授权，请手动授予读写权限");
                            XXPermissions.startPermissionActivity(StoryListActivity.this, permissions);
                        } else {
                            ToastUtils.showShortToast(StoryListActivity.this, "获取文件读写权限失败");
                        }
                    }
                });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a scene group from the sticky event, nothing is bound and the screen stays
        // empty.
        if(sceneGroup == null){
            return;
        }

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        tvName.setText(TextUtils.isEmpty(subjectName) ? "" : subjectName);
        tvTime.setText(sceneGroup.getCreateTime() != null ? DateUtils.format(sceneGroup.getCreateTime(), "yyyy 年 MM 月 dd 日") : "");
        // The pavilion is kept in a field because SceneOptionsListener reads its id when starting
        // a trial run.
        pavilion = AppContext.getInstance().getPavilionRepository().findPavilion(pavilionId);
        tvInfo.setText("题目类型 : " + pavilion.getPavilionName() + "   制作人 : " + (TextUtils.isEmpty(sceneGroup.getAuthor()) ? "无" : sceneGroup.getAuthor())+"   主题编号 : "+topicCode);
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new FixedRadiusTransform(getResources().getDimensionPixelSize(R.dimen.M30)));
        Glide.with(this).load(sceneGroup.getBackground().getSrcPath()).apply(mRequestOptions).into(ivThumb);

        // The adapter is created only on the first call; later calls only ask the existing adapter
        // to redraw.
        if (prospectsAdapter == null) {
            prospectsAdapter = new ProspectsAdapter(this, sceneGroup.getStatus(), sceneGroup.getStories(), this, this);
            mRecycleView.setAdapter(prospectsAdapter);
        } else {
            prospectsAdapter.notifyDataSetChanged();
        }

        // ReorderCallback writes dropped orders back into sceneGroup and saves them.
        ProspectItemTouchCallback callback = new ProspectItemTouchCallback(new ReorderCallback(this));
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecycleView);

        List<Story> stories = sceneGroup.getStories();

        // Status 2 also hides the edit and clone buttons, while status 1 keeps them.
        if (2 == sceneGroup.getStatus()) {
            btnEdit.setVisibility(View.GONE);
            btnClone.setVisibility(View.GONE);
        }

        if (2 == sceneGroup.getStatus() || 1 == sceneGroup.getStatus()) {
            guideBar.setOnRightVisiable(View.GONE);
        } else {
            guideBar.setOnRightVisiable(View.VISIBLE);
        }
    }



    @Override
    public void showLoading(String content, DialogInterface.OnCancelListener listener) {
        LoadingDialogs.showLoadingDialogForContext(this, false, null);
    }
    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Uses the same PAVILION_ID extra as pavilionId below, with 0 when it is missing.
        pavilionType = AppContext.getInstance().getPavilionRepository().findPavilion(getIntent().getIntExtra("PAVILION_ID",0)).getPavilionType();
        subjectName = getIntent().getStringExtra("KEY_SUBJECT_NAME");
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        int type = getIntent().getIntExtra("KEY_TOPIC_TYPE", 0);
        topicCode = getIntent().getStringExtra("KEY_TOPIC_CODE");
        pavilionId = getIntent().getIntExtra("PAVILION_ID",0);

        // The guard keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        sceneGroupPresenter = new SceneGroupPresenterImpl(this,this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_clone_story)
    public void copyStory(){
        // Copying needs edit mode and at least one selected story. The copy is stored in AppPrefs
        // with the source subject and group ids, so it can be pasted in another group or later
        // screen, and edit mode is then turned off.
        if (!prospectsAdapter.isEditMode()) {
            ToastUtils.showShortToast(StoryListActivity.this, "请先选择需要克隆的父题");
            return;
        }
        List<Story> stories = prospectsAdapter.getSelectedStories();
        if (stories.size() == 0) {
            ToastUtils.showShortToast(StoryListActivity.this, "请选中要克隆的父题");
            return;
        }
        AppPrefs.getInstance().saveCopyScene(new CopyScene(sceneGroup.getSubjectId(),sceneGroup.getId(),stories));
        ToastUtils.showShortToast(StoryListActivity.this, "父题已克隆完成,请前往粘贴题目");
        prospectsAdapter.setEditMode(false);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_paste_story)
    public void pasteStory(){
        CopyScene copyScene = AppPrefs.getInstance().getCopyScene();
        if(copyScene == null){
            ToastUtils.showShortToast(StoryListActivity.this, "克隆未完成，请先克隆");
            return;
        }
        // createStory receives the source subject and group ids together with the target group's
        // subject id and the group itself.
        final String subjectId = copyScene.getSubjectId();
        final String sceneGroupId =copyScene. getSceneGroupId();
        // Runs on a background thread. The paste callbacks change sceneGroup on the main thread,
        // which runOnUiThread reaches even after onDestroy, so the waiting latch is always released.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    for(Story s : copyScene.getStories()){
                        // createStory calls back from another thread: each story waits for its own
                        final CountDownLatch pasted = new CountDownLatch(1);
                        AppContext.getInstance().getSubjectRepository().createStory(sceneGroup.getResourceFormatVersion(), subjectId, sceneGroupId, s.getUUID(), sceneGroup.getSubjectId(), sceneGroup, new LoadCallback<Story>() {
                            @Override
                            public void onSuccess(Story data) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sceneGroup.addStory(data);
                                        sceneGroup.addStoryUUIDs(data.getUUID());
                                        pasted.countDown();
                                    }
                                });
                            }

                            @Override
                            public void onError(int errCode, String message) {
                                LogUtils.log("克隆失败-----"+errCode+"--message--"+message);
                                pasted.countDown();
                            }
                        });
                        // The wait makes the stories paste one at a time in list order. onError
                        // counts down directly, so a failed story is skipped and the loop
                        // continues.
                        pasted.await();
                    }
                    // One save runs after all stories are handled. Its onError is empty, so a
                    // failed save produces no message.
                    AppContext.getInstance().getSubjectRepository().saveSceneGroupWithCallback(sceneGroup.getResourceFormatVersion(), sceneGroup, new LoadCallback<SceneGroup>() {
                        @Override
                        public void onSuccess(SceneGroup data) {
                            prospectsAdapter.notifyDataSetChanged();
                            ToastUtils.showShortToast(StoryListActivity.this, "粘贴成功");
                            hideLoading();
                        }

                        @Override
                        public void onError(int errCode, String message) {
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        TaskManager.getInstance().getExecutors().background().execute(task);
    }


    SchoolPavilionBean pavilion;


    SceneGroup sceneGroup;

    @Override
    protected void initListeners() {
        // The right guide-bar button opens the create dialog in its non-clone mode (false).
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createSceneDialog = new DialogCreateScene(StoryListActivity.this);
                createSceneDialog.showDialog(false, new DialogCreateScene.OnSceneCreateListener() {
                    @Override
                    public void onSelectPhoto() {
                        // Without storage permission only the request is made, and the gallery is
                        // not opened in that call.
                        if (PermissionUtils.hasStoragePermission(StoryListActivity.this)) {
                            if (picturePickUtils == null) {
                                picturePickUtils = new PicturePickUtils(AppContext.getInstance().getImageEngine());
                            }
                            picturePickUtils.openGalleryForCrop(StoryListActivity.this, 2080, 1000);
                        } else {
                            PermissionUtils.requestStoragePermission(StoryListActivity.this);
                        }
                    }


                    @Override
                    public void onCreateScene(int selectedCount, String imagePath, List<OptionFactory.OptionItem> mLanguages) {
                        showLoading(getString(R.string.toast_wait_create), null);
                        StoryListActivity.this.sceneCount = selectedCount;
                        StoryListActivity.this.imagePath = imagePath;
                        // Only the first chosen language is used, and an empty language list
                        // throws here.
                        language = mLanguages.get(0).getValue();
                        // Publishing is delayed 300 ms. publishWhenStable reports back through a
                        // FILE_READY or FILE_NOT_READY event tagged with requestKey, and
                        // onEventMainThread continues from there.
                        postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                FileReadyPublisher.publishWhenStable(StoryListActivity.this, new File(imagePath), requestKey);
                            }
                        }, 300);


                    }

                });
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles selection mode; copyStory and the clone button act only while it is on.
                prospectsAdapter.setEditMode(!prospectsAdapter.isEditMode());
            }
        });
        btnClone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode the clone button does nothing. Otherwise it either warns that
                // nothing is selected or opens the clone dialog, and in both cases edit mode is
                // turned off at the end.
                if (!prospectsAdapter.isEditMode()) {
                    return;
                }
                final List<Story> selectedStories = prospectsAdapter.getSelectedStories();
                if (selectedStories.size() == 0) {
                    ToastUtils.showShortToast(StoryListActivity.this, "没有选择任何图景");
                } else {
                    createSceneDialog = new DialogCreateScene(StoryListActivity.this);
                    createSceneDialog.showDialog(true, new DialogCreateScene.OnSceneCreateListener() {
                        @Override
                        public void onSelectPhoto() {

                        }

                        @Override
                        public void onCreateScene(int selectedCount, String imagePath, List<OptionFactory.OptionItem> mLanguages) {
                            // From the clone dialog's result, only the languages are used; the
                            // count and image path are ignored.
                            cloneStories(selectedStories, mLanguages);
                        }
                    });


                }
                prospectsAdapter.setEditMode(false);
            }
        });
    }

    /**
     * Clones every given story once for each language on a background thread, one addStory at a
     * time, and then saves the group once. For example, 2 stories and 3 languages make 6
     * sequential addStory calls.
     */
    private void cloneStories(final List<Story> stories, final List<OptionFactory.OptionItem> mLanguages) {
        showLoading("正在克隆...", null);
        final Runnable cloneFailed = new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.showShortToast(StoryListActivity.this, "克隆失败");
            }
        };
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    for (OptionFactory.OptionItem item : mLanguages) {
                        for (final Story s : stories) {
                            // Missing ids are filled from the current group. The story's own
                            // language is set only in the same step as its subject id, and each
                            // pass sends its language through addStory's argument.
                            if (TextUtils.isEmpty(s.getSubjectId()) || s.getSubjectId() == null) {
                                s.setSubjectId(sceneGroup.getSubjectId());
                                s.setLanguage(item.getValue());
                            }

                            if (TextUtils.isEmpty(s.getSceneGroupId()) || s.getSceneGroupId() == null) {
                                s.setSceneGroupId(sceneGroup.getId());
                            }

                            // The language passed to addStory is the language of the current
                            // loop. addStory calls back from another
                            // thread: each story waits for its own.
                            final CountDownLatch cloned = new CountDownLatch(1);
                            AppContext.getInstance().getSubjectRepository().addStory(sceneGroup, s, item.getValue(), new LoadCallback<Story>() {
                                @Override
                                public void onSuccess(Story data) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sceneGroup.addStory(data);
                                            sceneGroup.getStoryUUIDs().add(data.getUUID());
                                            cloned.countDown();
                                        }
                                    });
                                }

                                @Override
                                public void onError(int errCode, String message) {
                                    // On a failed story, the loading dialog closes and the group
                                    // as it stands is saved, so stories cloned so far are kept. A
                                    // toast is posted and the latch is released so the loop moves
                                    // on to the next story.
                                    hideLoading();
                                    AppContext.getInstance().getSubjectRepository().saveSceneGroupWithCallback(sceneGroup.getResourceFormatVersion(), sceneGroup, new LoadCallback<SceneGroup>() {
                                        @Override
                                        public void onSuccess(SceneGroup data) {

                                            prospectsAdapter.notifyDataSetChanged();

                                        }

                                        @Override
                                        public void onError(int errCode, String message) {

                                        }
                                    });
                                    postTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showShortToast(StoryListActivity.this, "部分资源克隆失败");
                                        }
                                    });
                                    cloned.countDown();
                                }
                            });
                            // The background thread blocks here until this story's callback has
                            // counted down.
                            cloned.await();
                        }
                    }

                    // The final save runs even when some stories failed. Its failure shows the
                    // generic clone-failed toast through cloneFailed.
                    AppContext.getInstance().getSubjectRepository().saveSceneGroupWithCallback(sceneGroup.getResourceFormatVersion(), sceneGroup, new LoadCallback<SceneGroup>() {
                        @Override
                        public void onSuccess(SceneGroup data) {
                            prospectsAdapter.notifyDataSetChanged();
                            hideLoading();
                        }

                        @Override
                        public void onError(int errCode, String message) {
                            postTask(cloneFailed);
                        }
                    });

                } catch (Exception e) {
                    // An exception from any step, including an interrupted wait, stops the
                    // remaining clones and shows the failure toast.
                    e.printStackTrace();
                    postTask(cloneFailed);
                }
            }
        };
        TaskManager.getInstance().getExecutors().background().execute(task);
    }


    @Override
    public void onMoreClick(final int position, final Story story, View view) {
        if (2 == sceneGroup.getStatus() || 1 == sceneGroup.getStatus()) {
            return;
        }

        // The popup is placed relative to the more button's on-screen x and y, shifted by
        // dimension resources.
        int[] location = new int[2];
        view.getLocationOnScreen(location); //获取当前控件的位置(x,y)
        int leftMargin = location[0];
        int topMargin = location[1];
        // Completed stories (complete == 1) get a menu with try and delete. Any other value gets a
        // delete-only popup. Each popup gets its own listener holding this position and story.
        if (1 == story.getComplete()) {
            new MorePopupHelper().showMorePopup(this, "试做", null, "删除", null, null, new SceneOptionsListener(this, position, story), leftMargin - getResources().getDimensionPixelSize(R.dimen.M84), topMargin + getResources().getDimensionPixelSize(R.dimen.M22));
        } else {
            new PopupHelper().showDeletePopup(this, "删除", new StoryDeleteListener(this, story, position), leftMargin - getResources().getDimensionPixelSize(R.dimen.M34), topMargin + getResources().getDimensionPixelSize(R.dimen.M22));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles request 111 only when it returns OK. The first selected item's cropped path goes
        // to the open create dialog, so createSceneDialog must already exist. An empty selection
        // list throws at get(0).
        if (resultCode == RESULT_OK && requestCode == 111) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            LogUtils.log("裁剪后的图片-----" + new Gson().toJson(media));
            if (media != null) {
                createSceneDialog.setPhoto(media.getCutPath());
            } else {
                ToastUtils.showShortToast(this, "裁剪图片失败");
            }
        }
        // super runs for every request, including 111.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sticky and main-thread delivery let the SCENE_GROUP_LOADED event posted before this activity
     * started still arrive once initViews registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.STORY_EDITED == event.eId || EventCodes.STORY_CHANGED == event.eId) {
            Story story = (Story) event.data;
            // Every item whose UUID matches is replaced, not just the first one, and the loop
            // reads the adapter's data rather than sceneGroup.
            for (int i = 0; i < prospectsAdapter.getData().size(); i++) {
                if (story.getUUID().equals(prospectsAdapter.getData().get(i).getUUID())) {
                    prospectsAdapter.updateItem(i,story);
                }
            }
        } else if (EventCodes.FILE_READY == event.eId || EventCodes.FILE_NOT_READY == event.eId) {
            // The instanceof check also excludes null, and only events carrying this activity's
            // requestKey continue the create chain.
            if (event.data != null && event.data instanceof String && requestKey.equals(event.data)) {
                if (EventCodes.FILE_READY == event.eId) {
                    // Compression reports its result as an event with compressEventId, which the
                    // next branch handles.
                    ImageCompressor.compressImageAsync(this, imagePath, 1575.0F, 1050.0F, compressEventId);
                } else {
                    hideLoading();
                    ToastUtils.showShortToast(this, getString(R.string.toast_compress_failure));
                }

            }
        } else if (compressEventId == event.eId) {
            String path = (String) event.data;
            if (!TextUtils.isEmpty(path)) {
                // The original picked file is deleted only after compression returns a non-empty
                // path. The presenter then gets the compressed path along with the count and
                // language saved in onCreateScene.
                FileUtils.deleteFile(imagePath);
                sceneGroupPresenter.createScene(sceneGroup, sceneCount, path, language, sceneGroup.getTrainType());
            } else {
                // An empty compressed path ends the chain here, closing the loading dialog and
                // showing the compression-failed toast.
                hideLoading();
                ToastUtils.showShortToast(this, getString(R.string.toast_compress_failure));
            }
        }else if(EventCodes.SCENE_GROUP_LOADED == event.eId){
            // Replaces the group that initData and every listener here read, so it has to arrive
            // before initData runs.
            sceneGroup = (SceneGroup) event.data;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // On request 132, a grant creates the picker and opens the gallery through the static
            // openGalleryForImages with an argument of 1, not the crop call used in onSelectPhoto.
            // A denial or an empty result only shows a toast.
            case 132:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getImageEngine());
                    PicturePickUtils.openGalleryForImages(StoryListActivity.this, 1);
                } else {
                    ToastUtils.showShortToast(this, "请允许该权限");
                }
                break;
            default:
                // All other request codes are left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
