/*
 * Feeds a RecyclerView of a story's elements in an editor. Row 0 shows the story background, and
 * each later row shows one IconGroup: either a child scene thumbnail or a set of icon slots whose
 * layout is picked by the icon count. getItemViewType picks the holder family, onCreateViewHolder
 * inflates it, and onBindViewHolder fills each slot with Glide images, badges and a selection mask
 * and wires its taps. Two selection states coexist: selectedPosition highlights one row while
 * editMode is off, and selectedItems holds the rows toggled while it is on. A first long press
 * turns edit mode on. Adapter positions are list indexes plus one throughout, because of the
 * background row.
 */
package com.telritra.android.maker.adpater;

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
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CompleteStatusEnum;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.ItemType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends BaseAdapter but overrides addData, setData, getItemCount and getItemViewType, so the
 * rows drawn are always those in this class's own iconGroups list.
 */
public class ElementsGroupAdapter extends BaseAdapter<IconGroup, RecyclerView.ViewHolder> {
    /**
     * Layouts for icon group rows. onCreateViewHolder indexes them by icon count minus one, so a
     * group of three icons is inflated from the third entry. Child scene rows always use the first
     * entry. The array length also caps how many slots a view holder reads from its container.
     */
    public static final int[] ITEM_GROUP_LAYOUTS = {
            R.layout.item_edit_icon_group_1,
            R.layout.item_edit_icon_group_2,
            R.layout.item_edit_icon_group_3,
            R.layout.item_edit_icon_group_4,
            R.layout.item_edit_icon_group_5,
            R.layout.item_edit_icon_group_6,
            R.layout.item_edit_icon_group_7,
            R.layout.item_edit_icon_group_8,
    };

    /**
     * Badges for a single CheckIcon's click limit. Entry 0 is the limitless badge, and entries 1
     * to 9 are indexed directly by ClickCheckTimes.getValue, so that value must stay within 1 to 9
     * or the lookup throws.
     */
    private static final int[] CHECK_TIMES_ICONS = {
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

    /**
     * Decides the background image and voice badge of row 0. setStory replaces it without a
     * redraw.
     */
    private Story story;
    private Context context;
    /**
     * Rows after position 0: list index i is drawn at adapter position i + 1. It is null after
     * release, and then only the background row is counted.
     */
    private List<IconGroup> iconGroups;
    private OnIconClickListener iconClickListener;
    /**
     * Adapter position highlighted while edit mode is off; 0 is the background row. Click handlers
     * compare against it when the tap happens, and swapIconGroups moves it along with a dragged
     * row.
     */
    private int selectedPosition = 0;
    /**
     * When true, taps toggle rows in selectedItems instead of firing the click listeners, and the
     * mask shows the toggled rows instead of the single selected one.
     */
    private boolean editMode = false;
    /**
     * These two flags limit which icon types can be toggled while editing. Each setter also turns
     * editMode on or off along with its flag.
     */
    private boolean clickOnlyMode = false;
    private boolean lookOnlyMode = false;
    private OnIconGroupLongClickListener enterEditListener;
    private OnIconGroupSelectListener selectListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Edit-mode multi-selection keyed by adapter position. Toggling off stores false rather than
     * removing the key, so readers check the stored value as well as the key.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Glide signature for the background and child scene thumbnails. A new value changes their
     * cache key, so refreshRequestSignature forces those images to load again.
     */
    private String requestSignature;

    /**
     * Called on a tap on the background or an icon slot while not editing, and only when the
     * tapped row is not already the selected one. For the background the group argument is null.
     */
    public interface OnIconClickListener {
        void onIconClick(IconGroup iconGroup, int position);
    }

    /**
     * Called on a long press once edit mode is already on. It also receives the row's view holder.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, IconGroup iconGroup, RecyclerView.ViewHolder viewHolder);
    }


    /**
     * Called on a tap on a child scene row while not editing. The adapter then redraws all rows
     * itself.
     */
    public interface OnIconGroupSelectListener {
        void onIconGroupSelected(IconGroup iconGroup, int position);
    }

    /**
     * Called on the first long press on a row, right after the adapter has switched edit mode on.
     */
    public interface OnIconGroupLongClickListener {
        void onIconGroupLongClick(IconGroup iconGroup, int position);
    }

    /**
     * Stores the caller's list object itself, so the caller's later changes to it appear on the
     * next bind. The item long-click listener is not taken here and stays null until
     * setItemLongClickListener is called; until then every long-press handler returns false.
     */
    public ElementsGroupAdapter(Context context, Story story, List<IconGroup> iconGroups, int initSelectedPosition, OnIconClickListener iconClickListener, OnIconGroupLongClickListener enterEditListener, OnIconGroupSelectListener selectListener) {
        this.context = context;
        this.iconGroups = iconGroups;
        this.story = story;
        this.iconClickListener = iconClickListener;
        this.selectedPosition = initSelectedPosition;
        this.enterEditListener = enterEditListener;
        this.selectedItems = new SparseBooleanArray();
        this.selectListener = selectListener;
        requestSignature = UuidUtils.randomUuid().replace("-", "");
    }

    /**
     * Views of one icon slot, looked up inside one child of a row's container. A child scene row
     * uses its first slot only for the completion flag and the corner marker.
     */
    private static class IconItemHolder {
        private ImageView thumbView;
        private ImageView auxView;
        private ImageView rightIcon;
        private ImageView tipIcon;
        private ImageView positionOneIcon;
        private ImageView positionTwoIcon;
        private ImageView positionThreeIcon;
        private ImageView positionFourIcon;
        private RelativeLayout rightOrderLayout;
        private TextView tipText;
        private View replacementFlagView;
        private ImageView frameTypeIcon;
        private ImageView pointTypeIcon;

        private IconItemHolder(View itemHolderView) {
            thumbView = itemHolderView.findViewById(R.id.iv_thumb);
            auxView = itemHolderView.findViewById(R.id.iv_aux);
            replacementFlagView = itemHolderView.findViewById(R.id.v_replacement_image_flag);
            rightIcon = itemHolderView.findViewById(R.id.iv_right_icon);
            tipIcon = itemHolderView.findViewById(R.id.iv_tip_icon);
            positionOneIcon = itemHolderView.findViewById(R.id.iv_four_corners_icon_position_one);
            positionTwoIcon = itemHolderView.findViewById(R.id.iv_four_corners_icon_position_two);
            positionThreeIcon = itemHolderView.findViewById(R.id.iv_four_corners_icon_position_three);
            positionFourIcon = itemHolderView.findViewById(R.id.iv_four_corners_icon_position_four);
            rightOrderLayout = itemHolderView.findViewById(R.id.rl_right_order);
            TextView rightOrderText = itemHolderView.findViewById(R.id.tv_right_order);
            tipText = itemHolderView.findViewById(R.id.text_tip_icon);
            frameTypeIcon = itemHolderView.findViewById(R.id.iv_type_frame);
            pointTypeIcon = itemHolderView.findViewById(R.id.iv_type_point);
        }
    }

    /**
     * Makes the view visible and sets the drawable as its background. It is used to show the one
     * corner marker a child scene needs.
     */
    private void showWithBackground(View view, int resource) {
        view.setVisibility(View.VISIBLE);
        view.setBackgroundResource(resource);
    }

    /**
     * Only views that are currently VISIBLE are set to GONE; an INVISIBLE view stays INVISIBLE and
     * keeps its space.
     */
    private void hideViews(View... views) {
        for (View v : views) {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs before every slot bind because holders are reused: a corner marker shown for one child
     * scene would otherwise stay on whatever row next reuses that holder.
     */
    private void hideAllOverlays(IconItemHolder holder) {
        hideViews(holder.positionOneIcon, holder.positionTwoIcon, holder.positionThreeIcon, holder.positionFourIcon);
    }

    /**
     * SparseBooleanArray.get returns false for a key that was never stored, so a position never
     * toggled counts as unselected. The boxing only wraps that primitive.
     */
    private boolean isItemSelected(int position) {
        Boolean selected = selectedItems.get(position);
        return selected != null && selected;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Turns edit mode on together with the click-only limit, or turns both off. It neither clears
     * the selection nor redraws, so rows show the change only when next bound. setEditMode, by
     * contrast, clears the selection on exit and redraws.
     */
    public void setClickOnlyMode(boolean clickOnlyMode) {
        this.editMode = clickOnlyMode;
        this.clickOnlyMode = clickOnlyMode;
    }

    @Override
    public void addData(List<IconGroup> iconGroups) {
        // Null or empty input is ignored with no redraw. Otherwise the rows are appended, and a
        // new list is created first if release or setData(null) left the field null.
        if (iconGroups != null && iconGroups.size() > 0) {
            if (this.iconGroups == null) {
                this.iconGroups = new ArrayList<>();
            }
            this.iconGroups.addAll(iconGroups);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<IconGroup> iconGroups) {
        // Replaces the list object and redraws; null leaves only the background row. selectedItems
        // and selectedPosition are left as they are.
        this.iconGroups = iconGroups;
        notifyDataSetChanged();
    }

    // Position 0 is the story background; the icon groups follow it.
    @Override
    public int getItemCount() {
        // With three groups the count is 4. A null list still yields 1, so the background row is
        // always shown.
        return iconGroups != null ? iconGroups.size() + 1 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0 = background, -1 = child scene, otherwise the number of icons in the group.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (iconGroups.get(position - 1).getItemType().equals(ItemType.ASRChildScene)
                || iconGroups.get(position - 1).getItemType().equals(ItemType.ClickChildScene)
                || iconGroups.get(position - 1).getItemType().equals(ItemType.UploadChildScene)
                || iconGroups.get(position - 1).getItemType().equals(ItemType.DrawChildScene)) {
            return -1;
        } else {
            // The icon count doubles as the view type, so holders are recycled only between groups
            // of the same size. For example, a group of four returns 4, and onCreateViewHolder
            // inflates the fourth layout for it.
            return iconGroups.get(position - 1).getIcons().size();
        }
    }

    /**
     * Drops the rows and listeners when the editor screen is destroyed.
     */
    public void release() {
        // Afterwards getItemCount reports only the background row. Handlers already bound find
        // null listeners: the tap handlers check for null and do nothing, and the long-press
        // handlers return false.
        iconGroups = null;
        iconClickListener = null;
        enterEditListener = null;
        selectListener = null;
        itemLongClickListener = null;
    }

    public void clearSelection() {
        // Empties the edit-mode selection without redrawing. setEditMode(false) calls it before
        // its own full redraw.
        selectedItems.clear();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The bind branches on the same view type that chose the holder, so each cast below
        // matches the holder built in onCreateViewHolder.
        int viewType = getItemViewType(position);
        LogUtils.logObjects("onBindViewHolder", "viewType----" + selectedPosition + "---" + position);
        if (viewType == 0) {
            final BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
            String url = "";
            if (story.getBackground() != null && !TextUtils.isEmpty(story.getBackground().getSrcPath())) {
                url = story.getBackground().getSrcPath();
            }
            // The request signature is part of the cache key, so after refreshRequestSignature the
            // background is fetched again instead of being served from Glide's disk cache.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new ObjectKey(requestSignature))
                    .into(holder.thumbView);
            // INVISIBLE rather than GONE keeps the badge's space, so row 0 has the same layout
            // with or without a sentence.
            holder.voiceSignView.setVisibility(story.getSentence() != null ? View.VISIBLE : View.INVISIBLE);
            // The background is highlighted only outside edit mode and only when it is the
            // selected row. It never joins the edit-mode multi-selection.
            holder.maskView.setVisibility((editMode || selectedPosition != position) ? View.INVISIBLE : View.VISIBLE);
            holder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode a tap reports a null group at position 0, and a repeat tap
                    // on the background while it is already selected is ignored. In edit mode a
                    // toast says the main image cannot be edited.
                    if (!editMode) {
                        if (selectedPosition != position && iconClickListener != null) {
                            iconClickListener.onIconClick(null, position);
                        }
                    } else {
                        ToastUtils.showShortToast(context, "主图不能编辑");
                    }
                }
            });

        } else if (-1 == viewType) {
            final IconGroup iconGroup = iconGroups.get(position - 1);
            final ChildSceneViewHolder childSceneViewHolder = (ChildSceneViewHolder) viewHolder;
            // Child scene rows are inflated from the single-slot layout, so the first slot carries
            // the completion flag and the corner marker.
            final IconItemHolder itemHolder = childSceneViewHolder.itemHolders.get(0);
            hideAllOverlays(itemHolder);
            String imgUrl = "";
            // ASR and click child scenes show a completion flag and a corner marker in their own
            // icon. Upload and draw scenes show only the completion flag.
            if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                if (iconGroup.getAsrChildScene() != null && !TextUtils.isEmpty(iconGroup.getAsrChildScene().getBackground().getSrcPath())) {
                    imgUrl = iconGroup.getAsrChildScene().getBackground().getSrcPath();
                }
                ChildScene childScene = iconGroup.getAsrChildScene();
                // The flag is activated for every status other than NOT_COMPLETE, so its drawable
                // state tells finished scenes from unfinished ones.
                if (childScene.getCompleteStatus().equals(CompleteStatusEnum.NOT_COMPLETE)) {
                    itemHolder.replacementFlagView.setActivated(false);
                } else {
                    itemHolder.replacementFlagView.setActivated(true);
                }
                int resourceId = R.mipmap.asr_position_icon;
                // Only the corner named by getFourCornersType is shown. Any other value leaves all
                // four hidden, because hideAllOverlays ran above.
                switch (childScene.getFourCornersType()) {
                    case POSITION_ONE: {
                        showWithBackground(itemHolder.positionOneIcon, resourceId);
                        break;
                    }
                    case POSITION_TWO: {
                        showWithBackground(itemHolder.positionTwoIcon, resourceId);
                        break;
                    }
                    case POSITION_THREE: {
                        showWithBackground(itemHolder.positionThreeIcon, resourceId);
                        break;
                    }
                    case POSITION_FOUR: {
                        showWithBackground(itemHolder.positionFourIcon, resourceId);
                        break;
                    }
                }
                itemHolder.tipIcon.setVisibility(View.GONE);
                itemHolder.tipText.setVisibility(View.GONE);
            } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                if (iconGroup.getClickChildScene() != null && !TextUtils.isEmpty(iconGroup.getClickChildScene().getBackground().getSrcPath())) {
                    imgUrl = iconGroup.getClickChildScene().getBackground().getSrcPath();
                }
                ChildScene childScene = iconGroup.getClickChildScene();
                if (childScene.getCompleteStatus().equals(CompleteStatusEnum.NOT_COMPLETE)) {
                    itemHolder.replacementFlagView.setActivated(false);
                } else {
                    itemHolder.replacementFlagView.setActivated(true);
                }
                int resourceId = R.mipmap.click_position_icon;
                switch (childScene.getFourCornersType()) {
                    case POSITION_ONE: {
                        showWithBackground(itemHolder.positionOneIcon, resourceId);
                        break;
                    }
                    case POSITION_TWO: {
                        showWithBackground(itemHolder.positionTwoIcon, resourceId);
                        break;
                    }
                    case POSITION_THREE: {
                        showWithBackground(itemHolder.positionThreeIcon, resourceId);
                        break;
                    }
                    case POSITION_FOUR: {
                        showWithBackground(itemHolder.positionFourIcon, resourceId);
                        break;
                    }
                }
                itemHolder.tipIcon.setVisibility(View.GONE);
                itemHolder.tipText.setVisibility(View.GONE);
            } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
                if (iconGroup.getUploadChildScene() != null && !TextUtils.isEmpty(iconGroup.getUploadChildScene().getBackground().getSrcPath())) {
                    imgUrl = iconGroup.getUploadChildScene().getBackground().getSrcPath();
                }
                if (iconGroup.getUploadChildScene().getCompleteStatus().equals(CompleteStatusEnum.NOT_COMPLETE)) {
                    itemHolder.replacementFlagView.setActivated(false);
                } else {
                    itemHolder.replacementFlagView.setActivated(true);
                }
                itemHolder.tipIcon.setVisibility(View.GONE);
                itemHolder.tipText.setVisibility(View.GONE);
            } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                if (iconGroup.getDrawChildScene() != null && !TextUtils.isEmpty(iconGroup.getDrawChildScene().getBackground().getSrcPath())) {
                    imgUrl = iconGroup.getDrawChildScene().getBackground().getSrcPath();
                }
                if (iconGroup.getDrawChildScene().getCompleteStatus().equals(CompleteStatusEnum.NOT_COMPLETE)) {
                    itemHolder.replacementFlagView.setActivated(false);
                } else {
                    itemHolder.replacementFlagView.setActivated(true);
                }
                itemHolder.tipIcon.setVisibility(View.GONE);
                itemHolder.tipText.setVisibility(View.GONE);
            }

            // Loaded with the same signature as the background, so refreshRequestSignature also
            // reloads child scene thumbnails.
            Glide.with(context)
                    .load(imgUrl)
                    .centerCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .signature(new ObjectKey(requestSignature))
                    .into(childSceneViewHolder.thumbView);

            // Outside edit mode the mask marks only the single selected row. In edit mode it marks
            // every row toggled in selectedItems. Both cases use the same drawable.
            if (!editMode) {
                if (selectedPosition == position) {
                    childSceneViewHolder.maskView.setVisibility(View.VISIBLE);
                    childSceneViewHolder.maskView.setBackgroundResource(R.drawable.icon_group_edit_selected);
                } else {
                    childSceneViewHolder.maskView.setVisibility(View.GONE);
                }
            } else {
                boolean isSelected = isItemSelected(position);
                if (isSelected) {
                    childSceneViewHolder.maskView.setVisibility(View.VISIBLE);
                    childSceneViewHolder.maskView.setBackgroundResource(R.drawable.icon_group_edit_selected);
                } else {
                    childSceneViewHolder.maskView.setVisibility(View.GONE);
                }
            }
            childSceneViewHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a different child scene reports it to selectListener and redraws
                    // every row. selectedPosition itself is not changed here, so the highlight
                    // moves only once setSelectedPosition is called.
                    if (!editMode) {
                        if (selectedPosition != position && selectListener != null) {
                            selectListener.onIconGroupSelected(iconGroup, position);
                            notifyDataSetChanged();
                        }
                    } else {
                        // In click-only or look-only mode a child scene can never be selected.
                        // Otherwise the tap flips the stored value and redraws only this row: the
                        // first tap on position 5 stores true, and the second stores false.
                        if (clickOnlyMode) {
                            ToastUtils.showShortToast(context, "只能选择点击型Icon");
                        } else if (lookOnlyMode) {
                            ToastUtils.showShortToast(context, "只能选择点看型Icon");
                        } else {
                            selectedItems.put(position, !isItemSelected(position));
                            notifyItemChanged(position);
                        }

                    }
                }
            });
            childSceneViewHolder.thumbView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Requires an item long-click listener and a row other than the background.
                    // The first press sets edit mode to true, which redraws every row, and then
                    // tells enterEditListener. Later presses go to itemLongClickListener.
                    // Returning true consumes the press, so no tap follows it.
                    if (itemLongClickListener != null && position > 0) {
                        if (!editMode) {
                            LogUtils.log("进入元素编辑模式");
                            ElementsGroupAdapter.this.setEditMode(true);
                            enterEditListener.onIconGroupLongClick(iconGroup, position);
                        } else {
                            itemLongClickListener.onItemLongClick(position, iconGroup, childSceneViewHolder);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });

        } else {
            final IconGroup iconGroup = iconGroups.get(position - 1);
            final IconGroupViewHolder holder = (IconGroupViewHolder) viewHolder;

            // The voice badge depends on group size: a multi-icon group uses the group's own
            // voice, and a single icon uses that icon's voice.
            boolean hasVoice = false;
            boolean isVideo = false;
            if (iconGroup.getIcons().size() > 1) {
                hasVoice = iconGroup.getVoice() != null;
            } else if (iconGroup.getIcons().size() == 1) {
                Icon icon = iconGroup.getIcons().get(0);
                hasVoice = icon != null && icon.getVoice() != null;
                // The click-count badge is hidden first and shown again only for a single
                // CheckIcon. A limitless limit uses entry 0, and any other limit uses the entry at
                // ClickCheckTimes.getValue.
                holder.clickTimesView.setVisibility(View.GONE);
                // A single video icon gets the video badge, with the voice variant when that icon
                // has a voice.
                if (icon.getIconType().equals(IconType.VideoIcon)) {
                    isVideo = true;
                    if (hasVoice) {
                        holder.videoSignView.setBackgroundResource(R.drawable.list_icon_play_video_voice);
                    } else {
                        holder.videoSignView.setBackgroundResource(R.drawable.list_icon_play_video);
                    }
                } else {
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        holder.clickTimesView.setVisibility(View.VISIBLE);
                        if (icon.getClickCheckTimes().equals(ClickCheckTimes.CHECK_TIMES_LIMITLESS)) {
                            holder.clickTimesView.setBackgroundResource(CHECK_TIMES_ICONS[0]);
                        } else {
                            holder.clickTimesView.setBackgroundResource(CHECK_TIMES_ICONS[ClickCheckTimes.getValue(icon.getClickCheckTimes())]);
                        }
                    }
                }
            }
            holder.voiceSignView.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
            holder.videoSignView.setVisibility(isVideo ? View.VISIBLE : View.GONE);


            // Same mask rule as for child scenes, except that in look-only mode a selected group
            // is outlined with the red circular box instead.
            if (!editMode) {
                if (selectedPosition == position) {
                    holder.maskView.setVisibility(View.VISIBLE);
                    holder.maskView.setBackgroundResource(R.drawable.icon_group_edit_selected);
                } else {
                    holder.maskView.setVisibility(View.GONE);
                }
            } else {
                boolean isSelected = isItemSelected(position);
                if (isSelected) {
                    holder.maskView.setVisibility(View.VISIBLE);
                    if (lookOnlyMode) {
                        holder.maskView.setBackgroundResource(R.drawable.circular_box_red_line_40);
                    } else {
                        holder.maskView.setBackgroundResource(R.drawable.icon_group_edit_selected);
                    }
                } else {
                    holder.maskView.setVisibility(View.GONE);
                }
            }

            // The slot count comes from the inflated layout, at most eight, and slot i is bound to
            // icon i. This relies on each layout having one container child per icon, matching the
            // icon count that chose it.
            int holderCount = holder.itemHolders.size();
            for (int i = 0; i < holderCount; i++) {
                final Icon icon = iconGroup.getIcons().get(i);
                final IconItemHolder itemHolder = holder.itemHolders.get(i);
                hideAllOverlays(itemHolder);
                // For these icon types the flag shows the replacement state: selected for a video
                // replacement, activated for an image replacement, and neither when the
                // replacement is missing or has an empty path. Other types keep the flag INVISIBLE
                // so the slot layout does not shift.
                if (icon.getIconType().equals(IconType.InlayImageIcon)
                        || icon.getIconType().equals(IconType.ImageResponseIcon)
                        || icon.getIconType().equals(IconType.ReplacedShotIcon)
                        || icon.getIconType().equals(IconType.CheckIcon)
                        || icon.getIconType().equals(IconType.TipsIcon)
                        || icon.getIconType().equals(IconType.AsrContentIcon)
                        || icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    itemHolder.replacementFlagView.setVisibility(View.VISIBLE);
                    // The right badge, order label and frame or point markers are reset here
                    // because a reused slot may have shown them for another icon.
                    itemHolder.rightIcon.setBackground(null);
                    itemHolder.rightOrderLayout.setVisibility(View.GONE);
                    itemHolder.rightIcon.setVisibility(View.GONE);
                    itemHolder.frameTypeIcon.setVisibility(View.GONE);
                    itemHolder.pointTypeIcon.setVisibility(View.GONE);
                    if (icon.getReplacementImage() != null && !TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                        if (icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
                            itemHolder.replacementFlagView.setActivated(false);
                            itemHolder.replacementFlagView.setSelected(true);
                        } else {
                            itemHolder.replacementFlagView.setSelected(false);
                            itemHolder.replacementFlagView.setActivated(true);
                        }
                    } else {
                        itemHolder.replacementFlagView.setSelected(false);
                        itemHolder.replacementFlagView.setActivated(false);
                    }
                } else {
                    itemHolder.replacementFlagView.setVisibility(View.INVISIBLE);
                }
                // The aux view is cleared and hidden on every bind so a reused slot never keeps an
                // old assist image. It is shown again below only when the icon has an assist icon.
                itemHolder.auxView.setImageDrawable(null);
                itemHolder.auxView.setVisibility(View.INVISIBLE);

                if (icon.isAbsIcon()) {
                    // Abs icons load the thumbnail URL that ThemeDataAdapter builds from element
                    // type and key, and Glide keeps only the decoded resource on disk. A local
                    // assist icon loads from its path; any other assist icon goes through the same
                    // URL builder.
                    Glide.with(context)
                            .load(ThemeDataAdapter.getImageThumbUrl(icon.getElementType(), icon.getIconKey()))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                            .into(itemHolder.thumbView);
                    if (icon.getAssistIcon() != null) {
                        itemHolder.auxView.setVisibility(View.VISIBLE);
                        if (icon.getAssistIcon().isLocal()) {
                            Glide.with(context).load(icon.getAssistIcon().getSrcPath()).into(itemHolder.auxView);
                        } else {
                            Glide.with(context)
                                    .load(ThemeDataAdapter.getImageThumbUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey()))
                                    .into(itemHolder.auxView);
                        }
                    }
                } else {
                    String imgUrl = "";
                    // A replacement image wins over the icon's own source. Skipping the memory
                    // cache makes each bind read the image again instead of reusing a bitmap kept
                    // in memory for the same path.
                    if (icon.getReplacementImage() == null) {
                        imgUrl = icon.getSrcPath();
                    } else {
                        imgUrl = icon.getReplacementImage().getSrcPath();
                    }
                    Glide.with(context)
                            .load(imgUrl)
                            .skipMemoryCache(true)
                            .into(itemHolder.thumbView);
                    // Only these icon types get assist images and the right-side badge handling
                    // below.
                    if (icon.getIconType().equals(IconType.ShotIcon)
                            || icon.getIconType().equals(IconType.InlayImageIcon)
                            || icon.getIconType().equals(IconType.AsrContentIcon)
                            || icon.getIconType().equals(IconType.AbstractIcon)
                            || icon.getIconType().equals(IconType.ExAbstractIcon)
                            || icon.getIconType().equals(IconType.VideoIcon)
                            || icon.getIconType().equals(IconType.CheckIcon)) {
                        if (icon.getAssistIcon() != null) {
                            itemHolder.auxView.setVisibility(View.VISIBLE);
                            if (icon.getAssistIcon().isLocal()) {
                                Glide.with(context).load(icon.getAssistIcon().getSrcPath()).into(itemHolder.auxView);
                            } else {
                                Glide.with(context)
                                        .load(ThemeDataAdapter.getImageThumbUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey()))
                                        .into(itemHolder.auxView);
                            }
                        }
                        // A CheckIcon shows the check badge on the right plus a marker for how it
                        // is clicked: the frame marker for FRAME, the point marker for SPOT, and
                        // neither for any other value.
                        if (icon.getIconType().equals(IconType.CheckIcon)) {
                            itemHolder.rightOrderLayout.setVisibility(View.GONE);
                            itemHolder.rightIcon.setVisibility(View.VISIBLE);
                            itemHolder.rightIcon.setBackgroundResource(R.drawable.icon_for_check_icon);
                            if (icon.getClickViewType().equals(ClickViewType.FRAME)) {
                                itemHolder.frameTypeIcon.setVisibility(View.VISIBLE);
                                itemHolder.pointTypeIcon.setVisibility(View.GONE);
                            } else if (icon.getClickViewType().equals(ClickViewType.SPOT)) {
                                itemHolder.frameTypeIcon.setVisibility(View.GONE);
                                itemHolder.pointTypeIcon.setVisibility(View.VISIBLE);
                            } else {
                                itemHolder.frameTypeIcon.setVisibility(View.GONE);
                                itemHolder.pointTypeIcon.setVisibility(View.GONE);
                            }
                        } else {
                            itemHolder.rightIcon.setBackground(null);
                            itemHolder.rightOrderLayout.setVisibility(View.GONE);
                            itemHolder.rightIcon.setVisibility(View.GONE);
                            itemHolder.frameTypeIcon.setVisibility(View.GONE);
                            itemHolder.pointTypeIcon.setVisibility(View.GONE);
                        }

                        if (icon.getIconType().equals(IconType.RightIcon)
                                || icon.getIconType().equals(IconType.CheckIcon)
                                || icon.getIconType().equals(IconType.ErrorIcon)) {
                            // Tip views need click tips that carry a tips bean; the bean's
                            // small-icon name is resolved to a drawable below.
                            if (icon.getClickTips() != null) {
                                SceneClickTips.TipsBean tipsBean = icon.getClickTips().getTipsBean();
                                if (tipsBean == null) {
                                    // Without a tips bean the tip views are hidden and the icons
                                    // after this one in the group are still bound.
                                    itemHolder.tipIcon.setVisibility(View.GONE);
                                    itemHolder.tipText.setVisibility(View.GONE);
                                } else {
                                try {
                                    // The tip icon is looked up in R.drawable by its resource name.
                                    Field field = R.drawable.class.getField(tipsBean.getResSmallIcon());
                                    // The field is static, so the argument to getInt is not used.
                                    // A name that does not match any drawable throws, lands in the
                                    // catch below, and hides the tip views.
                                    int resId = field.getInt(field.getName());

                                    itemHolder.tipIcon.setVisibility(View.VISIBLE);
                                    itemHolder.tipIcon.setImageResource(resId);
                                    // Only a CheckIcon shows tip text: the infinity sign when its
                                    // click limit is limitless, and otherwise the number
                                    // IconTipsTimes.getValue returns for its tips times.
                                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                                        itemHolder.tipText.setVisibility(View.VISIBLE);
                                        if (icon.getClickCheckTimes().equals(ClickCheckTimes.CHECK_TIMES_LIMITLESS)) {
                                            itemHolder.tipText.setText("∞");
                                        } else {
                                            itemHolder.tipText.setText(String.valueOf(IconTipsTimes.getValue(icon.getIconTipsTimes())));
                                        }
                                    }
                                } catch (Exception e) {
                                    itemHolder.tipIcon.setVisibility(View.GONE);
                                    itemHolder.tipText.setVisibility(View.GONE);
                                }
                                }
                            } else {
                                itemHolder.tipIcon.setVisibility(View.GONE);
                                itemHolder.tipText.setVisibility(View.GONE);
                            }
                        } else {
                            itemHolder.tipIcon.setVisibility(View.GONE);
                            itemHolder.tipText.setVisibility(View.GONE);
                        }
                    }
                }

                itemHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside edit mode a tap reports the whole group and its row position,
                        // unless the row is already selected. In edit mode the selection is per
                        // row, so tapping any slot toggles the whole group. Click-only accepts
                        // CheckIcon, ErrorIcon or RightIcon slots, look-only accepts only
                        // CheckIcon, and any other slot gets a toast.
                        if (!editMode) {
                            if (selectedPosition != position && iconClickListener != null) {
                                iconClickListener.onIconClick(iconGroup, position);
                            }
                        } else {
                            if (clickOnlyMode) {
                                if (icon.getIconType().equals(IconType.CheckIcon)
                                        || icon.getIconType().equals(IconType.ErrorIcon)
                                        || icon.getIconType().equals(IconType.RightIcon)) {
                                    selectedItems.put(position, !isItemSelected(position));
                                    notifyItemChanged(position);
                                } else {
                                    ToastUtils.showShortToast(context, "只能选择点击型Icon");
                                }
                            } else if (lookOnlyMode) {
                                if (icon.getIconType().equals(IconType.CheckIcon)) {
                                    selectedItems.put(position, !isItemSelected(position));
                                    notifyItemChanged(position);
                                } else {
                                    ToastUtils.showShortToast(context, "只能选择点看型Icon");
                                }
                            } else {
                                selectedItems.put(position, !isItemSelected(position));
                                notifyItemChanged(position);
                            }
                        }
                    }
                });
                itemHolder.thumbView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Long presses do nothing in click-only or look-only mode. Otherwise they
                        // work as for child scenes: the first press enters edit mode and tells
                        // enterEditListener, and later presses pass the row holder to
                        // itemLongClickListener.
                        if (!clickOnlyMode && !lookOnlyMode) {
                            if (itemLongClickListener != null && position > 0) {
                                if (!editMode) {
                                    LogUtils.log("进入元素编辑模式");
                                    ElementsGroupAdapter.this.setEditMode(true);//先修改状态
                                    enterEditListener.onIconGroupLongClick(iconGroup, position);
                                } else {
                                    itemLongClickListener.onItemLongClick(position, iconGroup, holder);
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the background layout, -1 the first group layout for a child scene,
        // and any other value the group layout at that value minus one.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_background, null);
            return new BackgroundViewHolder(view);
        } else if (-1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ITEM_GROUP_LAYOUTS[0], null);
            return new ChildSceneViewHolder(view);
        } else {
            // View type 3 inflates ITEM_GROUP_LAYOUTS[2]. Group view types must therefore lie
            // between 1 and the array length, eight.
            View view = LayoutInflater.from(parent.getContext()).inflate(ITEM_GROUP_LAYOUTS[viewType - 1], null);
            return new IconGroupViewHolder(view);
        }
    }

    /**
     * Holds the row-level badges and one IconItemHolder per container child, in child order, so
     * slot i matches icon i in onBindViewHolder.
     */
    public static class IconGroupViewHolder extends RecyclerView.ViewHolder {
        private List<IconItemHolder> itemHolders;

        private View voiceSignView;
        private View videoSignView;
        private View clickTimesView;
        private View maskView;

        public IconGroupViewHolder(View itemView) {
            super(itemView);
            voiceSignView = itemView.findViewById(R.id.v_voice_sign);
            clickTimesView = itemView.findViewById(R.id.v_click_times);
            maskView = itemView.findViewById(R.id.v_mask);

            ViewGroup container = itemView.findViewById(R.id.container);
            videoSignView = itemView.findViewById(R.id.v_video_sign);
            itemHolders = new ArrayList<>();
            int count = container.getChildCount();
            // Reads at most as many slots as there are group layouts, eight, even if the container
            // has more children.
            if (count > ITEM_GROUP_LAYOUTS.length) {
                count = ITEM_GROUP_LAYOUTS.length;
            }
            for (int i = 0; i < count; i++) {
                View childView = container.getChildAt(i);
                itemHolders.add(new IconItemHolder(childView));
            }
        }
    }

    /**
     * Views of row 0: the story background image, its selection mask and the voice badge.
     */
    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;
        private View maskView;
        private View voiceSignView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            maskView = itemView.findViewById(R.id.v_mask);
            voiceSignView = itemView.findViewById(R.id.v_voice_sign);

        }
    }

    /**
     * Child scene rows are inflated from the single-slot group layout, so this holder scans the
     * same container and builds its slots the same way.
     */
    public static class ChildSceneViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbView;
        private View voiceSignView;
        private List<IconItemHolder> itemHolders;
        private View maskView;

        public ChildSceneViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            maskView = itemView.findViewById(R.id.v_mask);
            voiceSignView = itemView.findViewById(R.id.v_voice_sign);

            ViewGroup container = itemView.findViewById(R.id.container);
            itemHolders = new ArrayList<>();
            int count = container.getChildCount();

            if (count > ITEM_GROUP_LAYOUTS.length) {
                count = ITEM_GROUP_LAYOUTS.length;
            }
            for (int i = 0; i < count; i++) {
                View childView = container.getChildAt(i);
                itemHolders.add(new IconItemHolder(childView));
            }
        }
    }


    /**
     * Makes a new signature and redraws every row, so the background and child scene thumbnails
     * skip their earlier cache entries. Icon slots do not use the signature.
     */
    public void refreshRequestSignature() {
        requestSignature = UuidUtils.randomUuid().replace("-", "");
        notifyDataSetChanged();
    }

    /**
     * Converts selected positions back to list indexes by subtracting one, and skips positions
     * past the end of the current list. With three groups, positions 2 and 4 give only the group
     * at index 1, since 4 is not below 4.
     */
    public List<IconGroup> getSelectedIconGroups() {
        List<IconGroup> selectedIconGroups = new ArrayList<>();
        List<Integer> positions = getSelectedPositions();
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            if (position < iconGroups.size() + 1) {
                selectedIconGroups.add(iconGroups.get(position - 1));
            }
        }
        return selectedIconGroups;
    }

    /**
     * Collects only the keys whose stored value is still true, because deselected rows keep a
     * false entry. They are returned in ascending order, which is also the display order.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            int position = selectedItems.keyAt(i);
            boolean selected = selectedItems.get(position);
            if (selected) {
                positions.add(position);
            }
        }
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                // This subtraction cannot overflow: adapter positions are non-negative ints, so
                // their difference always fits in an int.
                return o1 - o2;
            }
        });

        return positions;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Both arguments are adapter positions, and the list swap uses indexes one lower: swapping
     * rows 2 and 3 swaps list indexes 1 and 2. The single selection follows the moved row, so a
     * selected row 2 becomes 3 and the reverse. notifyItemMoved lets RecyclerView animate the move
     * without a full rebind.
     */
    public void swapIconGroups(int fromPosition, int toPosition) {
        Collections.swap(iconGroups, fromPosition - 1, toPosition - 1);
        if (selectedPosition == fromPosition) {
            selectedPosition = toPosition;
        } else if (selectedPosition == toPosition) {
            selectedPosition = fromPosition;
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Works like setClickOnlyMode but for the look-only limit: it sets editMode with the flag and
     * neither clears the selection nor redraws.
     */
    public void setLookOnlyMode(boolean lookOnlyMode) {
        this.editMode = lookOnlyMode;
        this.lookOnlyMode = lookOnlyMode;
    }

    /**
     * Leaving edit mode drops the multi-selection before the full redraw; entering keeps any
     * existing selection. The long-press handlers call this with true before notifying
     * enterEditListener.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            LogUtils.log("退出元素编辑模式");
            clearSelection();
        }
        notifyDataSetChanged();
    }
}
