package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogNextQuestionType;
import com.telritra.android.maker.widget.make.DialogScoreType;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener,
        ChildSceneView, FragmentDialogSelectIcon.IconSelectListener,
        ElementsGroupAdapter.OnIconGroupLongClickListener,
        ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(5943)
    GuideBar guideBar;
    @BindView(6979)
    TextView text;
    @BindView(6639)
    ShadowLayout mShadowLayout;
    @BindView(6187)
    CusVideoPlayer jzPlayer;
    @BindView(5583)
    CropImageView cropImageView;
    @BindView(5935)
    GridView gridView;
    @BindView(5099)
    View btnChangeClickViewTypeForBackground;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5093)
    View btnChangeClickTimesForBackground;

    public interface DoneCallback {
        void onComplete();
    }

    private interface CropCallback {
        void onCropped(Point start, Point end, String path);
    }

    private ArrayList<String> imagePaths;
    private int selectedIndex;

    ElementsGroupAdapter elementsAdapter;
    private ArrayList<String> videoPaths;
    private ArrayList<String> backgroundTipTexts;
    private List<RectIcon> rectIcons;
    private int drawingToolMode;
    private int drawLineWidth;
    private String pendingImagePath;
    private int editLayoutWidth;

    DialogSelectTimeOut timeOutDialog;
    private String guideTitle;
    Story story;
    SceneGroup sceneGroup;

    private ArrayList<String> asrNames;
    private ArrayList<String> frameTypeNames;
    private ArrayList<String> clickViewTypeNames;

    DialogNextQuestionType nextQuestionTypeDialog;

    ItemTouchHelper itemTouchHelper;

    @OnClick({5405, 5415, 5400, 5410, 5425, 5420})
    public void setButtonClickLimitTimes(View view) {
        // Every option handler here returns early while the brush tool is selected, so settings
        // cannot change while drawing.
        if (isBrushToolSelected()) {
            return;
        }
        showClickLimitPicker(view);
    }

    @OnCheckedChanged(5373)
    public void setCurtainForInlayImage(CompoundButton btn, boolean isOpen) {
        // Both curtain toggles act on the group at selectedIndex and pass the checked state
        // straight through as the visibility flag.
        this.presenter.setGroupVisible(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), isOpen);
    }

    @OnCheckedChanged(5378)
    public void setCurtainForVideo(CompoundButton btn, boolean isOpen) {
        this.presenter.setGroupVisible(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), isOpen);
    }

    @OnClick({5289, 5294})
    public void setInlayStyle() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        DialogInlayStyle selectStyleDrawer = new DialogInlayStyle(this);
        // Only FRAME opens the color picker; any other style is stored as NO with color and alpha
        // 0.
        selectStyleDrawer.showWithListener(style -> {
            if (style == InlayStyleEnum.FRAME) {
                DialogInlayStyleColorPicker colorPicker = new DialogInlayStyleColorPicker(this);
                colorPicker.showWithListener((color, alpha) -> this.presenter.setInlayStyle(icon, InlayStyleEnum.FRAME, color, alpha));
                // The picker is preset with the icon's current color and alpha after
                // showWithListener, so it opens on the existing values.
                colorPicker.setPickerColor(icon.getIconStyle().getColor());
                colorPicker.setAlpha(icon.getIconStyle().getAlpha());
            } else {
                this.presenter.setInlayStyle(icon, InlayStyleEnum.NO, 0, 0);
            }
        });
        // Preselects the icon's current inlay style so the drawer opens on it.
        selectStyleDrawer.selectStyle(icon.getIconStyle().getInlayStyleEnum());
    }

    @OnClick({5430, 5435})
    public void setCornerRadiusForInlay() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        // Corner radius toggles between radius_0 and radius_20; any value other than radius_0
        // becomes radius_0.
        final int cornerRadius = icon.getCornerRadius() == CornerRadius.radius_0 ? CornerRadius.radius_20 : CornerRadius.radius_0;
        this.presenter.setIconSort(icon, cornerRadius);
    }

    @OnClick(5302)
    public void setIconMaskForShowImage() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        this.presenter.setIconVisible(icon, !icon.isBackgroundMask());
    }

    @OnClick(5108)
    public void setPageTypeForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        // Page type toggles: PAGE_NO becomes PAGE_DOWN, and every other value becomes PAGE_NO.
        if (story.getPageType() == PageType.PAGE_NO) {
            this.presenter.setPageType(sceneGroup.getResourceFormatVersion(), story, PageType.PAGE_DOWN);
        } else {
            this.presenter.setPageType(sceneGroup.getResourceFormatVersion(), story, PageType.PAGE_NO);
        }
    }

    @OnClick(5570)
    public void setNextQuestionType() {
        if (isBrushToolSelected()) {
            return;
        }
        // Manual paging (PAGE_DOWN) and a next-question transition are exclusive, so the dialog is
        // blocked instead of shown.
        if (story.getPageType() == PageType.PAGE_DOWN) {
            ToastUtils.showShortToast(this, "手动翻页不可选择过场方式！");
            return;
        }
        nextQuestionTypeDialog = new DialogNextQuestionType(this);
        nextQuestionTypeDialog.showWithListener(type -> updateNextQuestionType(type));
        nextQuestionTypeDialog.selectType(story.getNextQuestionType().getText());
    }

    @OnClick(5093)
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // First tap enters a look-only selection mode and marks the button selected; the second
        // tap, with the button still selected, opens the picker that applies the chosen settings
        // to the selected groups.
        if (btnChangeClickTimesForBackground.isSelected()) {

            // An empty selection keeps the activity in selection mode, so the user can pick icons
            // and tap again.
            if (elementsAdapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }

            // Picker index options1 selects from videoPaths and option2 from backgroundTipTexts,
            // so the confirm callback assumes both lists are the ones passed to A() below, in that
            // order.
            com.bigkoo.pickerview.b.a_2 pickerBuilder
                    = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(videoPaths.get(options1)))
                            + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipTexts.get(option2))));

                    List<Integer> selectedIcons = elementsAdapter.getSelectedPositions();
                    for (int i = 0; i < selectedIcons.size(); i++) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIcons.get(i));
                        for (int k = 0; k < iconGroup.getIcons().size(); k++) {
                            // Only icons of type CheckIcon in each selected group get the
                            // click-check settings; other icon types in the same group are left
                            // unchanged.
                            if (iconGroup.getIcons().get(k).getIconType().equals(IconType.CheckIcon)) {
                                EditStoryActivity.this.presenter.setClickCheckSettings(sceneGroup.getResourceFormatVersion(),
                                        story, iconGroup, iconGroup.getIcons().get(k), ClickCheckTimes.getType(videoPaths.get(options1)),
                                        IconTipsTimes.getType(backgroundTipTexts.get(option2)), true);
                            }
                        }
                    }
                    // Both confirm and dismiss leave selection mode the same way, so the button
                    // and adapter never stay in look-only mode after the picker closes.
                    elementsAdapter.setLookOnlyMode(false);
                    elementsAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pickerBuilder.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            com.bigkoo.pickerview.g.b_2 pickerView = pickerBuilder.a();
            // The dismiss listener also covers cancelling the picker, which does not call the
            // confirm callback.
            pickerView.B(new com.bigkoo.pickerview.g.b_2.a_2() {
                @Override
                public void a() {
                    elementsAdapter.setLookOnlyMode(false);
                    elementsAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pickerView.s(false);
            pickerView.A(videoPaths, backgroundTipTexts, null);
            pickerView.u();

        } else {
            // Entering selection mode calls Jzvd.E() first and clears any previous selection, so
            // the chosen positions start empty.
            if (elementsAdapter != null) {
                Jzvd.E();
                elementsAdapter.setLookOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    @OnClick({5451, 5445})
    public void setTimeOutForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        String title;
        // The last argument tells the dialog which time it edits: 1 for input time, 2 for output
        // time.
        if (view.getId() == R.id.btn_set_input_timeout_for_background) {
            title = "信息输入时间";
            showTimeOutDialog(title, story.getInputTimeType(), story.getInputTime(), 1);
        } else {
            title = "信息输出时间";
            showTimeOutDialog(title, story.getOutputTimeType(), story.getOutputTime(), 2);
        }
    }

    @OnClick({5494, 5466, 5485, 5480, 5499, 5475})
    public void setTimerForIconGroup(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // Timer toggles per group; the view is disabled only when turning the timer on, which
        // keeps it from being tapped again before the presenter reports back.
        if (this.getIconGroupByIndex(selectedIndex).getTimer()) {
            this.presenter.setGroupEnabled(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), false);
        } else {
            setViewEnabled(view, false);
            this.presenter.setGroupEnabled(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), true);
        }
    }

    @OnClick(5461)
    public void setStarsMultiple() {
        if (isBrushToolSelected()) {
            return;
        }
        showDelayPicker();
    }

    @OnClick(5536)
    public void setScoreType() {
        if (isBrushToolSelected()) {
            return;
        }
        final DialogScoreType scoreDrawer = new DialogScoreType(this);
        scoreDrawer.showWithListener(new DialogScoreType.OnScoreTypeListener() {
            @Override
            public void onScoreTypeSelected(ScoreType type, String languageCode) {
                EditStoryActivity.this.presenter.setScoreType(sceneGroup.getResourceFormatVersion(), story, type, languageCode);
            }
        });
        scoreDrawer.selectCurrent(story.getScoreType().getText(), story.getLanguage());
    }

    @OnClick(5504)
    public void splitIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }
        // Splitting needs exactly one selected group with more than one icon; each other case
        // shows its own toast and does nothing.
        List<IconGroup> iconGroups = elementsAdapter.getSelectedIconGroups();
        int size = iconGroups.size();
        if (size == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
        } else {
            IconGroup iconGroup = iconGroups.get(0);
            if (iconGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            } else {
                confirmSplitGroup(story, iconGroup);
            }
        }
    }

    @OnClick(5516)
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        // Resets the line width to 3 before the camera opens for a new background; 2080 by 1000 is
        // the crop size passed to the camera utility.
        drawLineWidth = 3;
        PicturePickUtils.openCameraForCrop(this, 2080, 1000);
    }

    @OnClick(5300)
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        // Turning the grid off hides lines on both the grid and the crop view, but redraws the
        // grid only while it is visible; turning it on goes through the grid dialog instead.
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            this.gridView.setShowLine(false);
            this.cropImageView.setShowLine(false);
            if (gridView.getVisibility() == View.VISIBLE) {
                this.gridView.invalidate();
            }
        } else {
            showGridDialog();
        }
    }

    @OnClick(5456)
    public void setVideoPlayType() {
        if (isBrushToolSelected()) {
            return;
        }


        com.bigkoo.pickerview.b.a_2 pickerBuilder
                = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                // options1 indexes asrNames, the list handed to C() below, and the name is mapped
                // back to a PlayVideoType.
                EditStoryActivity.this.presenter.setVideoPlayType(sceneGroup.getResourceFormatVersion(), story, icon, PlayVideoType.getType(asrNames.get(options1)));
            }
        });
        pickerBuilder.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.g.b_2 pickerView = pickerBuilder.a();
        pickerView.s(false);
        pickerView.C(asrNames, null, null);
        pickerView.u();

    }

    @OnClick(5440)
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        com.bigkoo.pickerview.b.a_2 pickerBuilder
                = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                // options1 indexes frameTypeNames, the list handed to C() below, and the name is
                // mapped back to a FrameType.
                EditStoryActivity.this.presenter.setIconFrameType(sceneGroup.getResourceFormatVersion(), story, icon, FrameType.getType(frameTypeNames.get(options1)));
            }
        });
        pickerBuilder.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.g.b_2 pickerView = pickerBuilder.a();
        pickerView.s(false);
        pickerView.C(frameTypeNames, null, null);
        pickerView.u();
    }

    private boolean isIndexZero(int selectedIndex) {
        return selectedIndex == 0;
    }

    @Override
    public void updateStoryTitleView(Story story, String title) {
        this.text.setText(title);
        // Stores the story before syncSubjectId and the adapter calls so they read the new story.
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void hideStoryView(Story story) {
        this.story = story;
        guideBar.setOnCenterTitle(guideTitle + ": " + this.story.getName());
    }

    @Override
    public void showStoryView(Story story) {
        this.story = story;
        // Showing the story leaves click-only mode and clears the selection, and the
        // click-view-type button is deselected to match.
        elementsAdapter.setClickOnlyMode(false);
        elementsAdapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void updateGroup(Story story, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加嵌入视频");
        final Icon icon = getFirstIcon(iconGroup);
        // Plays the first icon's replacement image path as a video and swaps the shadow layout for
        // the player.
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshElementsList();
    }

    @Override
    public void hideGroup(Story story, IconGroup iconGroup) {
        // Re-runs the icon click handler on the current index so the panel reflects the hidden
        // group.
        onIconClick(iconGroup, selectedIndex);
        refreshElementsList();
    }

    @Override
    public void retryStory(Story story) {
        this.story = story;
        updateOutputTimeoutButton();
        // timeOutDialog must already exist here; the output timeout button is refreshed before the
        // dialog closes.
        timeOutDialog.dismiss();
    }

    private interface EditStoryMarker {

    }
}
