package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogNextQuestionType;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogScoreType;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter,
        FragmentDialogSelectIcon.IconSelectListener,
        ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    Story story;
    ASRChildScene childScene;
    ChildStoryGroupAdapter groupAdapter;
    private int itemCount;
    @BindView(6980)
    TextView text;
    DialogSceneClickTips clickTipsDialog;
    int iconGroupIndex = 0;
    private DialogNextQuestionType nextQuestionDialog;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();

    @OnClick({R2.id.btn_set_icon_inlay, R2.id.btn_set_icon_inlay_2})
    public void setInlayStyle() {
        final Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        DialogInlayStyle dialogStyle = new DialogInlayStyle(this);
        // The listener runs after the dialog closes; icon was captured before it opened, so the
        // style is applied to the first icon of the group that was current at click time, even if
        // the selection changes meanwhile.
        dialogStyle.showWithListener(je -> {
            if (je == InlayStyleEnum.FRAME) {
                DialogInlayStyleColorPicker dialogColor = new DialogInlayStyleColorPicker(
                        AsrChildSceneActivity.this);
                dialogColor.showWithListener(
                        (color, alpha) -> presenter.setIconInlay(icon,
                                InlayStyleEnum.FRAME, color, alpha));
                // Colour and alpha are preset from the icon's current style so the picker opens on
                // the existing values rather than defaults.
                dialogColor.setPickerColor(icon.getIconStyle().getColor());
                dialogColor.setAlpha(icon.getIconStyle().getAlpha());
            } else {
                // Choosing no inlay clears colour and alpha to 0 together with the style.
                presenter.setIconInlay(icon, InlayStyleEnum.NO, 0, 0);
            }
        });
        // Preselects the icon's current inlay style so the dialog reflects the stored state.
        dialogStyle.selectStyle(icon.getIconStyle().getInlayStyleEnum());
    }

    @OnClick(R2.id.btn_set_next_question_type)
    public void setNextQuestionType() {
        if (isBrushToolSelected()) {
            return;
        }
        if (childScene.getPageType() == PageType.PAGE_DOWN) {
            // Manual page-down mode rules out choosing a next-question transition, so the dialog
            // is never opened in that mode.
            ToastUtils.showShortToast(this, "\u624b\u52a8\u7ffb\u9875\u4e0d\u53ef\u9009\u62e9\u8fc7\u573a\u65b9\u5f0f\uff01");
            return;
        }
        nextQuestionDialog = new DialogNextQuestionType(this);
        nextQuestionDialog.showWithListener(type -> {
            saveNextQuestionType(type);
        });
        nextQuestionDialog.selectType(childScene.getNextQuestionType().getText());
    }

    @OnClick(R2.id.btn_page_type_asr)
    public void setPageTypeForBackground() {
        // 设置翻页方式
        if (isBrushToolSelected()) {
            return;
        }
        // Toggles between only two page types: PAGE_NO becomes PAGE_DOWN, and any other value
        // becomes PAGE_NO.
        if (childScene.getPageType() == PageType.PAGE_NO) {
            presenter.updatePageType(story, childScene, PageType.PAGE_DOWN);
        } else {
            presenter.updatePageType(story, childScene, PageType.PAGE_NO);
        }
    }

    @OnClick(R2.id.btn_set_score_type)
    public void setScoreType() {
        // 设置评分方式
        if (isBrushToolSelected()) {
            return;
        }
        DialogScoreType dialogScoreType = new DialogScoreType(this);
        dialogScoreType.showWithListener((scoreType, language) -> presenter.updateScore(story,
                childScene, scoreType, language));
        dialogScoreType.selectCurrent(childScene.getScoreType().getText(), childScene.getLanguage());
    }

    @OnClick(R2.id.btn_set_stars_multiple)
    public void setStarsMultiple() {
        // 奖励星星
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    // The picker returns an index; the displayed string at that index is parsed as
                    // the star multiple, so every entry in imagePaths2 must be an integer string
                    // or parseInt throws.
                    int multiple = Integer.parseInt(imagePaths2.get(options1));
                    presenter.updateOrder(story, childScene, multiple);
                });
        // Attaching the picker to the content view keeps it inside this activity's window.
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.s(false);
        pvNoLinkOptions.C(imagePaths2, null, null);
        pvNoLinkOptions.u();
    }

    /**
     * 点击设置信息输入超时或信息输出时间
     */
    @OnClick({R2.id.btn_set_input_timeout_for_background_asr,
            R2.id.btn_set_output_timeout_for_background_asr})
    public void setTimeOutForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // The last argument tells the dialog which timeout is edited: 1 for input time, 2 for
        // output time.
        if (view.getId() == R.id.btn_set_input_timeout_for_background_asr) {
            showTimeOutDialog("\u4fe1\u606f\u8f93\u5165\u65f6\u95f4", childScene.getInputTimeType(),
                    childScene.getInputTime(), 1);
        } else {
            showTimeOutDialog("\u4fe1\u606f\u8f93\u51fa\u65f6\u95f4", childScene.getOutputTimeType(),
                    childScene.getOutputTime(), 2);
        }
    }

    @OnClick({R2.id.btn_set_icon_group_timer, R2.id.btn_set_icon_group_timer_2,
            R2.id.btn_set_icon_group_timer_3, R2.id.btn_set_icon_group_timer_4,
            R2.id.btn_set_icon_group_timer_5, R2.id.btn_set_icon_group_timer_6})
    public void setTimerForIconGroup(View view) {
        // 设置当前动图是否倒计时
        if (isBrushToolSelected()) {
            return;
        }
        // Acts as a toggle: a group that already has a timer has it removed, otherwise one is
        // added.
        if (getIconGroup(iconGroupIndex).getTimer()) {
            // 带有倒计时则取消
            presenter.setGroupSelected(story, childScene, getIconGroup(iconGroupIndex), false);
        } else {
            // The button is disabled while enabling the timer, so repeated taps cannot send
            // several enable requests.
            setViewEnabled(view, false);
            presenter.setGroupSelected(story, childScene, getIconGroup(iconGroupIndex), true);
        }
    }

    @OnClick(R2.id.btn_set_icon_group_video)
    public void setVideoPlayType() {
        // 设置动图点击视频播放方式
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            IconGroup group = getIconGroup(iconGroupIndex);
            Icon icon = getFirstIcon(group);
            // The picked display string is mapped back to a PlayVideoType by its text, so
            // extraOptions entries must match the enum's texts.
            presenter.updateVideo(story, childScene, icon, PlayVideoType.getType(extraOptions.get(options1)));
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.s(false);
        pvNoLinkOptions.C(extraOptions, null, null);
        pvNoLinkOptions.u();
    }

    @OnClick(R2.id.btn_split_group)
    public void splitIconGroup() {
        // 拆分动图
        if (isBrushToolSelected()) {
            return;
        }
        List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
        int size = selectedGroups.size();
        // Splitting needs exactly one selected group; zero or several selections only show a hint.
        if (size == 0) {
            ToastUtils.showShortToast(this, "\u8bf7\u9009\u62e9\u9700\u8981\u62c6\u5206\u7684\u9879");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "\u53ea\u80fd\u9009\u62e9\u4e00\u4e2a\u9879\u8fdb\u884c\u62c6\u5206");
        } else {
            // 获取到需要拆分的IconGroup
            final IconGroup needDeleteGroup = selectedGroups.get(0);
            // A group with a single icon cannot be split further.
            if (needDeleteGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "\u8be5\u9879\u5df2\u7ecf\u4e0d\u80fd\u518d\u62c6\u5206\u4e86");
            } else {
                showSplitGroupDialog(childScene, needDeleteGroup);
            }
        }
    }

    @OnClick(R2.id.btn_take_photo_for_chang_background_2)
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        // itemCount records which item requested the photo so the crop result can be routed back
        // to the background change.
        itemCount = 5;
        // The camera result is cropped to 2080 by 1000.
        PicturePickUtils.openCameraForCrop(this, 2080, 1000);
    }

    @Override
    public void updateGroup(ASRChildScene asrChildScene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "\u6dfb\u52a0\u52a8\u56fe\u6210\u529f");
        // Reselects the current index so the editor shows the updated group before the list is
        // refreshed.
        onIconGroupClick(iconGroup, iconGroupIndex);
        refreshAdapter();
    }

    @Override
    public void renameGroup(ASRChildScene childScene, IconGroup iconGroup, String content) {
        text.setText(content);
        // The presenter hands back the updated scene; it replaces the local one and is pushed to
        // the adapter before its items are reset.
        this.childScene = childScene;
        groupAdapter.setChildScene(childScene);
        groupAdapter.setItems(this.childScene.getIconGroups());
    }

    @Override
    public void setIconVoice(ASRChildScene asrChildScene, Icon icon, Voice voice) {
        this.childScene = asrChildScene;
        groupAdapter.setChildScene(asrChildScene);
        groupAdapter.setItems(this.childScene.getIconGroups());
    }

    @Override
    public void closeScene(ASRChildScene asrChildScene) {
        this.childScene = asrChildScene;
        updateAsrTimesButton(asrChildScene.getMaxTryTimes());
    }

    @Override
    public void expandGroup(ASRChildScene asrChildScene, IconGroup group) {
        this.childScene = asrChildScene;
        // The index is set to the group count, i.e. one past the last existing index, and is used
        // as the selected position for the expanded group.
        iconGroupIndex = asrChildScene.getIconGroups().size();
        groupAdapter.setChildScene(this.childScene);
        groupAdapter.setSelectedPosition(iconGroupIndex);
        groupAdapter.setItems(this.childScene.getIconGroups());
        onIconGroupClick(group, iconGroupIndex);
    }

    final boolean isFirstIndex(int index) {
        return index == 0;
    }

    @Override
    public void setCorners(ASRChildScene asrChildScene, FourCornersType fourCornersType) {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener listener) {

    }

    public interface CompleteCallback {
        void onComplete();
    }

    private interface PlaceholderCallback {
    }

    private interface CropResultCallback {
        void onCropped(Point p1, Point p2, String croppedPath);
    }
}
