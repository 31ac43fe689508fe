package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter>
        implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(5093)
    View btnChangeClickTimesForBackground;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5935)
    GridView gridView;
    @BindView(5586)
    CropImageView cropImageView;
    @BindView(6622)
    SelectRectangleImg selectRectangleImage;

    private float scaleFactor;
    private CreateElementVoiceDialogWithImport voiceDialog;

    Story story;
    DrawChildScene drawChildScene;
    ChildStoryGroupAdapter adapter;
    DialogSelectTimeOut timeOutDialog;
    private int selectedIndex = 0;

    private File tempFile = null;

    private ArrayList<String> optionLabels = new ArrayList<>();
    private ArrayList<String> starsMultipleLabels = new ArrayList<>();
    private ArrayList<String> backgroundTimesOptions = new ArrayList<>();
    private ArrayList<String> extraOptionLabels = new ArrayList<>();
    private ArrayList<String> cachedPaths = new ArrayList<>();
    private ArrayList<String> playVideoTypeLabels = new ArrayList<>();
    private ArrayList<String> frameTypeLabels = new ArrayList<>();
    private ArrayList<String> clickCheckTimesLabels = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();

    private List<RectIcon> rectIcons = new ArrayList<>();
    private int mode;

    /**
     * Every one of these buttons opens the same click-times picker; the clicked view is passed on
     * so the picker can tell which button fired.
     */
    @OnClick({5408, 5418, 5403, 5413, 5428, 5423})
    public void setButtonClickLimitTimes(View view) {
        // Nearly every handler returns early while the brush tool is selected, so editing actions
        // cannot run while drawing on the canvas.
        if (isBrushToolSelected()) return;
        showClickTimesPicker(view);
    }

    public void showCreateVoiceDialog(int type) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String voicePath = getCachedPath(type);
        voiceDialog.setVoicePath(voicePath);
        voiceDialog.showDialog(getSupportFragmentManager(), new VoiceActionListener(this, type), false);
    }

    /**
     * Two-step toggle. The first tap puts the adapter into multi-select view mode and marks the
     * button selected. The second tap applies the picked times to every selected group.
     */
    @OnClick(5093)
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) return;

        if(btnChangeClickTimesForBackground.isSelected()){
            // The picker has nothing to apply to with an empty selection, so the button stays
            // selected and view mode stays on until at least one group is picked.
            if(adapter.getSelectedPositions().size() <=0){
                ToastUtils.showShortToast(this,"至少选择一个Icon");
                return;
            }

            com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this,new com.bigkoo.pickerview.d.f() {
                @Override
                public void a(int option1, int option2, int option3, View v) {
                    LogUtils.log("选中了----------"+new Gson().toJson(ClickCheckTimes.getType(clickCheckTimesLabels.get(option1)))+"  -------  "+new Gson().toJson(IconTipsTimes.getType(backgroundTipLabels.get(option2))));
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    // Only icons of type CheckIcon in each selected group are updated; other icon
                    // types in the same group keep their settings.
                    for (int  j = 0; j < selectedPositions.size(); j++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(j));
                        for (int i = 0; i <iconGroup.getIcons().size() ; i++) {
                            if (iconGroup.getIcons().get(i).getIconType().equals(IconType.CheckIcon)) {
                                // option1 indexes clickCheckTimesLabels and option2 indexes
                                // backgroundTipLabels, matching the order the two lists are passed
                                // to the picker below.
                                presenter.updateDrawIconCheck(story, drawChildScene, iconGroup, iconGroup.getIcons().get(i),ClickCheckTimes.getType(clickCheckTimesLabels.get(option1)), IconTipsTimes.getType(backgroundTipLabels.get(option2)),true);
                            }
                        }
                    }

                    // Confirming leaves view mode and clears the button's selected state, so the
                    // next tap starts a new selection.
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            builder.b((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
            final com.bigkoo.pickerview.g.b_2 view23 = builder.a();
            // Dismissing without confirming resets the same state as confirming, so the button is
            // never left selected with view mode off.
            view23.B(new com.bigkoo.pickerview.g.b_2.a_2() {
                @Override
                public void a() {
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            view23.s(false);
            view23.A(clickCheckTimesLabels, backgroundTipLabels, null);
            view23.u();
        }else {
            // Repeats the brush check already made at the top of the method; it has no effect on
            // this path.
            if (isBrushToolSelected()) return;
            if (adapter != null) {
                // Playback is stopped before switching the list into select mode.
                Jzvd.E();
                adapter.setViewMode(true);
                // The previous selection is cleared, so each round of picking starts empty.
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }


    }

    @OnClick({5433, 5438})
    public void setCornerRadiusForInlay() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        // Toggles between the two radii: radius_0 becomes radius_20, and any other value becomes
        // radius_0.
        if (icon.getCornerRadius() == CornerRadius.radius_0) {
            presenter.setIconCornerRadius(icon, CornerRadius.radius_20);
        } else {
            presenter.setIconCornerRadius(icon, CornerRadius.radius_0);
        }
    }

    @OnCheckedChanged(5376)
    public void setCurtainForInlayImage(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        presenter.setIconGroupCurtain(story, drawChildScene, iconGroup, isChecked);

    }

    /**
     * Uses the same presenter call as the inlay-image curtain; only the bound switch differs.
     */
    @OnCheckedChanged(5381)
    public void setCurtainForVideo(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        presenter.setIconGroupCurtain(story, drawChildScene, iconGroup, isChecked);

    }

    @OnClick(5443)
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) return;
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this,new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.updateDrawFrame(story, drawChildScene, icon, FrameType.getType(frameTypeLabels.get(option1)));
            }
        });
        builder.b((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final com.bigkoo.pickerview.g.b_2 pvNoLinkOptions = builder.a();
        pvNoLinkOptions.s(false);
        pvNoLinkOptions.C(frameTypeLabels, null, null);
        pvNoLinkOptions.u();
    }

    @OnClick(5300)
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) return;
        // When the grid is already on, tapping turns the lines off on both the grid and the crop
        // view. When it is off, the grid-number dialog is shown instead of enabling lines
        // directly.
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            gridView.setShowLine(false);
            cropImageView.setShowLine(false);
            // Redrawing is needed only when the grid is visible, so the hidden lines disappear at
            // once.
            if (gridView.getVisibility() == View.VISIBLE) {
                gridView.invalidate();
            }
        } else {
            showGridNumDialog();
        }
    }

    @OnClick(5305)
    public void setIconMaskForShowImage() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        presenter.setIconBackgroundMask(icon, !icon.isBackgroundMask());
    }

    @OnClick({5292, 5297})
    public void setInlayStyle() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        DialogInlayStyle dialog = new DialogInlayStyle(this);
        dialog.setOnStyleSelectedListener(new DialogInlayStyle.OnStyleSelectedListener() {

            @Override
            public void onStyleSelected(InlayStyleEnum inlayStyle) {
                // FRAME asks for a colour before applying, and the picker starts from the icon's
                // current colour and alpha. Any other choice applies NO with colour and alpha of
                // 0.
                if (inlayStyle == InlayStyleEnum.FRAME) {
                    DialogInlayStyleColorPicker d = new DialogInlayStyleColorPicker(DrawChildActivity.this);
                    d.setOnColorSelectedListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int rgb, int alpha) {
                            presenter.setDrawIconInlay(icon, InlayStyleEnum.FRAME, rgb, alpha);
                        }
                    });
                    d.setInitialColor(icon.getIconStyle().getColor());
                    d.setInitialAlpha(icon.getIconStyle().getAlpha());
                } else {
                    presenter.setDrawIconInlay(icon, InlayStyleEnum.NO, 0, 0);
                }
            }
        });
        dialog.show(icon.getIconStyle().getInlayStyleEnum());
    }

    @OnClick(5464)
    public void setStarsMultiple() {
        if (isBrushToolSelected()) return;
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this,new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                // The labels are parsed as integers, so every entry in starsMultipleLabels must be
                // numeric or a NumberFormatException is thrown.
                int multiple = Integer.parseInt(starsMultipleLabels.get(option1));
                presenter.updateStarsMultiple(story, drawChildScene, multiple);
            }
        });
        builder.b((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final com.bigkoo.pickerview.g.b_2 pvNoLinkOptions = builder.a();
        pvNoLinkOptions.s(false);
        pvNoLinkOptions.C(starsMultipleLabels, null, null);
        pvNoLinkOptions.u();
    }

    @OnClick({5454, 5448})
    public void setTimeOutForBackground(View view) {
        if (isBrushToolSelected()) return;
        // The last argument tells the dialog which time is being set: 1 for input and 2 for
        // output.
        if (view.getId() == R.id.btn_set_input_timeout_for_background_draw) {
            //设置输入时间
            showTimeOutDialog("信息输入时间", drawChildScene.getInputTimeType(), drawChildScene.getInputTime(), 1);
        } else {
            //设置输出时间
            showTimeOutDialog("信息输出时间", drawChildScene.getOutputTimeType(), drawChildScene.getOutputTime(), 2);
        }
    }

    @OnClick({5497, 5469, 5488, 5502, 5478})
    public void setTimerForIconGroup(View view) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        // Turning the timer on disables the clicked button until re-enabled elsewhere; turning it
        // off leaves the button as it is.
        if (iconGroup.getTimer()) {
            presenter.setIconGroupTimer(story, drawChildScene, getIconGroup(selectedIndex), false);
        } else {
            setViewEnabled(view, false);
            presenter.setIconGroupTimer(story, drawChildScene, getIconGroup(selectedIndex), true);
        }
    }

    @OnClick(5459)
    public void setVideoPlayType() {
        if (isBrushToolSelected()) return;
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this,new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.updateDrawVideo(story, drawChildScene, icon, PlayVideoType.getType(playVideoTypeLabels.get(option1)));
            }
        });
        builder.b((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final com.bigkoo.pickerview.g.b_2 pvNoLinkOptions = builder.a();
        pvNoLinkOptions.s(false);
        pvNoLinkOptions.C(playVideoTypeLabels, null, null);
        pvNoLinkOptions.u();
    }

    @OnClick(5507)
    public void splitIconGroup() {
        if (isBrushToolSelected()) return;
        // Splitting needs exactly one selected group holding more than one icon; any other case
        // shows a toast and returns.
        List<IconGroup> iconGroups = adapter.getSelectedGroups();
        int selectedCount = iconGroups.size();
        if (selectedCount == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
            return;
        } else if (selectedCount > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
            return;
        }
        IconGroup group = iconGroups.get(0);
        if (group.getIcons().size() == 1) {
            ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            return;
        }
        showSplitGroupDialog(drawChildScene, group);
    }

    @OnClick(5519)
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) return;
        // Mode 5 marks the pending result as a background photo, so the photo result can be told
        // apart from other picks.
        mode = 5;
        //跳转到拍照界面
        PicturePickUtils.takePhoto(this, 2080, 1000);
    }

    private interface CropCallback {
        public void onCropped(Point leftTopPoint, Point rightBottomPoint, String path);
    }

    private interface GifLoadCallback {
    }

    @Override
    public void showMessage(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void redoDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
    }

    @Override
    public void validateDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
    }

    /**
     * The scene is stored before the timeout button is refreshed, so the button reads the locked
     * values. timeOutDialog must already exist here, since it is dismissed without a null check.
     */
    @Override
    public void lockDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
        updateInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    @Override
    public void moveDrawIcon(DrawChildScene drawScene, Icon icon) {
        // The new index equals the group count, one past the last list index. This assumes the
        // adapter or getIconGroup maps positions with the background counted as position 0; see
        // isBackgroundIndex.
        selectedIndex = drawScene.getIconGroups().size();
        adapter.setScene(drawScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawScene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
    }

    /**
     * A group with one icon is shown directly, and a group with several shows its icons. A group
     * with neither does nothing beyond the tool reset.
     */
    public void selectIconGroup(IconGroup group) {
        resetToolState();
        if (hasSingleIcon(group)) {
            showIconGroup(group);
        } else if (hasMultipleIcons(group)) {
            showIconsForGroup(group);
        }
    }

    /**
     * Rebuilds the list from scratch on each call. Scene coordinates are multiplied by scaleFactor
     * and truncated to int, so with a factor of 0.5 a point at (301, 99) draws at (150, 49).
     */
    public void updateSelectRectangles() {
        rectIcons.clear();

        // 遍历并按缩放比例换算所有坐标至当前图片适配大小
        for (IconGroup iconGroup : drawChildScene.getIconGroups()) {
            Icon icon = getFirstIcon(iconGroup);
            // Only the first icon of each group is checked; groups whose first icon is not a
            // CheckIcon get no rectangle.
            if (icon.getIconType().equals(IconType.CheckIcon)) {
                RectIcon rectIcon = icon.getRectIcon();
                int x = (int) (icon.getX() * scaleFactor);
                int y = (int) (icon.getY() * scaleFactor);
                int x1 = (int) (icon.getX1() * scaleFactor);
                int y1 = (int) (icon.getY1() * scaleFactor);
                // A new RectIcon is built rather than changing the stored one, so the scene keeps
                // its unscaled coordinates while the answer type and order carry over.
                rectIcon = new RectIcon(x, y, x1, y1, rectIcon.getAnswerType(), rectIcon.getOrder());
                rectIcons.add(rectIcon);
            }
        }

        // 绑定至自定义控件，进行绘制
        selectRectangleImage.setRectList(rectIcons);
    }

    /**
     * Index 0 is reserved for the background entry in the group list.
     */
    private boolean isBackgroundIndex(int index) {
        return index == 0;
    }

    public interface ActionCallback {
        void onFinished();
    }
}
