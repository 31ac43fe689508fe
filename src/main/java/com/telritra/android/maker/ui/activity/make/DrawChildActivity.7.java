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

import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ItemType;
import com.telritra.android.util.LoadingDialog;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener, View.OnLongClickListener {
    ChildStoryGroupAdapter adapter;
    @BindView(6982)
    TextView text;
    @BindView(5942)
    GuideBar guideBar;
    @BindView(5102)
    View btnChangeClickViewTypeForBackground;
    @BindView(5749)
    RelativeLayout editLayout;
    private PicturePickUtils picturePickUtils;
    private int currentPosition;
    @BindView(5525)
    ImageView btnToolClean;
    @BindView(5526)
    ImageView btnToolCrayon;
    @BindView(5527)
    ImageView btnToolExitDraw;
    @BindView(5528)
    ImageView btnToolFluorescentPen;
    @BindView(5530)
    ImageView btnToolPencil;
    @BindView(5531)
    ImageView btnToolRoundEraser;
    @BindView(5532)
    ImageView btnToolSquaredEraser;
    @BindView(5529)
    ImageView btnToolPen;

    @BindView(5119)
    ImageView btnToolCommitDraw;
    private int editLayoutHeight;
    private int editLayoutWidth;

    DrawChildScene drawChildScene;

    Story story;

    LoadingDialog loadingDialog;


    private int selectedIndex = 0;
    private ArrayList<String> firstStringList = new ArrayList<>();
    private ArrayList<String> secondStringList = new ArrayList<>();
    private ArrayList<String> thirdStringList = new ArrayList<>();

    @OnClick(4956)
    public void editAbstractIcon() {
        // While a brush tool is active, editing actions are ignored so drawing is not interrupted.
        // The other handlers use the same guard.
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑抽象元素");
        // The dialog opens only from the callback, after any pending blur has been confirmed, so
        // the icon picker never opens over unsaved blur changes.
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setData("抽象元素", ThemeDataAdapter.getAbstractIcons(), DrawChildActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({4977, 4963, 4972, 4982, 4967})
    public void editAuxIcon() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑辅助元素");
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setData(ThemeDataAdapter.getAssistantIcons(), DrawChildActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({5004, 4988})
    public void editCut(final View view) {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                // 获取裁剪的图片
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                // 显示裁剪界面
                showCropImage(bitmap, view.getId());
            }
        });
    }

    @OnClick({6736, 5212, 5235, 5208, 5229, 5219, 5214, 5240})
    public void editText() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                // Index 0 is the background, which has no icon group, so the group lookup runs
                // only for other indexes.
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        if (!icon.getIconType().equals(IconType.InlayImageIcon) && !icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            icon.getIconType().equals(IconType.ReplacedShotIcon);
                        }
                    }
                }
                enterIconEdit(selectedIndex);
            }
        });
    }

    @OnClick({5250, 5273, 5245, 5267, 5257, 5252, 5283, 5278})
    public void editVoice() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        // These three icon types need a replacement image before a voice can be
                        // recorded; otherwise a toast is shown and the voice dialog is not opened.
                        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            // 内嵌型图片、图片反馈图标、替换型截图图标图片未设置时提示
                            if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                ToastUtils.showShortToast(DrawChildActivity.this, "尚未完成替换");
                                return;
                            }
                        }
                    }
                }
                // The voice dialog opens only with record permission. Without it, currentPosition
                // is set to 1 before the permission request is made.
                if (PermissionUtils.hasRecordPermission(DrawChildActivity.this)) {
                    showCreateVoiceDialog(selectedIndex);
                } else {
                    currentPosition = 1;
                    PermissionUtils.requestRecordPermission(DrawChildActivity.this);
                }
            }
        });
    }

    @Override
    public void onEnterEditMode(IconGroup iconGroup, int index) {
        // Entering edit mode redraws the background, the scene and the draw icons in this order
        // from the current scene.
        showBackground(drawChildScene.getBackground());
        showChildScene(drawChildScene);
        refreshDrawIcons();
    }

    @Override
    public void sortDrawGroups(List<IconGroup> iconGroups, DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        deleteVoice();
    }

    @Override
    public void setDrawSceneTitle(DrawChildScene drawChildScene, String title) {
        text.setText(title);
        this.drawChildScene = drawChildScene;
        // The adapter receives the scene before its groups so the rows are bound against the new
        // scene.
        adapter.setScene(drawChildScene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button only acts in edit mode. It leaves edit mode and returns
                // selection to the background (index 0).
                if (adapter == null || !adapter.isEditMode()) {
                    return;
                }
                selectedIndex = 0;
                adapter.setCurrentPosition(selectedIndex);
                adapter.setEditMode(false);
                guideBar.setOnRightText("");
                resetIconSelection();
                refreshFunctionForIcon(selectedIndex);
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || !adapter.isEditMode()) {
                    if (checkCanEdit()) {
                        // Outside edit mode, the first press on a selected icon only returns to
                        // the background. Only a press while the background is selected stops
                        // video playback, auto-saves and closes the screen.
                        if (selectedIndex == 0) {
                            Jzvd.E();
                            autoSave();
                            finish();
                        } else {
                            selectedIndex = 0;
                            adapter.setCurrentPosition(selectedIndex);
                            adapter.setEditMode(false);
                            guideBar.setOnRightText("");
                            resetIconSelection();
                            refreshFunctionForIcon(selectedIndex);
                            refreshIconViews(selectedIndex);
                        }
                    } else {
                        // Shown when checkCanEdit fails. Choosing yes pops the fragment back stack
                        // instead of running the save-and-finish path.
                        new AlertDialog.Builder(DrawChildActivity.this, 3).setMessage("幕布排序不合理,是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFragmentManager().popBackStack();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create().show();
                    }
                } else {
                    // In edit mode the left button only leaves edit mode, the same as the right
                    // button.
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    resetIconSelection();
                    refreshFunctionForIcon(selectedIndex);
                }
            }
        });
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog dialog = new TextInputDialog(DrawChildActivity.this);
                dialog.showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String text) {
                        // The subtitle is sent to the presenter. The title text changes when the
                        // presenter calls back with the updated scene.
                        presenter.updateDrawSubtitle(
                                story, drawChildScene, text);
                    }
                });
            }
        });

        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Below API 16 only the older method name exists; both branches unregister the
                // same listener.
                if (Build.VERSION.SDK_INT < 16) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // 获取编辑画面的高度和宽度
                editLayoutWidth = editLayout.getWidth();
                // Listener is removed before reading the size so this block runs only once; width
                // and height are zero until the first layout pass, so the background is drawn here
                // rather than during setup.
                editLayoutHeight = editLayout.getHeight();
                // 初始化编辑画面
                showBackground(drawChildScene.getBackground());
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
    public void updateDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        // The updated group is shown again through the same path as a user click, using the
        // current selectedIndex.
        onIconGroupClick(iconGroup, selectedIndex);
        deleteVoice();
    }

    public static interface ActionCallback {
        void onFinished();
    }

    @Override
    public void duplicateDrawScene(DrawChildScene scene) {
        drawChildScene = scene;
        // The title is rebuilt from the scene-type name plus the copied scene's child-scene name.
        guideBar.setOnCenterTitle(DrawChildScene.name + ": " + this.drawChildScene.getChildSceneName());
    }

    @Override
    public void renameDrawIcon(DrawChildScene scene, Icon icon, String name) {
        text.setText(name);
        this.drawChildScene = scene;

        adapter.setScene(scene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    @Override
    public void onImageSelected(Image image) {
        loadingDialog.stop();
        // selectedIndex 0 means the background, so the picked image replaces the background. Any
        // higher index replaces the image of that group's first icon.
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            presenter.updateDrawIconImage(story, drawChildScene, getFirstIcon(iconGroup), image);
        } else {
            presenter.updateDrawBackground(story, drawChildScene, image);
        }
    }

    @OnClick(5316)
    public void mergeIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }

        // The checks run in order and stop at the first failing rule: nothing selected, a single
        // item, the size limit, consecutive positions, then the per-icon rules below.
        List<Integer> positionList = adapter.getSelectedPositions();
        if (positionList.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (positionList.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }
        if (positionList.size() == 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }

        if (!isConsecutive(positionList)) {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
            return;
        }

        List<IconGroup> iconGroupList = adapter.getSelectedGroups();
        // Two rule sets apply. When the selection has a single check icon, that check icon must
        // come first and the remaining groups are validated. Otherwise every icon in every group
        // is validated and check icons are refused.
        if (hasSingleCheckIcon(iconGroupList)) {
            if (!iconGroupList.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                return;
            } else {
                // onlyInlayIcon starts true and becomes false at the first icon that is not an
                // inlay type. From then on, any inlay icon met is refused, so inlay icons are
                // accepted only while no other kind has appeared earlier in the loop.
                boolean onlyInlayIcon = true;
                // Starts at 1 because index 0 was already required to be the check icon.
                for (int i = 1; i < iconGroupList.size(); i++) {
                    IconGroup iconGroup = iconGroupList.get(i);
                    if (iconGroup.getItemType().equals(ItemType.ClickChildScene) ||
                            iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    } else {
                        // Only the first icon of each group is inspected in this branch.
                        Icon icon = iconGroup.getIcons().get(0);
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
                            if (!onlyInlayIcon) {
                                ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                return;
                            } else {
                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                            }
                        } else {
                            onlyInlayIcon = false;
                        }
                    }
                }
            }
        } else {
            boolean onlyInlayIcon = true;
            for (IconGroup iconGroup:
                    iconGroupList) {
                // Child-scene groups of any of these four kinds can never be merged.
                if (iconGroup.getItemType().equals(ItemType.ClickChildScene) ||
                        iconGroup.getItemType().equals(ItemType.ASRChildScene)||
                        iconGroup.getItemType().equals(ItemType.UploadChildScene)||
                        iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    List<Icon> iconList = iconGroup.getIcons();
                    for (Icon icon:
                            iconList) {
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
                            // A shot icon must be complete before it is accepted. A complete shot
                            // icon also counts as a non-inlay item, so any inlay or replaced-shot
                            // icon after it is refused.
                            if (icon.getIconType().equals(IconType.ShotIcon)) {
                                if (!isShotIconComplete(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                } else {
                                    onlyInlayIcon = false;
                                }
                            }

                            // Inlay and replaced-shot icons must already carry a replacement image
                            // with a non-empty source path.
                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!onlyInlayIcon) {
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
        // Reached only when every rule above passed.
        showMergeGroupsDialog(drawChildScene, iconGroupList);
    }

    @Override
    public void undoDrawScene(DrawChildScene scene) {
        drawChildScene = scene;
        // After an undo, multi-selection and the background selection toggle are cleared before
        // the restored groups are shown, so no stale selection points into the new list.
        adapter.setSelectableMode(false);
        adapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    @Override
    public void onSaveRequested() {
        // Uses the same index rule: above 0 the first icon of the selected group is passed to
        // removeDrawIcon; at 0 the whole scene is refreshed.
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.removeDrawIcon(story, drawChildScene, iconGroup, icon);
        } else {
            presenter.refreshDrawScene(story, drawChildScene);
        }
    }

    @OnCheckedChanged(4950)
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }

        // The checked state is passed to the presenter as the scene's visibility flag.
        presenter.setDrawVisible(story, drawChildScene, isChecked);
    }

}
