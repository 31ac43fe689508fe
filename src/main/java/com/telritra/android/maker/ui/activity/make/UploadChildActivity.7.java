package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ItemType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing an upload-type child scene: a group list whose index 0 means the scene itself
 * and whose other indices are icon groups, plus toolbars that open pickers, editors and recorders
 * for the current selection. Presenter callbacks replace the held scene and push it back into the
 * adapter.
 */
public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    @BindView(5525)
    ImageView btnToolClean;
    @BindView(5119)
    ImageView btnToolCommitDraw;
    @BindView(5526)
    ImageView btnToolCrayon;
    @BindView(5527)
    ImageView btnToolExitDraw;
    @BindView(5528)
    ImageView btnToolFluorescentPen;
    @BindView(5529)
    ImageView btnToolPen;
    @BindView(5530)
    ImageView btnToolPencil;
    @BindView(5531)
    ImageView btnToolRoundEraser;
    @BindView(5532)
    ImageView btnToolSquaredEraser;
    @BindView(5750)
    RelativeLayout editLayout;
    @BindView(5944)
    GuideBar guideBar;
    @BindView(6983)
    TextView text;

    Story story;
    UploadChildScene scene;

    AudioPlayer activityHelper;//声音播放器
    private int currentPosition;
    private int selectedIndex = 0;//当前选中项的索引

    private ArrayList<String> extraOptions = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();

    private PicturePickUtils picturePicker;//图片选择工具
    private int groupIndex;
    private int iconIndex;
    ChildStoryGroupAdapter adapter;

    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断如果当前为编辑状态
                if (adapter != null && adapter.isEditMode()) {
                    // Leaving edit mode always resets the selection to index 0, the scene itself,
                    // so the tools act on the scene rather than on a group that the refresh may
                    // have moved or merged away.
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    refreshGroupList();
                    applySelection(selectedIndex);
                }
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果当前是编辑状态，则退出编辑状态并刷新列表
                if (adapter != null && adapter.isEditMode()) {
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    refreshGroupList();
                    applySelection(selectedIndex);
                } else {
                    //判断组的设置是否合理
                    if (!isCurtainOrderValid()) {
                        new AlertDialog.Builder(UploadChildActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                                .setMessage("幕布排序不合理,是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getFragmentManager().popBackStack();
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .create().show();
                        return;
                    }

                    // 选中第0项时直接退出
                    if (selectedIndex == 0) {
                        // Video playback and held resources are released before finish so nothing
                        // keeps playing after the screen closes.
                        Jzvd.E();
                        releaseResources();
                        finish();
                    } else {
                        selectedIndex = 0;
                        adapter.setCurrentPosition(selectedIndex);
                        adapter.setEditMode(false);
                        guideBar.setOnRightText("");
                        refreshGroupList();
                        applySelection(selectedIndex);
                        // Unlike the edit-mode branch, this path also refreshes the selection
                        // highlight, because the selection moves away from a group here.
                        refreshSelection(selectedIndex);
                    }
                }
            }
        });

        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title entered here is sent to the presenter as the scene caption; the screen
                // waits for the presenter's update callback before showing it.
                TextInputDialog inputDialog = new TextInputDialog(UploadChildActivity.this);
                inputDialog.showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String title) {
                        presenter.showChildSceneCaption(story, scene, title);
                    }
                });
            }
        });

        // The background can only be scaled once the edit area has a size, so it is drawn on the
        // first global layout and the listener removes itself so this happens once.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The removal method was renamed at API 16; the older name is kept for devices
                // below that level.
                if (Build.VERSION.SDK_INT < 16) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // These fields are reused to cache the measured width and height of the edit area;
                // their names do not match this use. They stay 0 until the first layout pass has
                // run.
                groupIndex = editLayout.getWidth();
                iconIndex = editLayout.getHeight();

                showBackground(scene.getBackground());
            }
        });

        btnToolPen.setOnClickListener(this);
        btnToolPencil.setOnClickListener(this);
        btnToolCrayon.setOnClickListener(this);
        btnToolFluorescentPen.setOnClickListener(this);
        btnToolSquaredEraser.setOnClickListener(this);
        btnToolRoundEraser.setOnClickListener(this);
        btnToolClean.setOnClickListener(this);
        btnToolExitDraw.setOnClickListener(this);
        btnToolCommitDraw.setOnClickListener(this);
        btnToolPen.setOnLongClickListener(this);
        btnToolPencil.setOnLongClickListener(this);
        btnToolCrayon.setOnLongClickListener(this);
        btnToolFluorescentPen.setOnLongClickListener(this);
        btnToolSquaredEraser.setOnLongClickListener(this);
        btnToolRoundEraser.setOnLongClickListener(this);
    }

    @Override
    public void onIconTextUpdated(UploadChildScene uploadChildScene, Icon icon, String newValue) {
        text.setText(newValue);
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onVideoIconUpdated(UploadChildScene uploadChildScene, Icon icon) {
        this.scene = uploadChildScene;
        applyPlayVideoType(icon.getVideoIcon().getPlayVideoType());
    }

    @Override
    public void onVoiceUpdated(UploadChildScene uploadChildScene, Voice voice) {
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onIconGroupTextUpdated(UploadChildScene scene, IconGroup iconGroup, String newText) {
        text.setText(newText);
        this.scene = scene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onChildSceneTextUpdated(UploadChildScene uploadScene, String newText) {
        text.setText(newText);
        this.scene = uploadScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onImageSelected(Image image) {
        activityHelper.stop();
        // Index 0 is the scene, so only a positive index targets an icon group; the image then
        // goes to that group's icon instead of the scene background.
        if (this.selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon iconDes = getGroupIcon(iconGroup);
            presenter.showIconImage(story, scene, iconDes, image);
        } else {
            presenter.showChildSceneImage(story, scene, image);
        }
    }

    @Override
    public void onAddRequested() {
        // Same rule as image selection: a positive index adds into the selected group, and 0 adds
        // to the scene.
        if (this.selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon iconDes = getGroupIcon(iconGroup);
            presenter.showIconInGroup(story, scene, iconGroup, iconDes);
        } else {
            presenter.showChildScene(story, scene);
        }
    }

    /**
     * 点击 编辑抽象元素按钮
     */
    @OnClick(R2.id.btnToolEditAbstractIcon)
    public void editAbstractIcon() {
        // Each tool returns at once while editing is locked, and playback is stopped before any
        // editor opens so audio does not overlap with it.
        if (isEditLocked()) return;
        activityHelper.stop();
        LogUtils.log("点击编辑抽象元素");
        prepareEdit(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                clearEditState();
                FragmentDialogSelectIcon f = FragmentDialogSelectIcon.newInstance();
                f.setup("抽象元素", ThemeDataAdapter.buildIconTags(), UploadChildActivity.this);
                f.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * 点击 编辑辅助元素按钮
     */
    @OnClick({R2.id.btnToolEditPositionIcon, R2.id.imgToolEditPositionIcon, R2.id.btnToolEditPositionIcon1, R2.id.imgToolEditPositionIcon1, R2.id.imgToolEditPosition1Icon1})
    public void editAuxIcon() {
        if (isEditLocked()) return;
        activityHelper.stop();
        LogUtils.log("点击编辑辅助元素");
        prepareEdit(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                clearEditState();
                FragmentDialogSelectAssistantIcon f = FragmentDialogSelectAssistantIcon.newInstance();
                f.setup(ThemeDataAdapter.buildAuxiliaryTags(), UploadChildActivity.this);
                f.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * 点击 编辑裁剪按钮
     */
    @OnClick({R2.id.btnToolEditCutIcon, R2.id.imgToolEditCutIcon})
    public void editCut(final View view) {
        if (isEditLocked()) return;
        activityHelper.stop();
        LogUtils.log("点击编辑裁剪");
        prepareEdit(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                // The crop source is decoded from the background file, and the id of the tapped
                // view is passed on so the crop can tell which of the bound buttons started it.
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                startCut(bitmap, view.getId());
            }
        });
    }

    /**
     * 点击 编辑文字按钮
     */
    @OnClick({R2.id.btnToolEditSubtitle, R2.id.lineToolEditSubtitle, R2.id.imgToolEditSubtitle1, R2.id.lineToolEditSubtitle1, R2.id.imgToolEditSubtitle2, R2.id.imgToolEditSubtitle3, R2.id.lineToolEditSubtitle3, R2.id.lineToolEditSubtitle2})
    public void editText() {
        if (isEditLocked()) return;
        activityHelper.stop();
        prepareEdit(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                clearEditState();
                Icon currentSelectedIcon = null;
                // The type check only applies when a group is selected and it holds exactly one
                // icon; the branches are empty, so the text editor opens for any selection.
                if (!isSceneIndex(selectedIndex)) {
                    IconGroup currentSelectedGroup = getIconGroup(selectedIndex);
                    if (1 == currentSelectedGroup.getIcons().size()) {
                        currentSelectedIcon = getGroupIcon(currentSelectedGroup);
                        if (currentSelectedIcon.getIconType().equals(IconType.InlayImageIcon) || currentSelectedIcon.getIconType().equals(IconType.ImageResponseIcon)) {

                        } else if (currentSelectedIcon.getIconType().equals(IconType.ReplacedShotIcon)) {

                        }
                    }
                }
                showTextEditor(selectedIndex);
            }
        });
    }

    /**
     * 点击 编辑录音按钮
     */
    @OnClick({R2.id.btnToolEditRecord, R2.id.lineToolEditRecord, R2.id.imgToolEditRecord1, R2.id.lineToolEditRecord1, R2.id.imgToolEditRecord2, R2.id.imgToolEditRecord3, R2.id.lineToolEditRecord3, R2.id.lineToolEditRecord2})
    public void editVoice() {
        if (isEditLocked()) return;
        activityHelper.stop();
        prepareEdit(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                clearEditState();
                Icon currentSelectedIcon = null;
                if (!isSceneIndex(selectedIndex)) {
                    IconGroup currentSelectedGroup = getIconGroup(selectedIndex);
                    if (1 == currentSelectedGroup.getIcons().size()) {
                        currentSelectedIcon = getGroupIcon(currentSelectedGroup);
                        // A single embedded, image-response or replaced-shot icon must already
                        // have a replacement image with a non-empty path before a voice can be
                        // recorded for it; otherwise the user is told and nothing opens.
                        if (currentSelectedIcon.getIconType().equals(IconType.InlayImageIcon) || currentSelectedIcon.getIconType().equals(IconType.ImageResponseIcon) || currentSelectedIcon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (currentSelectedIcon.getReplacementImage() == null || TextUtils.isEmpty(currentSelectedIcon.getReplacementImage().getSrcPath())) {
                                ToastUtils.showShortToast(UploadChildActivity.this, "尚未完成替换");
                                return;
                            }
                        }
                    }
                }
                // Without record permission the recorder does not open here; a permission request
                // is made instead.
                if (PermissionUtils.hasRecordPermission(UploadChildActivity.this)) {
                    showVoiceRecorder(selectedIndex);
                } else {
                    // This records that the permission request came from the recorder, so the
                    // result handler can resume it.
                    currentPosition = 1;
                    PermissionUtils.requestRecordPermission(UploadChildActivity.this);
                }
            }
        });
    }

    @OnCheckedChanged(R2.id.btnToolEditAbandon)
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is passed straight to the presenter as the scene's enabled flag; when
        // editing is locked, the change is ignored here.
        if (isEditLocked()) return;
        presenter.setChildSceneEnabled(story, scene, isChecked);
    }

    @Override
    public void onEnterEditMode(IconGroup group, int position) {
        showBackground(scene.getBackground());
        refreshChildScene(scene);
        refreshToolViews();
    }

    /**
     *  点击 合并按钮
     */
    @OnClick(R2.id.btnMerge)
    public void mergeIconGroup(){
        if (isEditLocked()) return;
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        // Merging needs at least 2 selected groups. A selection of exactly 8 is rejected, while
        // larger counts pass this check.
        if (selectedPositions.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (selectedPositions.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }else if (selectedPositions.size() == 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        // Only adjacent positions can be merged into one group.
        if (!isContinuous(selectedPositions)) {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
            return;   // 检测是否为连续选中的Icon
        }
        List<IconGroup> mGroups = adapter.getSelectedGroups();
        // Inlay merges follow their own rules: the first selected group must start with a check
        // icon, and only the first icon of each later group is inspected.
        if (isCheckInlayMerge(mGroups)) {
            // 检测首项是否为查看型
            if (!mGroups.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                return;
            }
            // Once a plain icon is seen, the flag goes false and any later embedded icon fails the
            // merge. So the embedded icons must come before all other icons, counting from the
            // second group.
            boolean allInlayAndSetup = true;
            for (int i = 1; i < mGroups.size(); i++) {
                IconGroup group = mGroups.get(i);
                // Only click and ASR child scenes are refused on this path, while the ordinary
                // path below also refuses upload and draw child scenes.
                if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    Icon icon = group.getIcons().get(0);
                    if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                        return;
                    } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                        return;
                    } else if (icon.getIconType().equals(IconType.TipsIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含提示语句");
                        return;
                    } else if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        if (!allInlayAndSetup) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        } else if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                    } else {
                        allInlayAndSetup = false;
                    }
                }
            }
        } else {
            // On the ordinary path every icon of every group is checked, and check icons are
            // refused outright.
            boolean allInlayAndSetup = true;
            for (IconGroup group : mGroups) {
                if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene) || group.getItemType().equals(ItemType.UploadChildScene) || group.getItemType().equals(ItemType.DrawChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    List<Icon> icons = group.getIcons();
                    for (Icon icon : icons) {
                        if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                            return;
                        } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                            return;
                        } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能查看型Icon");
                            return;
                        } else if (icon.getIconType().equals(IconType.ShotIcon) || icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            // A screenshot icon needs both a voice and a text set, and it also
                            // clears the flag, so an embedded or replaced-shot icon found after it
                            // fails the merge.
                            if (icon.getIconType().equals(IconType.ShotIcon)) {
                                if (!hasVoiceAndText(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                }
                                allInlayAndSetup = false;
                            }
                            // Embedded and replaced-shot icons count only while no screenshot icon
                            // has been seen yet, and each one must already hold a replacement
                            // image with a non-empty path.
                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!allInlayAndSetup) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                } else {
                                    if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                        ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when every check passed; any failure above returns after showing a
        // toast.
        mergeGroups(scene, mGroups);
    }

    /**
     * Lets a tool action run its work only after the edit preparation has completed.
     */
    public interface CompleteCallback {
        void onComplete();
    }
}
