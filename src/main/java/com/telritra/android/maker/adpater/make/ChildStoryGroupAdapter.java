/*
 * Shows one scene in a RecyclerView: row 0 is the scene's background image, and each later row is
 * one icon group, so group i sits at adapter position i + 1. Each group row's view type is its
 * icon count, which picks a layout with that many icon slots. Flags set by the setters decide what
 * a tap does: report the group to the click listener, toggle the row's entry in selectedStates, or
 * hand a RightIcon's group to the right-icon listener. A long press on an icon enters edit mode.
 * The uuid string is the Glide signature for the background image, so regenerateUuid forces it to
 * reload.
 */
package com.telritra.android.maker.adpater.make;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 编辑Icon组的Adapter
 */
public class ChildStoryGroupAdapter extends BaseAdapter<IconGroup, RecyclerView.ViewHolder> {
    /**
     * Used for Glide requests and toasts; view inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * The caller's list itself is stored, not a copy, so addData and moveGroup change the caller's
     * list too; null after release.
     */
    private List<IconGroup> groups;
    private ChildScene scene;
    private OnIconGroupClickListener clickListener;
    private OnEditModeListener longClickListener;
    private OnIconGroupEditListener editListener;
    private OnRightIconListener rightIconListener;
    /**
     * Adapter position of the row marked as current, so 0 means the background row and group i is
     * i + 1.
     */
    private int currentPosition = 0;
    /**
     * Also switched on by setViewMode and setSelectableMode; every tap and long press branches on
     * it.
     */
    private boolean editMode = false;
    /**
     * Only read inside edit mode; restricts selection to the icon types CheckIcon, RightIcon and
     * ErrorIcon.
     */
    private boolean selectableMode = false;
    /**
     * Gives selected rows a red mask, limits selection to CheckIcon taps, and turns off long
     * press.
     */
    private boolean viewMode = false;
    /**
     * Checked before selectableMode and viewMode, and only while editMode is on; tests the whole
     * group rather than the tapped icon.
     */
    private boolean clickSelectMode = false;    // 是否只可选择含点击型Icon的组
    /**
     * When true, RightIcon slots show their RectIcon order number.
     */
    private boolean showOrder = false;
    // 答案选择模式，只能选择正确答案的icon
    private boolean answerSelectMode = false;
    /**
     * Indexed by icon count minus one: a group with 3 icons has view type 3 and inflates
     * item_edit_icon_group_3; IconGroupViewHolder also caps its slot count at this array's length.
     */
    public static final int[] ITEM_LAYOUTS = new int[]{
            R.layout.item_edit_icon_group_1,
            R.layout.item_edit_icon_group_2,
            R.layout.item_edit_icon_group_3,
            R.layout.item_edit_icon_group_4,
            R.layout.item_edit_icon_group_5,
            R.layout.item_edit_icon_group_6,
            R.layout.item_edit_icon_group_7,
            R.layout.item_edit_icon_group_8
    };

    /**
     * Keyed by adapter position, not group index; un-selecting stores false instead of removing
     * the key, and the map is only emptied by clearSelection.
     */
    private SparseBooleanArray selectedStates;  // 各位置的选中状态
    /**
     * Index 0 is used for the limitless setting; other settings index by ClickCheckTimes.getValue,
     * whose result must fall within these ten entries.
     */
    private static final int[] clickCheckTimesIcons = new int[]{
            R.mipmap.click_check_times_limitless,
            R.mipmap.click_check_times_1,
            R.mipmap.click_check_times_2,
            R.mipmap.click_check_times_3,
            R.mipmap.click_check_times_4,
            R.mipmap.click_check_times_5,
            R.mipmap.click_check_times_6,
            R.mipmap.click_check_times_7,
            R.mipmap.click_check_times_8,
            R.mipmap.click_check_times_9
    };

    // 图片缓存的key。重新生成uuid后，原图片缓存会失效
    private String uuid;

    /**
     * Starts with no selection and a fresh uuid with its dashes removed; the edit and right-icon
     * listeners stay null until their setters are called.
     */
    public ChildStoryGroupAdapter(Context context, ChildScene scene, List<IconGroup> groups, int currentPosition,
                                  OnIconGroupClickListener clickListener, OnEditModeListener longClickListener) {
        this.context = context;
        this.groups = groups;
        this.scene = scene;
        this.clickListener = clickListener;
        this.currentPosition = currentPosition;
        this.longClickListener = longClickListener;
        selectedStates = new SparseBooleanArray();
        this.uuid = UuidUtils.randomUuid().replace("-", "");
    }

    /**
     * Does not redraw; the new scene only shows on the next bind or notify.
     */
    public void setScene(ChildScene scene) {
        this.scene = scene;
    }

    /**
     * Sets editMode and viewMode together without redrawing or clearing selection, so the caller
     * must refresh the list.
     */
    public void setViewMode(boolean mode) {
        this.editMode = mode;
        this.viewMode = mode;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean mode) {
        // Leaving edit mode drops every selection before the full redraw, so no stale masks remain
        // when edit mode is entered again.
        this.editMode = mode;
        if (!mode) {
            LogUtils.log("退出元素编辑模式");
            clearSelection();   // 清空选择状态
        }
        // A full rebind is needed because each row's mask depends on editMode.
        notifyDataSetChanged();
    }

    /**
     * 设置点击查看模式
     *
     * @param mode 点击选择
     */
    public void setClickSelectMode(boolean mode) {
        // Does not redraw; it only changes how later taps in edit mode are handled.
        this.clickSelectMode = mode;
    }

    /**
     * 答案选择模式
     * 只能选择正确答案的icon，实现事件回调给调用区
     */
    public void setAnswerSelectMode(boolean mode) {
        // Read first in the tap handler, ahead of every other mode, and it also blocks long press.
        this.answerSelectMode = mode;
    }

    public void setEditListener(OnIconGroupEditListener listener) {
        this.editListener = listener;
    }

    public void setRightIconListener(OnRightIconListener listener) {
        this.rightIconListener = listener;
    }

    /**
     * Redraws all rows because the order label is drawn per RightIcon slot during bind.
     */
    public void setShowOrder(boolean mode) {
        this.showOrder = mode;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        // No redraw here; the caller must notify for the current-row mask to move.
        this.currentPosition = position;
    }

    /**
     * 设置可选择模式
     */
    public void setSelectableMode(boolean mode) {
        // Turning this on also turns editMode on, so masks follow selectedStates on the next bind;
        // it does not redraw by itself.
        this.editMode = mode;
        this.selectableMode = mode;
    }

    @Override
    public void addData(List<IconGroup> groups) {
        // Null or empty input is ignored; if release cleared the list, a new one is created before
        // appending.
        if (null != groups && groups.size() > 0) {
            if (null == this.groups) {
                this.groups = new ArrayList<IconGroup>();
            }
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<IconGroup> groups) {
        // Accepts null; getItemCount then reports only the background row.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public List<IconGroup> getData() {
        return groups;
    }

    @Override
    public int getItemCount() {
        // One extra row for the background: 3 groups give 4 rows, and a null list still gives 1.
        if (null != groups)
            return groups.size() + 1;
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0; position 2 with a 4-icon group is type 4, which onCreateViewHolder
        // maps to ITEM_LAYOUTS[3].
        return position == 0 ? 0 : groups.get(position - 1).getIcons().size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when its group is moved.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed here so the holder cast matches the holder that
        // onCreateViewHolder made for that type.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // 背景图项
            final BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
            // Stays empty when the scene has no background or its source path is empty, and Glide
            // is still called with it.
            String path = "";
            if (null != scene.getBackground() && !TextUtils.isEmpty(scene.getBackground().getSrcPath())) {
                path = scene.getBackground().getSrcPath();
            }
            // 用uuid作为签名来区分主图的图片缓存
            Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(new ObjectKey(uuid)).into(viewHolder.thumb);

            // 显示辅助图标
            if (scene.getAssistIcon() != null) {
                // The assist image comes from a local file path when it is local, otherwise from
                // the URL that ThemeDataAdapter builds from element type and key.
                viewHolder.auxIcon.setVisibility(View.VISIBLE);
                if (scene.getAssistIcon().isLocal()) {
                    Glide.with(context).load(scene.getAssistIcon().getSrcPath()).into(viewHolder.auxIcon);
                } else {
                    String url = ThemeDataAdapter.getImageUrl(scene.getAssistIcon().getElementType(), scene.getAssistIcon().getIconKey());
                    Glide.with(context).load(url).into(viewHolder.auxIcon);
                }
            } else {
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not an
                // assist icon exists.
                viewHolder.auxIcon.setVisibility(View.INVISIBLE);
            }

            // 有句子时显示语音标志
            viewHolder.voiceSign.setVisibility(scene.getSentence() != null ? View.VISIBLE : View.INVISIBLE);
            // 编辑状态时，隐藏Mask
            // Mask只是用来标识当前选中的行的图片
            viewHolder.mask.setVisibility(!editMode && currentPosition == position ? View.VISIBLE : View.INVISIBLE);
            // Outside edit mode, tapping the background reports a null group at position 0, and
            // only when it is not already current.
            viewHolder.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!editMode) {
                        // 如果点击事件不是当前选中图片，则回调
                        if (currentPosition != position && null != clickListener)
                            clickListener.onIconGroupClick(null, position);
                    } else {
                        ToastUtils.showShortToast(context, "主图不能编辑");
                    }
                }
            });
        } else {
            // Row positions are one ahead of list indexes because the background row comes first.
            final IconGroup iconGroup = groups.get(position - 1);
            final IconGroupViewHolder groupHolder = (IconGroupViewHolder) holder;
            // The slot count comes from the holder, which was built from the layout matching this
            // group's icon count, so slot i shows icon i.
            final int iconSize = groupHolder.itemHolders.size();
            boolean voice = false;
            boolean video = false;
            // A group of several icons shows the voice sign for the group's own voice; a
            // single-icon group uses its icon's voice instead.
            if (iconGroup.getIcons().size() > 1) {
                if (null != iconGroup.getVoice()) {//组的播放音频
                    voice = true;
                }
            } else if (iconGroup.getIcons().size() == 1) {
                Icon icon = iconGroup.getIcons().get(0);//单个Icon时，使用它自身的音频
                if (null != icon && icon.getVoice() != null) {
                    voice = true;
                }
                // The click-count badge is hidden first and shown again below only for a single
                // CheckIcon.
                groupHolder.clickTimes.setVisibility(View.GONE);
                // A video icon picks the play sign with the voice mark when the icon also has a
                // voice.
                if (icon.getIconType().equals(IconType.VideoIcon)) {//是video icon
                    video = true;
                    if (voice) {
                        groupHolder.videoSign.setBackgroundResource(R.drawable.list_icon_play_video_voice);
                    } else {
                        groupHolder.videoSign.setBackgroundResource(R.drawable.list_icon_play_video);
                    }
                } else {
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        // Limitless uses slot 0; any other setting looks up its badge by numeric
                        // value.
                        if (icon.getClickCheckTimes().equals(ClickCheckTimes.CHECK_TIMES_LIMITLESS)) {
                            groupHolder.clickTimes.setBackgroundResource(clickCheckTimesIcons[0]);
                        } else {
                            groupHolder.clickTimes.setBackgroundResource(clickCheckTimesIcons[ClickCheckTimes.getValue(icon.getClickCheckTimes())]);
                        }
                        groupHolder.clickTimes.setVisibility(View.VISIBLE);
                    }
                }
            }
            // GONE here, unlike the background row, so the signs take no space when absent.
            groupHolder.voiceSign.setVisibility(voice ? View.VISIBLE : View.GONE);
            groupHolder.videoSign.setVisibility(video ? View.VISIBLE : View.GONE);
            // 非编辑状态时Mask标识当前组，编辑状态时标识选中的组
            if (!editMode) {
                // Outside edit mode the mask marks the current group; in edit mode it marks each
                // selected group.
                if (currentPosition == position) {
                    groupHolder.mask.setVisibility(View.VISIBLE);
                    groupHolder.mask.setBackgroundResource(R.drawable.icon_group_edit_selected);
                } else {
                    groupHolder.mask.setVisibility(View.GONE);
                }
            } else {
                // In edit mode currentPosition is ignored and only selectedStates decides the
                // mask.
                if (isPositionSelected(position)) {
                    groupHolder.mask.setVisibility(View.VISIBLE);
                    // 查看模式使用不同的Mask
                    if (viewMode) {
                        groupHolder.mask.setBackgroundResource(R.drawable.circular_box_red_line_40);
                    } else {
                        groupHolder.mask.setBackgroundResource(R.drawable.icon_group_edit_selected);
                    }
                } else {
                    groupHolder.mask.setVisibility(View.GONE);
                }
            }

            // Each slot is fully reset or reset per branch below because holders are reused for
            // other groups with the same icon count.
            for (int i = 0; i < iconSize; i++) {
                final Icon icon = iconGroup.getIcons().get(i);
                IconItemViews itemViews = groupHolder.itemHolders.get(i);
                // These types carry the replacement flag; selected means a video replacement,
                // activated means another replacement image, and both false means none is set.
                if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                        || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.RightIcon)
                        || icon.getIconType().equals(IconType.ErrorIcon) || icon.getIconType().equals(IconType.CheckIcon)
                        || icon.getIconType().equals(IconType.TipsIcon) || icon.getIconType().equals(IconType.AsrContentIcon)
                        || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    itemViews.replacementFlag.setVisibility(View.VISIBLE);
                    //给Icon设置是否需要替换，是否有替换图片
                    if (icon.getReplacementImage() != null && !TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                        if (icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                            itemViews.replacementFlag.setActivated(false);
                            itemViews.replacementFlag.setSelected(true);
                        } else {
                            itemViews.replacementFlag.setSelected(false);
                            itemViews.replacementFlag.setActivated(true);
                        }
                    } else {//没有合成图片
                        itemViews.replacementFlag.setSelected(false);
                        itemViews.replacementFlag.setActivated(false);
                    }
                } else {
                    itemViews.replacementFlag.setVisibility(View.INVISIBLE);
                }
                // 重置配图
                itemViews.auxView.setImageDrawable(null);
                // Cleared before each bind so a reused slot never keeps the previous group's
                // assist image.
                itemViews.auxView.setVisibility(View.INVISIBLE);
                // Abstract icons load from the theme URL and cache only the decoded resource on
                // disk; their aux view is shown even with no assist icon, leaving it empty.
                if (icon.isAbsIcon()) {
                    Glide.with(context).load(ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(itemViews.thumb);
                    // 在抽象图之上显示附加图片
                    itemViews.auxView.setVisibility(View.VISIBLE);
                    if (icon.getAssistIcon() != null) {
                        if (icon.getAssistIcon().isLocal()) {
                            Glide.with(context).load(icon.getAssistIcon().getSrcPath()).into(itemViews.auxView);
                        } else {
                            String url = ThemeDataAdapter.getImageUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey());
                            Glide.with(context).load(url).into(itemViews.auxView);
                        }
                    }
                } else {
                    // The replacement image wins over the icon's own source when one is set.
                    String path;
                    //合成图要用于显示
                    if (icon.getReplacementImage() == null) {
                        path = icon.getSrcPath();
                    } else {
                        path = icon.getReplacementImage().getSrcPath();
                    }
                    // Memory cache is skipped, so each bind reloads from disk cache or source and
                    // a file rewritten at the same path shows its new content.
                    Glide.with(context).load(path).skipMemoryCache(true).into(itemViews.thumb);

                    // 只对指定类型的Icon显示配图
                    if (icon.getIconType().equals(IconType.ShotIcon) || icon.getIconType().equals(IconType.InlayImageIcon) ||
                            icon.getIconType().equals(IconType.ExAbstractIcon) || icon.getIconType().equals(IconType.VideoIcon) ||
                            icon.getIconType().equals(IconType.AsrContentIcon)) {
                        // Only these types get an assist image slot; for other types it stays
                        // hidden from the reset above.
                        itemViews.auxView.setVisibility(View.VISIBLE);
                        if (icon.getAssistIcon() != null) {
                            if (icon.getAssistIcon().isLocal()) {
                                Glide.with(context).load(icon.getAssistIcon().getSrcPath()).into(itemViews.auxView);
                            } else {
                                String url = ThemeDataAdapter.getImageUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey());
                                Glide.with(context).load(url).into(itemViews.auxView);
                            }
                        }
                    }
                    // RightIcon shows the right-answer badge, and its order number only while
                    // showOrder is on.
                    if (icon.getIconType().equals(IconType.RightIcon)) {
                        RectIcon rectIcon = icon.getRectIcon();
                        itemViews.rightIcon.setVisibility(View.VISIBLE);
                        itemViews.rightIcon.setBackgroundResource(R.drawable.icon_for_right_icon);
                        if (showOrder) {
                            itemViews.rightOrderLayout.setVisibility(View.VISIBLE);
                            // The RectIcon is read only in this branch; the empty string turns the
                            // order int into text.
                            itemViews.rightOrderText.setText(rectIcon.getOrder() + "");
                        } else {
                            itemViews.rightOrderLayout.setVisibility(View.GONE);
                        }

                        //右对号的类型，点触型还是框触型
                        if (icon.getClickViewType().equals(ClickViewType.FRAME)) {
                            // FRAME and SPOT each show their own marker; any other click view type
                            // hides both.
                            itemViews.frameTypeIcon.setVisibility(View.VISIBLE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        } else if (icon.getClickViewType().equals(ClickViewType.SPOT)) {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.VISIBLE);
                        } else {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        }
                    } else if (icon.getIconType().equals(IconType.ErrorIcon)) {//错误对号处理
                        // ErrorIcon gets the error badge and never an order number.
                        itemViews.rightOrderLayout.setVisibility(View.GONE);
                        itemViews.rightIcon.setVisibility(View.VISIBLE);
                        itemViews.rightIcon.setBackgroundResource(R.drawable.icon_for_error_icon);
                        //错误选择类型，点触型还是框触型，在icon上显示错误选择的类型
                        if (icon.getClickViewType().equals(ClickViewType.FRAME)) {
                            itemViews.frameTypeIcon.setVisibility(View.VISIBLE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        } else if (icon.getClickViewType().equals(ClickViewType.SPOT)) {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.VISIBLE);
                        } else {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        }
                    } else if (icon.getIconType().equals(IconType.CheckIcon)) {//点看对号处理
                        // CheckIcon gets the check badge, with the same frame or spot marker
                        // rules.
                        itemViews.rightOrderLayout.setVisibility(View.GONE);
                        itemViews.rightIcon.setVisibility(View.VISIBLE);
                        itemViews.rightIcon.setBackgroundResource(R.drawable.icon_for_check_icon);
                        if (icon.getClickViewType().equals(ClickViewType.FRAME)) {
                            itemViews.frameTypeIcon.setVisibility(View.VISIBLE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        } else if (icon.getClickViewType().equals(ClickViewType.SPOT)) {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.VISIBLE);
                        } else {
                            itemViews.frameTypeIcon.setVisibility(View.GONE);
                            itemViews.pointTypeIcon.setVisibility(View.GONE);
                        }
                    } else {
                        // All other non-abstract types hide every badge and marker so a reused
                        // slot shows none.
                        itemViews.rightIcon.setVisibility(View.GONE);
                        itemViews.rightOrderLayout.setVisibility(View.GONE);
                        itemViews.frameTypeIcon.setVisibility(View.GONE);
                        itemViews.pointTypeIcon.setVisibility(View.GONE);
                    }

                    //显示该icon上的小结的ICON，显示图片或者显示数字
                    if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {//对号或者点看要显示提示的图片
                        // Tip images only apply to RightIcon, CheckIcon and ErrorIcon; a missing
                        // tips object or bean hides both tip views.
                        if (null == icon.getClickTips()) {
                            itemViews.tipIcon.setVisibility(View.GONE);
                            itemViews.tipText.setVisibility(View.GONE);
                        } else {
                            SceneClickTips.TipsBean tipsBean = icon.getClickTips().getTipsBean();
                            if (tipsBean == null) {
                                itemViews.tipIcon.setVisibility(View.GONE);
                                itemViews.tipText.setVisibility(View.GONE);
                            } else {
                            // The tip image is looked up by name as a field of R.drawable. If the
                            // name has no matching field, the exception is swallowed, and the tip
                            // views are hidden.
                            Class drawable = R.drawable.class;
                            Field field = null;
                            int r_id = 0;
                            try {
                                field = drawable.getField(tipsBean.getResSmallIcon());
                                // The drawable ids are static fields, so the object passed to
                                // getInt is ignored and the id is read from the class.
                                r_id = field.getInt(field.getName());
                                itemViews.tipIcon.setVisibility(View.VISIBLE);
                                itemViews.tipIcon.setImageResource(r_id);
                                // Only CheckIcon also shows a count next to the tip image, the
                                // infinity sign when limitless, else the number from
                                // IconTipsTimes.getValue.
                                if (icon.getIconType().equals(IconType.CheckIcon)) {
                                    itemViews.tipText.setVisibility(View.VISIBLE);
                                    if (icon.getIconTipsTimes().equals(IconTipsTimes.TIPS_TIMES_LIMITLESS)) {
                                        itemViews.tipText.setText(("∞"));
                                    } else {
                                        itemViews.tipText.setText(String.valueOf(IconTipsTimes.getValue(icon.getIconTipsTimes())));
                                    }
                                }
                            } catch (Exception e) {
                                // Also reached when getResSmallIcon names no drawable field, so an
                                // unknown name just hides the tip.
                                itemViews.tipIcon.setVisibility(View.GONE);
                                itemViews.tipText.setVisibility(View.GONE);
                            }
                            }

                        }
                    } else {
                        itemViews.tipIcon.setVisibility(View.GONE);
                        itemViews.tipText.setVisibility(View.GONE);
                    }
                }
                // 组中的图片元素监听事件
                itemViews.thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 答案选择模式
                        if (answerSelectMode) {
                            // Tap handling runs in fixed order: answer selection first, then the
                            // normal non-edit callback, then within edit mode click-select,
                            // selectable, view and plain selection; the first mode that applies
                            // decides.
                            if (icon.getIconType().equals(IconType.RightIcon)) {
                                if (rightIconListener != null) {
                                    // The whole group is passed, not the tapped icon, so a
                                    // RightIcon tap selects the group it sits in.
                                    rightIconListener.onRightIconSelected(iconGroup);
                                }
                            } else {
                                ToastUtils.showShortToast(context, "只能选择正确答案Icon");
                            }
                        } else {
                            // 非答案选择模式
                            if (!editMode) {
                                // 如果点击事件不是当前选中图片，则回调
                                if (currentPosition != position && null != clickListener) {
                                    // Tapping the row that is already current does nothing, so the
                                    // listener only hears of changes.
                                    clickListener.onIconGroupClick(iconGroup, position);
                                }
                            } else {
                                if (clickSelectMode) {
                                    // 可选择模式：点击选择查看状态
                                    if (!hasAnswerIcon(iconGroup)) {
                                        ToastUtils.showShortToast(context, "只能选择点击型Icon");
                                        return;
                                    }
                                    // Toggles the row and redraws just that row so its mask
                                    // matches the new state.
                                    selectedStates.put(position, !isPositionSelected(position));
                                    notifyItemChanged(position);
                                } else {
                                    if (selectableMode) {
                                        // 可选择模式
                                        if (!icon.getIconType().equals(IconType.CheckIcon) && !icon.getIconType().equals(IconType.RightIcon) && !icon.getIconType().equals(IconType.ErrorIcon)) {
                                            ToastUtils.showShortToast(context, "只能选择点击型Icon");
                                            return;
                                        }
                                        selectedStates.put(position, !isPositionSelected(position));
                                        notifyItemChanged(position);
                                    } else {
                                        // 编辑模式
                                        if (viewMode) {
                                            // 只能选择点看Icon
                                            if (icon.getIconType().equals(IconType.CheckIcon)) {
                                                // View mode accepts only CheckIcon taps; other types
                                                // only show a toast.
                                                selectedStates.put(position, !isPositionSelected(position));
                                                notifyItemChanged(position);
                                            } else {
                                                ToastUtils.showShortToast(context, "只能选择点看型Icon");
                                            }
                                        } else {
                                            // Plain edit mode lets any icon toggle its row.
                                            selectedStates.put(position, !isPositionSelected(position));
                                            notifyItemChanged(position);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // 图片元素增加长按事件
                itemViews.thumb.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // 选择模式下，不响应长按事件
                        if (selectableMode || answerSelectMode || viewMode || editListener == null || position < 1)
                            return false;
                        if (!editMode) {
                            LogUtils.log("进入元素编辑模式");
                            // Entering edit mode redraws all rows, so masks switch from marking
                            // the current row to marking selections.
                            setEditMode(true);
                            longClickListener.onEnterEditMode(iconGroup, position);
                        } else {
                            // Already in edit mode, the holder is passed so the listener can act
                            // on the pressed row's views.
                            editListener.onGroupEditAction(position, iconGroup, groupHolder);
                        }
                        // Returning true consumes the long press so the tap handler does not also
                        // run.
                        return true;
                    }
                });
            }
        }

    }

    /**
     * Drops the rows and listeners when the editor screen is destroyed.
     */
    public void release() {
        // With the list gone getItemCount reports only the background row; scene, selections and
        // uuid are kept, and addData can start a new list.
        groups = null;
        clickListener = null;
        longClickListener = null;
        editListener = null;
        rightIconListener = null;
    }

    /**
     * 清空选择状态
     */
    public void clearSelection() {
        // No redraw here; setEditMode redraws right after calling it.
        selectedStates.clear();
    }

    /**
     * 重新生成图片缓存key
     */
    public void regenerateUuid() {
        // A new signature makes Glide treat the background image as uncached, and the full redraw
        // reloads it even though its path is unchanged.
        this.uuid = UuidUtils.randomUuid().replace("-", "");
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // Type 0 is always the background row; every other type is an icon count.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_background, null);
            return new BackgroundViewHolder(view);
        } else {
            // Type 4 inflates ITEM_LAYOUTS[3], the layout with four icon slots.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(ITEM_LAYOUTS[viewType - 1], null);
            return new IconGroupViewHolder(view);
        }
    }

    /**
     * SparseBooleanArray returns false for keys never stored, so positions that were never tapped
     * read as unselected.
     */
    private boolean isPositionSelected(int position) {
        Boolean isSelected = selectedStates.get(position);
        return isSelected != null && isSelected;
    }

    /**
     * 是否含有答案Icon
     */
    private boolean hasAnswerIcon(IconGroup group) {
        // Returns at the first CheckIcon, RightIcon or ErrorIcon; an empty group returns false.
        for (Icon icon : group.getIcons()) {
            if (icon.getIconType() == IconType.CheckIcon ||
                    icon.getIconType() == IconType.RightIcon ||
                    icon.getIconType() == IconType.ErrorIcon) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each selected position back to its group in ascending order: positions 1 and 3 give
     * groups[0] and groups[2].
     */
    public List<IconGroup> getSelectedGroups() {
        List<IconGroup> selectedGroups = new ArrayList<IconGroup>();
        // 取选择集位置
        List<Integer> positions = getSelectedPositions();
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            // Skips positions past the end of the list, such as ones left over after groups were
            // removed.
            if (position < (groups.size() + 1)) {
                selectedGroups.add(groups.get(position - 1));
            }
        }
        return selectedGroups;
    }

    /**
     * 获取选择的位置集合，并按照从小到大排列
     */
    public List<Integer> getSelectedPositions() {
        // Keys whose value is false were unselected by a second tap and are left out.
        List<Integer> positions = new ArrayList();
        for (int index = 0; index < selectedStates.size(); index++) {
            int key = selectedStates.keyAt(index);
            boolean selected = selectedStates.valueAt(index);
            if (selected) {
                positions.add(key);
            }
        }
        // Subtraction cannot overflow here because positions are small non-negative ints.
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return (o1 - o2);
            }
        });
        return positions;
    }

    /**
     * 获取当前选择的位置
     *
     * @return 当前选择的位置
     */
    public int getCurrentPosition() {
        // Adapter position of the current row, with 0 meaning the background.
        return currentPosition;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Swaps the two groups at list indexes one below the positions, so moving row 2 to row 3 swaps
     * groups[1] and groups[2].
     */
    public void moveGroup(int originPosition, int targetPosition) {
        Collections.swap(groups, originPosition - 1, targetPosition - 1);
        // The current marker follows its group: with current at 2, moving 2 to 3 makes current 3,
        // and moving 3 to 2 also makes it 3.
        if (currentPosition == originPosition) {
            currentPosition = targetPosition;
        } else if (currentPosition == targetPosition) {
            currentPosition = originPosition;
        }
        notifyItemMoved(originPosition, targetPosition);
    }

    /**
     * Icon组项
     */
    private static class IconItemViews {
        /**
         * Views of one icon slot inside a group row; there is one per child of the row's
         * container.
         */
        private ImageView thumb;
        private ImageView auxView;
        private ImageView rightIcon;    // 右对号框
        private ImageView tipIcon;
        private RelativeLayout rightOrderLayout;    // 右对号框的序号布局
        private TextView rightOrderText;    // 右对号框的序号
        private TextView tipText;
        private ImageView frameTypeIcon;   //框触类型的icon
        private ImageView pointTypeIcon;   //点触类型的icon
        private View replacementFlag;   // 是否是替换图片的标志

        /**
         * Ids are looked up inside each slot's own child view, so every slot finds its own copy of
         * the same ids.
         */
        private IconItemViews(View itemView) {
            thumb = itemView.findViewById(R.id.iv_thumb);
            auxView = itemView.findViewById(R.id.iv_aux);
            replacementFlag = itemView.findViewById(R.id.v_replacement_image_flag);
            rightIcon = itemView.findViewById(R.id.iv_right_icon);
            tipIcon = itemView.findViewById(R.id.iv_tip_icon);
            rightOrderLayout = itemView.findViewById(R.id.rl_right_order);
            rightOrderText = itemView.findViewById(R.id.tv_right_order);
            tipText = itemView.findViewById(R.id.text_tip_icon);
            frameTypeIcon = itemView.findViewById(R.id.iv_type_frame);
            pointTypeIcon = itemView.findViewById(R.id.iv_type_point);
        }
    }

    /**
     * Background页
     */
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of row 0; mask marks the row as current outside edit mode.
         */
        private ImageView thumb;
        private View mask;
        private View voiceSign;
        private ImageView auxIcon;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            mask = itemView.findViewById(R.id.v_mask);
            voiceSign = itemView.findViewById(R.id.v_voice_sign);
            auxIcon = itemView.findViewById(R.id.iv_aux);
        }
    }

    /**
     * IconGroup页
     */
    public static class IconGroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views shared by a group row; the per-slot views are in itemHolders, in container child
         * order.
         */
        private View voiceSign;
        private View videoSign;
        private View clickTimes;
        private View mask;
        private List<IconItemViews> itemHolders;

        public IconGroupViewHolder(View itemView) {
            super(itemView);
            voiceSign = itemView.findViewById(R.id.v_voice_sign);
            videoSign = itemView.findViewById(R.id.v_video_sign);
            clickTimes = itemView.findViewById(R.id.v_click_times);
            mask = itemView.findViewById(R.id.v_mask);
            ViewGroup container = itemView.findViewById(R.id.container);
            // 加入iconItem
            itemHolders = new ArrayList();
            // Slots beyond the eight layouts' maximum are ignored, so a container with more
            // children still gets at most eight slot holders.
            int count = container.getChildCount();
            if (count > ITEM_LAYOUTS.length) {
                count = ITEM_LAYOUTS.length;
            }
            // 增加itemHolder
            for (int i = 0; i < count; i++) {
                // Slot i wraps container child i, matching icon i of the bound group.
                itemHolders.add(new IconItemViews(container.getChildAt(i)));
            }
        }
    }

    /**
     * ItemView点击事件
     */
    public interface OnIconGroupClickListener {

        /**
         * 选择IconGroup
         *
         * @param iconGroup 选择的IconGroup
         */
        void onIconGroupClick(IconGroup iconGroup, int position);
    }

    /**
     * Icon组长按监听
     */
    public interface OnEditModeListener {

        /**
         * 长按进入编辑模式
         *
         * @param iconGroup 长按的IconGroup
         * @param position  长按IconGroup的位置
         */
        void onEnterEditMode(IconGroup iconGroup, int position);
    }

    /**
     * IconGroup编辑监听
     */
    public interface OnIconGroupEditListener {

        /**
         * 组编辑完点击事件
         *
         * @param position   点击位置
         * @param iconGroup  点击的组
         * @param viewHolder 点击的View框
         */
        void onGroupEditAction(int position, IconGroup iconGroup, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Called with the group of a tapped RightIcon when answer selection mode is on.
     */
    public interface OnRightIconListener {
        /**
         * 对号Icon点击
         */
        void onRightIconSelected(IconGroup iconGroup);
    }
}
