package com.telritra.android.maker.ui.activity.make;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.ItemType;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Editing screen for an ASR child scene. Picker results, merge requests and list callbacks all go
 * through this activity, which keeps the selection state in its fields between callbacks.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildScenePresenter>
        implements
        ChildStoryGroupAdapter.OnIconGroupClickListener,
        AsrChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener,
        ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener,
        View.OnLongClickListener {

    @BindView(6861)
    TextView btnImageDismiss;
    @BindView(6864)
    TextView btnImageInfinite;
    @BindView(6862)
    TextView btnImageFinite;
    @BindView(6865)
    TextView btnImageStopFirstFrame;

    @BindView(5924)
    View gifModeSelector;

    @BindView(7100)
    View videoModeSelector;

    @BindView(6680)
    View staticModeSelector;

    /**
     * Chooses how a returned image is handled in onActivityResult. Only the values compared there
     * (1, 2, 3, 4, 5, 7, 1001) lead to any action; other values make an image result do nothing.
     */
    private int itemCount;
    //编辑图标的组id
    int iconGroupIndex = 0;
    Story story;
    ASRChildScene childScene;
    private PicturePickUtils picturePickUtils;
    /**
     * Chooses how a returned video is handled. 1 sets the subtitle and 2 records an icon removal.
     * 6, 8, 9 and 1002 only keep the file and show the video mode selector.
     */
    private int elementIndex;
    /**
     * Holds the last picked image until a mode is chosen on a selector. Only image results for
     * itemCount 1, 2, 3, 7 or 1001 set it.
     */
    private File tempFile = null;
    ChildStoryGroupAdapter groupAdapter;
    /**
     * Set to true only when a video is picked for elementIndex 6, 8, 9 or 1002. Picking an image
     * for itemCount 1, 7 or 1001 sets it back to false and clears selectedVideoFile, so a stale
     * video does not carry over to the image.
     */
    private boolean hasMask = false;
    private int displayIndex;
    private File selectedVideoFile = null;

    /**
     * Merges the selected icon groups after a set of checks, each of which shows a toast and
     * stops. The selection must have 2 to 8 items, and they must be consecutive. The merge is
     * confirmed only when every check passes.
     */
    @OnClick(5314)
    public void mergeIconGroup() {
        // Merging is ignored while the brush tool is active.
        if (isBrushToolSelected()) return;
        List<Integer> indexes = groupAdapter.getSelectedPositions();
        if (indexes.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (indexes.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }
        if (indexes.size() > 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        // Non-consecutive selections never reach the content checks and go straight to the final
        // toast.
        if (isConsecutive(indexes)) {
            List<IconGroup> groups = groupAdapter.getSelectedGroups();
            // Check-group merge: the first selected group must start with a CheckIcon. Only the
            // first icon of each later group is checked, so groups at index 1 and after are
            // validated by that single icon.
            if (hasSingleCheckGroup(groups)) {
                if (!groups.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                    ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                    return;
                }
                // whether every icon checked so far is an inlay element
                boolean allInlay = true;
                // Starts at 1 because group 0 was already checked as the CheckIcon.
                for (int i = 1; i < groups.size(); i++) {
                    IconGroup group = groups.get(i);
                    if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }
                    Icon icon = group.getIcons().get(0);
                    if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                        return;
                    }
                    if (icon.getIconType().equals(IconType.VideoIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                        return;
                    }
                    if (icon.getIconType().equals(IconType.TipsIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含提示语句");
                        return;
                    }
                    if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含ASR截图");
                        return;
                    }
                    // An inlay icon is rejected if any earlier group in this loop was not inlay.
                    // Once a non-inlay icon is seen, allInlay stays false, so a later inlay icon
                    // cannot follow it. An inlay icon also needs a replacement image with a
                    // non-empty source path.
                    if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        if (!allInlay) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        }
                        if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                        allInlay = true;
                    } else {
                        allInlay = false;
                    }
                }
            } else {
                // whether every icon checked so far is an inlay element
                boolean allInlay = true;
                for (IconGroup group : groups) {
                    if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene) ||
                            group.getItemType().equals(ItemType.DrawChildScene) || group.getItemType().equals(ItemType.UploadChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }
                    for (Icon icon : group.getIcons()) {
                        if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                            return;
                        }
                        if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含ASR截图");
                            return;
                        }
                        if (icon.getIconType().equals(IconType.VideoIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                            return;
                        }
                        if (icon.getIconType().equals(IconType.CheckIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能查看型Icon");
                            return;
                        }
                        // Only ShotIcon, InlayImageIcon and ReplacedShotIcon update allInlay.
                        // Other icon types pass without changing it.
                        if (icon.getIconType().equals(IconType.ShotIcon) || icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (icon.getIconType().equals(IconType.ShotIcon)) {
                                // A shot icon must be playable, meaning it has a recording and
                                // text. It then sets allInlay to false, so any inlay or
                                // replaced-shot icon that comes after it is rejected.
                                if (!isPlayableShotIcon(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                }
                                allInlay = false;
                            }
                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!allInlay) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                }
                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                                allInlay = true;
                            } else {
                                allInlay = false;
                            }
                        }
                    }
                }
            }
            // Reached only when every check above has passed.
            confirmMergeGroups(childScene, groups);
        } else {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
        }

    }

    /**
     * Presenter callback after a group is added. It selects the group at the current
     * iconGroupIndex and then redraws the list.
     */
    @Override
    public void addGroup(ASRChildScene asrChildScene, IconGroup iconGroup) {
        onIconGroupClick(iconGroup, iconGroupIndex);
        refreshAdapter();
    }

    /**
     * Presenter callback with the updated scene. It moves iconGroupIndex to the group count and
     * points the adapter at that position before reloading data. For example, with 4 groups the
     * index becomes 4.
     */
    @Override
    public void updateIcon(ASRChildScene asrChildScene, Icon icon) {
        this.childScene = asrChildScene;
        iconGroupIndex = asrChildScene.getIconGroups().size();
        groupAdapter.setScene(asrChildScene);
        groupAdapter.setCurrentPosition(iconGroupIndex);
        groupAdapter.setData(asrChildScene.getIconGroups());
        onIconGroupClick(getIconGroup(iconGroupIndex), iconGroupIndex);
    }

    /**
     * Confirm from the icon selection dialog. A positive index removes the first icon of the
     * selected group; index 0 only refreshes the scene.
     */
    @Override
    public void onConfirm() {
        if (iconGroupIndex > 0) {
            IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
            Icon selectIcon = getFirstIcon(selectIconGroup);
            presenter.removeIcon(story, childScene, selectIconGroup, selectIcon);
        } else {
            presenter.refresh(story, childScene);
        }
    }

    @OnCheckedChanged(4948)
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling is ignored while the brush tool is active, although the checkbox itself has
        // already changed state.
        if (isBrushToolSelected()) return;
        presenter.updateVisible(story, childScene, isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Cancelled or failed results skip all handling but still reach super.
        if (resultCode == RESULT_OK) {
            // Request 102 returns a PictureSelector list. Only the first entry is used.
            if (requestCode == 102) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String imgPath = selectList.get(0).getRealPath();
                File originImageFile = new File(imgPath);
                // A missing file, an unknown MIME type, or a non-image file each end with a toast
                // and no change.
                if (originImageFile.exists()) {
                    if (!FileTypeChecker.isImageFile(originImageFile.getAbsolutePath())) {
                        ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                        return;
                    }
                    String type = picturePickUtils.getImageMimeType(originImageFile.getPath());
                    if (type != null) {
                        // For these itemCount values, picking an image clears any pending video
                        // and hides its selector. 1001 shows the stop-on-first-frame option with
                        // loop and last-frame labels; 1 and 7 show the dismiss option instead.
                        if (itemCount == 1 || itemCount == 7 || itemCount == 1001) {
                            videoModeSelector.setVisibility(View.GONE);
                            //将视频Mask设置为默认没有
                            hasMask = false;
                            selectedVideoFile = null;
                            tempFile = originImageFile;
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            // A GIF waits for a choice on the GIF selector. Static images show the
                            // static selector only for itemCount 1; for 7 and 1001 they are
                            // recorded as a STATIC icon edit right away.
                            if (type.equals("image/gif")) {
                                // For GIFs this hides stop-on-first-frame again, even after the
                                // 1001 branch has shown it.
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (itemCount == 1) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordIconEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }

                        } else if (2 == itemCount || 3 == itemCount) {
                            // Inside this branch itemCount is 2 or 3, so this condition is never
                            // true and the else labels always apply.
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            tempFile = originImageFile;
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                // For static images, itemCount 3 waits for the static selector; 2
                                // records a group edit right away.
                                if (3 == itemCount) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordGroupEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 103) {
                File imageFile = picturePickUtils.handleCropResult(this, null, requestCode, data);

                if (imageFile != null && imageFile.exists()) {
                    if (imageFile != null && imageFile.exists()) {
                        if (!FileTypeChecker.isImageFile(imageFile.getAbsolutePath())) {
                            ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                            return;
                        }
                        String finalPath = imageFile.getPath();
                        showLoading("请稍等", null);
                        if (4 == itemCount) {
                            if (iconGroupIndex > 0) {
                                IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                                Icon selectIcon = getFirstIcon(selectIconGroup);
                                presenter.updateIconLabel(story, childScene, selectIcon, finalPath);
                            } else {
                                presenter.updateTip(story, childScene, finalPath);
                            }
                        } else if (5 == itemCount) {
                            // The current version is passed along with the new image path.
                            presenter.updateNamed(VersionInfo.getVersion(), story, childScene, finalPath);
                        }
                    } else {
                        ToastUtils.showShortToast(this, "裁剪图片失败");
                    }

                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                LogUtils.log("选择的视频-----" + new Gson().toJson(selectList) + itemCount);
                File result = new File(media.getRealPath());
                if (!FileTypeChecker.isVideoFile(result.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (elementIndex == 1) {
                    presenter.updateSubtitle(story, childScene, result.getPath());
                } else if (elementIndex == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    recordIconRemoval(getIconGroup(iconGroupIndex), result.getPath(), ElementType.VIDEO);
                } else if (elementIndex == 6 || elementIndex == 8 || elementIndex == 1002 || elementIndex == 9) {
                    videoModeSelector.setVisibility(View.VISIBLE);
                    selectedVideoFile = result;
                    hasMask = true;
                }
            } else if (requestCode == 108) {

                List<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
                File imageFile = new File(list.get(0));
                if (imageFile.exists()) {
                    if (!FileTypeChecker.isImageFile(imageFile.getAbsolutePath())) {
                        ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                        return;
                    }
                    String type = picturePickUtils.getImageMimeType(imageFile.getPath());
                    if (type != null) {
                        if (itemCount == 1 || itemCount == 7 || itemCount == 1001) {
                            // Hidden with INVISIBLE here, so the selector still takes up layout
                            // space. Request 102 uses GONE instead.
                            videoModeSelector.setVisibility(View.INVISIBLE);
                            //将视频Mask设置为默认没有
                            hasMask = false;
                            selectedVideoFile = null;
                            tempFile = imageFile;
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            // Unlike request 102, a GIF here keeps stop-on-first-frame visible
                            // when itemCount is 1001.
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (itemCount == 1) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordIconEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }

                        } else if (2 == itemCount || 3 == itemCount) {
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            tempFile = imageFile;
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == itemCount) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordGroupEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == itemCount) {
                            // With iconGroupIndex 0 the label is not updated, and there is no tip
                            // fallback as there is for request 103.
                            if (iconGroupIndex > 0) {
                                IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                                presenter.updateIconLabel(story, childScene, getFirstIcon(selectIconGroup), imageFile.getAbsolutePath());
                            }
                        } else if (5 == itemCount) {
                            // A GIF is refused as the base image. Formats other than jpg, jpeg,
                            // png or gif are ignored here without a toast.
                            if (type.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                presenter.updateNamed(VersionInfo.getVersion(), story, childScene, imageFile.getAbsolutePath());
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }

            } else if (requestCode == 109) {
                List<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
                File videoFile = new File(list.get(0));

                if (!FileTypeChecker.isVideoFile(videoFile.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (elementIndex == 1) {
                    presenter.updateSubtitle(story, childScene, videoFile.getPath());
                } else if (elementIndex == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    recordIconRemoval(getIconGroup(iconGroupIndex), videoFile.getPath(), ElementType.VIDEO);
                } else if (elementIndex == 6 || elementIndex == 8 || elementIndex == 1002 || elementIndex == 9) {
                    videoModeSelector.setVisibility(View.VISIBLE);
                    selectedVideoFile = videoFile;
                    hasMask = true;
                }
            } else if (requestCode == 111) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (5 == itemCount) {
                    presenter.updateNamed(VersionInfo.getVersion(), story, childScene, media.getCutPath());
                }
                if (4 == itemCount) {
                    if (iconGroupIndex > 0) {
                        IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                        presenter.updateIconLabel(story, childScene, getFirstIcon(selectIconGroup), media.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (5 == itemCount) {
                    presenter.updateNamed(VersionInfo.getVersion(), story, childScene, media.getCutPath());
                }
            }
        }
        // Always called, including after results handled here, so the base class also sees every
        // result. Early returns inside the branches skip this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
