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
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.ItemType;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.LoadingDialog;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Story editing screen. It keeps the current story and its icon groups in an adapter, routes
 * picker results by request code and mode, and checks icon-group merges before handing them to the
 * presenter.
 */
public class EditStoryActivity extends BasePresenterActivity<StoryIconView>
        implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {


    @BindView(6861)
    TextView btnImageDismiss;
    @BindView(6862)
    TextView btnImageFinite;
    @BindView(6864)
    TextView btnImageInfinite;
    @BindView(6865)
    TextView btnImageStopFirstFrame;
    LoadingDialog loadingDialog;
    SceneGroup sceneGroup;
    Story story;
    ElementsGroupAdapter elementsAdapter;
    @BindView(6680)
    View staticModeSelector;
    @BindView(7100)
    View videoModeSelector;
    @BindView(5924)
    View gifModeSelector;
    private PicturePickUtils picturePickUtils;
    private int drawLineWidth;
    private int elementIndex;
    private int selectedIndex;
    private ArrayList<String> pathList;
    private File cameraFile;
    private boolean hasCurtain;
    private File selectedVideoFile;

    /**
     * The subject id is synced before the adapter is refreshed. The adapter receives the story
     * before its groups, so the rows bind against the new story.
     */
    @Override
    public void showVoice(Story story, Voice voice) {
        this.story = story;
        syncSubjectId();

        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

    }

    @Override
    public void onImageSelected(Image image) {
        // Loading is dismissed before the index check, so the dialog closes even when the image is
        // not applied.
        loadingDialog.dismissLoading();
        // Only a positive selectedIndex is acted on; otherwise the selected image is dropped.
        if (selectedIndex > 0){
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            presenter.setIconImageOf(sceneGroup.getResourceFormatVersion(),story,getFirstIcon(iconGroup),image);
        }
    }

    @Override
    public void resetStory(Story story) {
        // Only the reference is replaced; the adapter keeps showing the previous story until it is
        // given this one.
        this.story = story;
    }

    @OnClick(5313)
    public void mergeIconGroup() {
        // Merging is blocked while the brush tool is active.
        if (isBrushToolSelected()) {
            return;
        }
        List<Integer> positions = elementsAdapter.getSelectedPositions();
        // At least two groups must be selected, and a selection of exactly eight is refused.
        if (positions.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        } else if (positions.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        } else if (positions.size() == 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        // The selected positions must be consecutive. Every type rule must pass before the merge
        // is confirmed, and the first failing rule's toast is the only message shown.
        if (isConsecutive(positions)) {
            List<IconGroup> mergingGroups = elementsAdapter.getSelectedIconGroups();
            // A selection containing a single check-type group takes this path with its own rules.
            // Check icons are allowed only in the first selected group; any other selection
            // rejects check icons outright.
            if (hasSingleCheckGroup(mergingGroups)) {
                IconType iconType = mergingGroups.get(0).getIcons().get(0).getIconType();
                if (!iconType.equals(IconType.CheckIcon)) {
                    ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                    return;
                }
                Boolean validate = true;

                // Starts at 1 because the head group must be a check icon, which is verified
                // above. Only the first icon of each following group is inspected, unlike the
                // other branch, which walks every icon.
                for (int i = 1; i < mergingGroups.size(); i++) {
                    IconGroup andItem = mergingGroups.get(i);
                    // Any sub-question group (click, ASR, upload or draw) blocks the merge.
                    if (andItem.getItemType().equals(ItemType.ClickChildScene)
                            || andItem.getItemType().equals(ItemType.ASRChildScene)
                            || andItem.getItemType().equals(ItemType.UploadChildScene)
                            || andItem.getItemType().equals(ItemType.DrawChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }

                    Icon icon = andItem.getIcons().get(0);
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
                        ToastUtils.showShortToast(this, "合并的项中，不能包含Asr截图");
                        return;
                    }

                    if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        // The validate flag starts true and turns false at the first group whose
                        // head icon is not an inlay image. After that, any later inlay icon is
                        // rejected. So in the selection order, all inlay elements must come before
                        // the other elements. For example, [inlay, inlay, text] passes, but [text,
                        // inlay] fails.
                        if (!validate) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        }

                        if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                        validate = true;
                    } else {
                        validate = false;
                    }
                }
            } else {
                Boolean validate = true;
                for (IconGroup andItem : mergingGroups) {
                    if (andItem.getItemType().equals(ItemType.ClickChildScene)
                            || andItem.getItemType().equals(ItemType.ASRChildScene)
                            || andItem.getItemType().equals(ItemType.DrawChildScene)
                            || andItem.getItemType().equals(ItemType.UploadChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }

                    for (Icon icon : andItem.getIcons()) {
                        if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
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

                        if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含Asr截图");
                            return;
                        }

                        // Among these three icon types, inlay and replaced-shot icons take part in
                        // the ordering rule and must already have a replacement image with a
                        // non-empty source path.
                        if (icon.getIconType().equals(IconType.ShotIcon)
                                || icon.getIconType().equals(IconType.InlayImageIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            // A shot icon may be merged only when it has a voice and text set;
                            // inlay and replaced-shot icons skip this check.
                            if (icon.getIconType().equals(IconType.ShotIcon) && !isShotIconWithVoice(icon)) {
                                ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                return;
                            }

                            if (icon.getIconType().equals(IconType.InlayImageIcon)
                                    || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                // Same ordering rule as the check-icon branch, except that
                                // replaced shot icons count as inlay elements here. Once a plain
                                // shot icon has been seen, a later inlay or replaced-shot icon is
                                // rejected.
                                if (!validate) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                }

                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                                validate = true;
                            } else {
                                validate = false;
                            }
                        }
                    }
                }

            }

            // Reached only when every selected group has passed the rules of its branch.
            confirmMergeGroups(story, mergingGroups);
        } else {
            ToastUtils.showShortToast(this, "合并项必须是连续的Icon");
        }
    }

    @Override
    public void showDrawScene(DrawChildScene scene, Story story) {
        // The story is replaced and the adapter refreshed before the draw child scene is created,
        // and that creation uses the story's scene group id and UUID.
        this.story = story;
        LogUtils.log("添加写画型子题成功-----" + new Gson().toJson(story));
        syncSubjectId();

        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

        createDrawChildScene(sceneGroup.getResourceFormatVersion(),sceneGroup.getSubjectId(),this.story.getSceneGroupId(),this.story.getUUID(),scene.getUUID());
        refreshView();
    }

    @Override
    public void onIconEdited() {
        // With no positive selection this does nothing. Otherwise the first icon of the selected
        // group is removed from that group.
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.removeIconFromGroup(sceneGroup.getResourceFormatVersion(), story, iconGroup, icon);
        }
    }

    @OnCheckedChanged(4947)
    public void onAbandonButtonStatusChanged(CompoundButton compoundButton, boolean b) {
        // Each toggle is passed straight to the presenter with the scene group's format version;
        // nothing is held locally.
        presenter.setStoryLocked(sceneGroup.getResourceFormatVersion(), story, b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so every pending field keeps its previous
        // value.
        if (resultCode != RESULT_OK)
            return;
        if(requestCode == 102) {//相册选择图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used; the same holds for every request code below.
            LocalMedia localMedia = selectList.get(0);
            String filePath;
            // A GIF keeps its real path even when the picker produced a compressed copy, so the
            // animated file is used rather than the compressed one. Other compressed images use
            // the compressed path.
            if (localMedia.isCompressed()){
                if (localMedia.getMimeType().equals("image/gif"))
                    filePath=localMedia.getRealPath();
                else
                    filePath=localMedia.getCompressPath();
            }else
                filePath=localMedia.getRealPath();
            File file = new File(filePath);
            // The file's existence is checked before its type, so a missing file gets its own
            // message rather than a wrong-type one.
            if (!file.exists()) {
                ToastUtils.showShortToast(this,"获取相册图片失败");
                return;
            }
            if (!FileTypeChecker.isImageFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                return;
            }

            String mimeType = picturePickUtils.getImageMimeType(file.getPath());
            if (mimeType != null){
                // The value of drawLineWidth selects what the picked image is for. Values 1, 7 and
                // 1001 replace the group's resource; 2 and 5 add to it. In request 108, 4 sets a
                // response image and 3 changes the base image.
                if ((1 == drawLineWidth) || (7 == drawLineWidth) || (1001 == drawLineWidth)) {
                    videoModeSelector.setVisibility(View.GONE);
                    // Mode 1001 labels the GIF play buttons as loop and last frame and offers a
                    // stop-on-first-frame option. The other modes show the dismiss option instead.
                    if (1001 == drawLineWidth) {
                        btnImageDismiss.setVisibility(View.GONE);
                        btnImageStopFirstFrame.setVisibility(View.VISIBLE);

                        btnImageInfinite.setText("循环");
                        btnImageFinite.setText("尾帧");
                    } else {
                        btnImageDismiss.setVisibility(View.VISIBLE);
                        btnImageStopFirstFrame.setVisibility(View.GONE);

                        btnImageInfinite.setText("连续播放");
                        btnImageFinite.setText("不连续");
                    }
                    // Any pending video choice is cleared, so a later mode selection applies to
                    // this image and not to an earlier video.
                    hasCurtain = false;
                    selectedVideoFile = null;
                    cameraFile = file;
                    // A GIF always opens the GIF mode selector, and the resource is applied from
                    // there. Still images are limited to jpg, jpeg and png; any other MIME type
                    // only shows a toast.
                    if (mimeType.equals("image/gif")) {
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        // Only mode 1 lets the user pick a static display mode. Modes 7 and 1001
                        // replace the resource at once as STATIC with -1.
                        if (1 == drawLineWidth) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            replaceIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if ((2 == drawLineWidth) || (5 == drawLineWidth)) {
                    cameraFile = file;
                    if (mimeType.equals("image/gif")) {
                        if (1001 == drawLineWidth) {
                            btnImageDismiss.setVisibility(View.GONE);
                            btnImageStopFirstFrame.setVisibility(View.VISIBLE);

                            btnImageInfinite.setText("循环");
                            btnImageFinite.setText("尾帧");
                        } else {
                            btnImageDismiss.setVisibility(View.VISIBLE);
                            btnImageStopFirstFrame.setVisibility(View.GONE);

                            btnImageInfinite.setText("连续播放");
                            btnImageFinite.setText("不连续");
                        }
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        // Mode 5 lets the user pick a static display mode. Mode 2 adds the still
                        // image at once as STATIC with -1.
                        if (5 == drawLineWidth) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            addIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                }
            }else {
                ToastUtils.showShortToast(this,"获取相册图片失败");
                return;
            }
        }else if(requestCode == 104){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia std = selectList.get(0);
            File file = new File(std.getRealPath());

            if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this,"添加失败，请选择视频文件~");
                return;
            }

            // The subject id is synced before any presenter call that writes into the story.
            syncSubjectId();
            // Video requests branch on elementIndex, not drawLineWidth. Value 1 sets the audio
            // from the video file, and 2 sets a response video straight away. Values 6, 1002 and 9
            // only store the file and open the video mode selector.
            if (elementIndex == 1) {
                presenter.setIconAudio(sceneGroup.getResourceFormatVersion(),story,file.getPath());
            } else if (elementIndex == 2) {
                ToastUtils.showShortToast(this,"添加图馈视频");
                setIconGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO);
            } else if (elementIndex == 6 || elementIndex == 1002 || elementIndex == 9) {
                videoModeSelector.setVisibility(View.VISIBLE);
                // hasCurtain and selectedVideoFile are set together. The image paths reset both,
                // so only one pending media choice exists at a time.
                selectedVideoFile = file;
                hasCurtain = true;
            } else if (elementIndex == 8) {
                // Mode 8 writes the video into the group first with 1 and then still opens the
                // mode selector for the stored file.
                updateGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO, 1);
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            }

        }else if(requestCode == 108) {
            // This picker returns plain path strings rather than LocalMedia, so there is no
            // compressed or cropped path to choose between.
            List<String> selectList=data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
            File file = new File(selectList.get(0));
            String mimeType = picturePickUtils.getImageMimeType(file.getPath());
            if (mimeType != null) {
                if ((1 == drawLineWidth) || (7 == drawLineWidth) || (1001 == drawLineWidth)) {
                    videoModeSelector.setVisibility(View.GONE);
                    hasCurtain = false;
                    selectedVideoFile = null;
                    cameraFile = file;
                    if (1001 == drawLineWidth) {
                        btnImageDismiss.setVisibility(View.GONE);
                        // In this path the stop-on-first-frame button is hidden but keeps its
                        // layout space, unlike request 102, which shows it for mode 1001.
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);

                        btnImageInfinite.setText("循环");
                        btnImageFinite.setText("尾帧");
                    } else {
                        btnImageDismiss.setVisibility(View.VISIBLE);
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);

                        btnImageInfinite.setText("连续播放");
                        btnImageFinite.setText("不连续");
                    }
                    if (mimeType.equals("image/gif")) {
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        if (this.drawLineWidth == 1) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            replaceIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if ((2 == drawLineWidth) || (5 == drawLineWidth)) {
                    cameraFile = file;
                    if (mimeType.equals("image/gif")) {
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        // From this picker, modes 2 and 5 both add a still image at once, without
                        // a static mode selector.
                        addIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if (4 == drawLineWidth) {//添加图馈
                    if (selectedIndex > 0) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        presenter.setIconResponseImage(sceneGroup.getResourceFormatVersion(), story, getFirstIcon(iconGroup), file.getAbsolutePath());
                    }
                } else if (3 == drawLineWidth) {//更换底图
                    // A base image must be a still image; a GIF is refused with a toast.
                    if (mimeType.equals("image/gif")) {
                        ToastUtils.showShortToast(this,"底图不能选择动图");
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        // Base-image changes pass the app version, while the other presenter calls
                        // pass the scene group's resource format version.
                        presenter.removeIcon(VersionInfo.getVersion(), story, file.getAbsolutePath());
                    }
                }
            }
        }else if(requestCode == 109) {
            List<String> selectList=data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
            File file = new File(selectList.get(0));
            if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this,"添加失败，请选择视频文件~");
                return;
            }

            syncSubjectId();
            if (elementIndex == 1) {
                presenter.setIconAudio(sceneGroup.getResourceFormatVersion(),story,file.getPath());
            } else if (elementIndex == 2) {
                ToastUtils.showShortToast(this,"添加图馈视频");
                setIconGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO);
            } else if (elementIndex == 6 || elementIndex == 1002 || elementIndex == 9) {
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            } else if (elementIndex == 8) {
                updateGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO, 1);
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            }
        }else if(requestCode == 111){
            // Requests 111 and 112 use the cropped path of the picked item. Request 111 handles
            // both the base image and the response image; request 112 handles only the base image.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia std = selectList.get(0);
            if (3 == drawLineWidth) {//更换底图
                    presenter.removeIcon(VersionInfo.getVersion(), story, std.getCutPath());
            }
            if (4 == drawLineWidth) {//添加图馈
                // As elsewhere, a selectedIndex of 0 or below leaves the story unchanged.
                if (selectedIndex > 0) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    presenter.setIconResponseImage(sceneGroup.getResourceFormatVersion(), story, getFirstIcon(iconGroup), std.getCutPath());
                }
            }
        }else if(requestCode == 112){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia std = selectList.get(0);
            if (3 == drawLineWidth) {//更换底图
                presenter.removeIcon(VersionInfo.getVersion(), story, std.getCutPath());
            }
        }

    }
}
