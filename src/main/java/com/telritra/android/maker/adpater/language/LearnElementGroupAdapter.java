/*
 * Shows a list of icon groups in a RecyclerView and controls which rows may be tapped. Each row is
 * inflated from one of eight layouts chosen by its icon count. Its IconGroupViewHolder keeps one
 * ChildIconHolder per icon cell, loads images with Glide, and draws dots for the clicks left. On
 * each full bind, bindGroup picks the row's mask from selectedPosition, sequentialMode and
 * freeMode, and records whether the row may be tapped in clickableStates. The click handler reads
 * clickable, sequentialMode and clickableStates before it calls the listener. setSelectedPosition
 * and setSelection rebind every row, while the mode setters only take effect on the next bind.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.ItemStatus;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LearnElementGroupAdapter extends BaseAdapter<IconGroup, LearnElementGroupAdapter.IconGroupViewHolder> {

    /**
     * Indexed by view type, which getItemViewType sets to the icon count minus one (3 icons use
     * item_learn_icon_3). A non-child-scene group must therefore have 1 to 8 icons.
     */
    private static final int[] itemLayouts = new int[]{
            R.layout.item_learn_icon_1,
            R.layout.item_learn_icon_2,
            R.layout.item_learn_icon_3,
            R.layout.item_learn_icon_4,
            R.layout.item_learn_icon_5,
            R.layout.item_learn_icon_6,
            R.layout.item_learn_icon_7,
            R.layout.item_learn_icon_8
    };

    /**
     * Master switch read at click time; when false every tap is ignored, whatever the other states
     * say.
     */
    private boolean clickable = true;

    private List<IconGroup> data;
    private IconGroupClickListener listener;

    /**
     * Starts at 0, so the first row counts as selected until setSelectedPosition or setSelection
     * is called.
     */
    private int selectedPosition;
    /**
     * Subtracted from the count of visible groups that a selected child-scene row shows;
     * setSelectedPosition resets it to 0.
     */
    private int groupOffset;

    // 点击模式（无论读取状态如何，每个都可以点击）
    private boolean freeMode = false;

    // 顺序模式（每次只能选中正确的那一个图片）
    private boolean sequentialMode = true;

    /**
     * Per-position tap permission keyed by adapter position. The constructor seeds every initial
     * row with true, bindGroup overwrites the entry on each full bind, and the click handler reads
     * it before calling the listener.
     */
    private SparseArray<Boolean> clickableStates = new SparseArray<>();

    /**
     * data is assigned before initClickableStates runs because that method iterates it, so the
     * list passed in must not be null.
     */
    public LearnElementGroupAdapter(Context context, List<IconGroup> data, IconGroupClickListener listener) {
        this.data = data;
        initClickableStates();
        this.listener = listener;
    }

    /**
     * Marks positions 0 to size-1 as clickable, so rows are tappable before their first bind.
     */
    private void initClickableStates() {
        int index = 0;
        for (IconGroup iconGroup : data) {
            clickableStates.put(index, true);
            index++;
        }
    }

    public static class IconGroupViewHolder extends RecyclerView.ViewHolder {
        private ImageView timeFlag;
        private ViewGroup iconsContainer;
        private List<ChildIconHolder> cells;
        private IconGroup group;

        /**
         * Builds one cell holder per direct child of icons_container, in child order; bind pairs
         * cell i with icon i, so the inflated layout's child count has to match the group's icon
         * count.
         */
        public IconGroupViewHolder(View itemView) {
            super(itemView);
            iconsContainer = itemView.findViewById(R.id.icons_container);
            timeFlag = itemView.findViewById(R.id.iv_time_flag);
            cells = new ArrayList<>();
            int n = iconsContainer.getChildCount();
            for (int i = 0; i < n; i++) {
                cells.add(new ChildIconHolder(iconsContainer.getChildAt(i)));
            }
        }

        /**
         * Reads the group stored by bind, so it must run after bind. NORMAL and any unlisted
         * status give 0, and both timeout statuses share one drawable.
         */
        private int getStatusIconRes() {
            ItemStatus status = group.getStatus();
            int iconRes = 0;
            if (!ItemStatus.NORMAL.equals(status)) {
                if (ItemStatus.LOCK.equals(status)) {//锁定
                    iconRes = R.drawable.icon_lock_status;
                } else if (ItemStatus.RIGHT.equals(status)) {//正确
                    iconRes = R.drawable.icon_right_status;
                } else if (ItemStatus.ABANDON.equals(status)) {//放弃
                    iconRes = R.drawable.icon_abandon_status;
                } else if (ItemStatus.INPUT_OVER_TIME.equals(status)) {//输入超时
                    iconRes =  R.drawable.icon_output_time_delay;
                } else if (ItemStatus.OUTPUT_OVER_TIME.equals(status)) {//输出超时
                    iconRes =  R.drawable.icon_output_time_delay;
                } else if (ItemStatus.PAGE_DOWN.equals(status)) {//翻页
                    iconRes =  R.drawable.icon_page;
                } else if (ItemStatus.OK.equals(status)) {//完成
                    iconRes =  R.drawable.icon_ok_status;
                }
            }
            return iconRes;
        }

        /**
         * Used when the group has no icons: every cell shows the child scene's background. An
         * empty path is passed to Glide as "", and the assist icon is loaded from its own path
         * when local, otherwise from a thumbnail URL built from its element type and key.
         */
        private void bindChildScene(Context context, ChildIconHolder child, IconGroup group) {
            ChildScene childScene = group.getChildScene();
            String srcPath = childScene.getBackground().getSrcPath();

            child.gifIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // A null or empty background path is turned into "" before it reaches Glide.
            Glide.with(context)
                    .load((TextUtils.isEmpty(srcPath) ? "" : srcPath))
                    .into(child.gifIcon);

            if (childScene.getAssistIcon() != null) {
                child.assistIcon.setVisibility(View.VISIBLE);
                if (childScene.getAssistIcon().isLocal()) {
                    Glide.with(context)
                            .load(childScene.getAssistIcon().getSrcPath())
                            .into(child.assistIcon);
                } else {
                    Glide.with(context)
                            .load(ThemeDataAdapter.getImageThumbUrl(childScene.getAssistIcon().getElementType(), childScene.getAssistIcon().getIconKey()))
                            .into(child.assistIcon);
                }
            } else {
                // Hidden explicitly so a recycled cell does not keep an assist icon from an
                // earlier row.
                child.assistIcon.setVisibility(View.GONE);
            }
        }

        /**
         * For an abs icon a GIF loads the full image URL and anything else the thumbnail URL, both
         * built from element type and icon key. Other icons load their local path, except video
         * icons, which show a fixed drawable. The assist icon follows the same local-or-thumbnail
         * rule as in bindChildScene.
         */
        private void bindIcon(Context context, ChildIconHolder child, Icon icon) {
            if (icon.isAbsIcon()) {
                if (icon.isGif()) {
                    Glide.with(context)
                            .load(ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()))
                            .into(child.gifIcon);
                } else {
                    Glide.with(context)
                            .load(ThemeDataAdapter.getImageThumbUrl(icon.getElementType(), icon.getIconKey()))
                            .into(child.gifIcon);
                }

            } else {
                // Inlay and replaced-shot images are scaled with CENTER_INSIDE, and other non-abs
                // icons with FIT_CENTER.
                if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {//内嵌图片
                    child.gifIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    child.gifIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                if (icon.getIconType().equals(IconType.VideoIcon)){
                    child.gifIcon.setImageResource(R.drawable.icon_video);
                } else {
                    Glide.with(context)
                            .load((TextUtils.isEmpty(icon.getSrcPath()) ? "" : icon.getSrcPath()))
                            .into(child.gifIcon);
                }
            }
            if (icon.getAssistIcon() != null) {
                child.assistIcon.setVisibility(View.VISIBLE);
                if (icon.getAssistIcon().isLocal()) {
                    Glide.with(context)
                            .load(icon.getAssistIcon().getSrcPath())
                            .into(child.assistIcon);
                } else {
                    Glide.with(context)
                            .load(ThemeDataAdapter.getImageThumbUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey()))
                            .into(child.assistIcon);
                }
            } else {
                child.assistIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Shows one dot per remaining click. Child-scene groups use the scene's max and child
         * click counts, and other groups use max read times and click times. A null or -1 maximum
         * means no dots, and so does a zero or negative remainder. For example, a max of 3 with 1
         * click gives 2 dots.
         */
        private void bindClickTimes(Context context, ChildIconHolder child, IconGroup group) {
            // Hiding and emptying the container first keeps a recycled cell from showing dots from
            // a previous row when one of the early returns is taken.
            child.dotsContainer.setVisibility(View.INVISIBLE);
            child.dotsContainer.removeAllViews();
            int total = 0;
            int clickTimes = 0;
            if (group.isChildScene()) {
                if (group.getChildScene().getMaxIconClickTimes() == null || -1 == group.getChildScene().getMaxIconClickTimes()) {
                    return;
                }
                total = group.getChildScene().getMaxIconClickTimes();
                clickTimes = group.getChildScene().getChildIconClickTimes();
            } else {
                if (group.getMaxReadTimes() == null || -1 == group.getMaxReadTimes()) {
                    return;
                }
                total = group.getMaxReadTimes();
                clickTimes = group.getClickTimes();
            }

            int leftTimes = total - clickTimes;
            if (leftTimes <= 0) {
                return;
            }
            child.dotsContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < leftTimes; i++) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(R.drawable.icon_click_time_bac);
                child.dotsContainer.addView(iv);
                // The layout params are read after addView, because addView gives the child a
                // default LinearLayout.LayoutParams; before it they would be null and the cast and
                // margin could not be set.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
                int rightMargin = (int) context.getResources().getDimension(R.dimen.M4);
                lp.rightMargin = rightMargin;
                iv.setLayoutParams(lp);
            }
        }

        /**
         * With payloadOnly set, only the timer flag and click dots are refreshed and the images and
         * status badge are left as they are.
         */
        public void bind(IconGroup iconGroup, boolean payloadOnly) {
            // Stored for getStatusIconRes, so setMaskBackgroundAndStatus shows the status of the
            // group last bound here.
            group = iconGroup;

            // A null timer is treated as false, and INVISIBLE keeps the flag's space in the
            // layout.
            timeFlag.setVisibility(group.getTimer() != null && group.getTimer() ? View.VISIBLE : View.INVISIBLE);

            int n = cells.size();
            for (int i = 0; i < n; i++) {
                ChildIconHolder child = cells.get(i);
                if (!payloadOnly) {
                    child.statusIcon.setVisibility(View.GONE);
                }

                if (!payloadOnly) {
                    // With icons, cell i shows icon i; with none, every cell shows the child scene
                    // instead.
                    if (iconGroup.getIcons().size() > 0) {
                        Icon icon = iconGroup.getIcons().get(i);
                        bindIcon(itemView.getContext(), child, icon);
                    } else {
                        bindChildScene(itemView.getContext(), child, iconGroup);
                    }
                }

                // 绑定点击次数
                bindClickTimes(itemView.getContext(), child, group);
            }
        }

        /**
         * Every cell of the row shows the same number.
         */
        public void setChildSizeText(int size) {
            for (ChildIconHolder cell : cells) {
                cell.sizeText.setText("" + size);
            }
        }

        public void setChildSizeVisible(boolean isVisible) {
            for (ChildIconHolder cell : cells) {
                cell.sizeText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        public void setMaskBackground(int maskStyleResId) {
            setMaskBackgroundAndStatus(maskStyleResId, false);
        }

        /**
         * With needDisplayStatus, a non-zero mask shows the status badge and hides the size text,
         * while mask 0 hides the badge; without it the badge is left as it was. A status with no
         * drawable gives resource 0, which leaves the badge with no image.
         */
        public void setMaskBackgroundAndStatus(int maskStyleResId, boolean needDisplayStatus) {
            int resId = getStatusIconRes();

            for (int i = 0; i < cells.size(); i++) {
                ChildIconHolder cell = cells.get(i);
                cell.maskView.setBackgroundResource(maskStyleResId);
                if (needDisplayStatus) {
                    if (maskStyleResId != 0) {
                        cell.statusIcon.setVisibility(View.VISIBLE);
                        cell.sizeText.setVisibility(View.GONE);
                        cell.statusIcon.setImageResource(resId);
                    } else {
                        cell.statusIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Looks up the views of one icon cell once, so binds do not search the view tree again.
     */
    private static class ChildIconHolder {
        private GifImageView gifIcon;
        private ImageView assistIcon;
        private View maskView;
        private LinearLayout dotsContainer;
        private ImageView statusIcon;
        private TextView sizeText;

        private ChildIconHolder(View itemView) {
            assistIcon = itemView.findViewById(R.id.iv_aux);
            gifIcon = itemView.findViewById(R.id.gif_image_view);
            maskView = itemView.findViewById(R.id.v_mask);
            sizeText = itemView.findViewById(R.id.tv_child_icon_size);
            dotsContainer = itemView.findViewById(R.id.ll_dots);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * A null or empty list is ignored and no refresh happens; clickableStates is not extended, so
     * new rows get their entries when they are first bound.
     */
    @Override
    public void addData(List<IconGroup> list) {
        if (list != null && list.size() > 0) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The list is used by reference and may be null, in which case getItemCount reports 0.
     */
    @Override
    public void setData(List<IconGroup> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public List<IconGroup> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Child-scene groups use layout index 0 (a single cell); other groups use icon count minus 1,
     * so 4 icons give type 3 and item_learn_icon_4.
     */
    @Override
    public int getItemViewType(int position) {
        IconGroup iconGroup = data.get(position);
        return iconGroup.isChildScene() ? 0 : iconGroup.getIcons().size() - 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are inserted or removed.
        return position;
    }

    /**
     * Full bind: draws the cells, installs a click handler that holds this bind's position and
     * group, then sets the mask and clickableStates through bindGroup. The handler reads
     * clickable, sequentialMode, selectedPosition and clickableStates when the tap happens.
     */
    @Override
    public void onBindViewHolder(IconGroupViewHolder holder, final int position) {
        final IconGroup group = data.get(position);
        holder.bind(group, false);

        holder.iconsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickable) {
                    return;
                }

                // In sequential mode only the selected row and the row right after it pass, and
                // the next row only when it is not a child scene. With the selection at 2, row 2
                // passes, row 3 passes unless it is a child scene, and row 4 is rejected. Rows
                // that pass go on to the listener check.
                if (sequentialMode) {
                    if (selectedPosition != position) {
                        if ((selectedPosition + 1) != position || group.isChildScene()) {
                            return;
                        }
                    }
                } if (listener != null) {
                    // Even a row that passed the sequential check is refused unless its last
                    // bindGroup marked it clickable.
                    if (!clickableStates.get(position)) {
                        return;
                    }
                    listener.onIconGroupClick(group, position);
                }
            }
        });

        bindGroup(group, holder, position);
    }

    /**
     * A non-empty payload list triggers only the light rebind of the timer flag and dots; the
     * click handler, masks and clickableStates stay from the last full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull IconGroupViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(data.get(position), true);
        }
    }

    @Override
    public IconGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout from itemLayouts; inflating with a null parent means the
        // root's layout params from the XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayouts[viewType], null);
        return new IconGroupViewHolder(view);
    }

    /**
     * Single-icon groups take their type checks from the first icon; the size badge is hidden
     * before the mask is chosen.
     */
    private void bindGroup(IconGroup group, IconGroupViewHolder holder, int position) {
        if (group.isChildScene()) {
            bindChildSceneGroup(group, holder, position);
        } else {
            holder.setChildSizeVisible(false);
            Icon icon = group.getIcons().get(0);
            bindSingleIconGroup(group, icon, holder, position);
        }
    }

    /**
     * Picks the scene to count from. Each later non-null scene replaces the earlier one, so the
     * draw scene wins over upload, upload over click, and click over ASR. The selected row shows
     * how many of that scene's groups are visible minus groupOffset; for example, 5 visible groups
     * and an offset of 2 show 3.
     */
    private void bindChildSceneGroup(IconGroup group, IconGroupViewHolder holder, int position) {

        holder.setChildSizeVisible(false);
        ChildScene childScene = group.getAsrChildScene() != null ? group.getAsrChildScene() : null;
        if (group.getClickChildScene() != null) {
            childScene = group.getClickChildScene();
        }
        if (group.getUploadChildScene() != null){
            childScene = group.getUploadChildScene();
        }
        if (group.getDrawChildScene() != null){
            childScene = group.getDrawChildScene();
        }
        if (position == selectedPosition) {
            clickableStates.put(position, true);

            int displayLettersSize = filterVisibleGroups(childScene.getIconGroups()).size() - groupOffset;
            holder.setChildSizeText(displayLettersSize);
            holder.setMaskBackground(R.drawable.icon_child_border_mask);
            holder.setChildSizeVisible(true);
        } else {
            // clickableStates is not touched here; in sequential mode the click handler already
            // rejects every non-selected child-scene row.
            if (sequentialMode) {
                if (position == (selectedPosition + 1)) {
                    holder.setMaskBackground(R.drawable.mask_icon_other);
                } else {
                    holder.setMaskBackground(R.drawable.mask_icon_other);
                }
            } else {
                // Free mode makes every row clickable, and rows whose status is not NORMAL also
                // show their status badge.
                if (freeMode) {
                    if (ItemStatus.NORMAL.equals(group.getStatus())) {
                        clickableStates.put(position, true);
                        holder.setMaskBackground(R.drawable.mask_icon_next);
                    } else {
                        clickableStates.put(position, true);
                        holder.setMaskBackgroundAndStatus(R.drawable.mask_icon_next, true);
                    }
                } else {
                    // Rows after the selection are locked with the plain mask, while rows at or
                    // before it stay clickable and show their status.
                    if (group.isChildScene()) {
                        if (position > selectedPosition) {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        } else {
                            clickableStates.put(position, true);
                            holder.setMaskBackgroundAndStatus(R.drawable.mask_icon_next, true);
                        }
                    } else {
                        if (position == (selectedPosition + 1) && position != getItemCount() - 1) {
                            if (!data.get(selectedPosition).isChildScene()) {
                                clickableStates.put(position, true);
                                holder.setMaskBackground(R.drawable.mask_icon_next);
                            } else {
                                clickableStates.put(position, false);
                                holder.setMaskBackground(R.drawable.mask_icon_other);
                            }
                        } else {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        }
                    }
                }
            }
        }
    }

    /**
     * The selected row is clickable; inlay and replaced-shot icons get a border mask, and other
     * icons get the selected mask.
     */
    private void bindSingleIconGroup(IconGroup group, Icon icon, IconGroupViewHolder holder, int position) {
        if (position == selectedPosition) {
            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {//内嵌图片  截屏图片 隐藏选中状态
                holder.setMaskBackground(R.drawable.icon_border_selected);
                clickableStates.put(position, true);
            } else {
                clickableStates.put(position, true);
                holder.setMaskBackground(R.drawable.mask_icon_selected);
            }
        } else {
            // In sequential mode only the row right after the selection can be opened, and only
            // when neither it nor the selected row is a child scene. A selection below 0 skips the
            // lookup of the previous row, so with -1 row 0 becomes the next row. All other rows
            // are locked.
            if (sequentialMode) {
                if (position == selectedPosition + 1) {
                    if (selectedPosition >= 0) {
                        IconGroup preIconGroup = data.get(selectedPosition);
                        if (group.isChildScene() || preIconGroup.isChildScene()) {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        } else {
                            clickableStates.put(position, true);
                            holder.setMaskBackground(R.drawable.mask_icon_next);
                        }
                    } else {
                        if (group.isChildScene()) {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        } else {
                            clickableStates.put(position, true);
                            holder.setMaskBackground(R.drawable.mask_icon_next);
                        }
                    }
                } else {
                    clickableStates.put(position, false);
                    holder.setMaskBackground(R.drawable.mask_icon_other);
                }
            } else {
                // Free mode makes every row clickable, and rows with a non-NORMAL status also get
                // their status badge.
                if (freeMode) {
                    if (ItemStatus.NORMAL.equals(group.getStatus())) {//无状态的
                        clickableStates.put(position, true);
                        holder.setMaskBackground(R.drawable.mask_icon_next);
                    } else {
                        // As in the NORMAL branch the row is clickable, and its status is shown.
                        clickableStates.put(position, true);
                        holder.setMaskBackgroundAndStatus(R.drawable.mask_icon_next, true);
                    }
                } else {
                    if (group.isChildScene()) {
                        if (position > selectedPosition) {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        } else {
                            holder.setMaskBackgroundAndStatus(R.drawable.mask_icon_next, true);
                        }
                    } else {
                        // Outside both modes, the row after the selection is clickable only when
                        // the selection is a valid index of a non-child-scene group; all other
                        // rows are locked.
                        if (position == selectedPosition + 1) {
                            // A negative selection is excluded, so the list is not read at -1.
                            if (selectedPosition >= 0 && selectedPosition < getItemCount() && !data.get(selectedPosition).isChildScene()) {
                                clickableStates.put(position, true);
                                holder.setMaskBackground(R.drawable.mask_icon_next);
                            } else {
                                clickableStates.put(position, false);
                                holder.setMaskBackground(R.drawable.mask_icon_other);
                            }
                        } else {
                            clickableStates.put(position, false);
                            holder.setMaskBackground(R.drawable.mask_icon_other);
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts only the groups that take part in the scene. A single-icon group is dropped when its
     * icon is one of seven feedback or prompt types. A multi-icon group is dropped when its first
     * icon is one of five of them; the two image-response types are not among those five. For
     * example, a single RightIcon group, a single image group and a group starting with CheckIcon
     * leave 1 visible group.
     */
    private List<IconGroup> filterVisibleGroups(List<IconGroup> iconGroups) {
        List<IconGroup> visibleGroups = new ArrayList<>();
        for (IconGroup iconGroup : iconGroups) {
            if (1 == iconGroup.getIcons().size()) {
                Icon icon = iconGroup.getIcons().get(0);
                IconType iconType = icon.getIconType();
                if (iconType.equals(IconType.ImageResponseIcon) ||
                        iconType.equals(IconType.RightIcon) ||
                        iconType.equals(IconType.ErrorIcon) ||
                        iconType.equals(IconType.CheckIcon) ||
                        iconType.equals(IconType.TipsIcon) ||
                        iconType.equals(IconType.AsrContentIcon) ||
                        iconType.equals(IconType.ErrorImageResponseIcon)
                ) {
                    continue;
                }
            } else {
                Icon icon = iconGroup.getIcons().get(0);
                if (icon.getIconType().equals(IconType.CheckIcon) ||
                        icon.getIconType().equals(IconType.ErrorIcon) ||
                        icon.getIconType().equals(IconType.RightIcon) ||
                        icon.getIconType().equals(IconType.TipsIcon) ||
                        icon.getIconType().equals(IconType.AsrContentIcon)
                ) {
                    continue;
                }
            }
            visibleGroups.add(iconGroup);
        }
        return visibleGroups;
    }

    /**
     * Resets groupOffset and rebinds all rows, so masks and clickableStates are recomputed around
     * the new selection.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.groupOffset = 0;
        notifyDataSetChanged();
    }

    /**
     * Like setSelectedPosition, but sets the offset that is subtracted from the selected child
     * scene's visible count.
     */
    public void setSelection(int position, int offset) {
        this.selectedPosition = position;
        this.groupOffset = offset;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, so rows change only when next bound; the flag is read only while
     * sequentialMode is false.
     */
    public void setFreeMode(boolean freeMode) {
        this.freeMode = freeMode;
    }

    /**
     * No refresh is triggered. While true it overrides freeMode in bindGroup and restricts the
     * click handler to the selected row and the row after it.
     */
    public void setSequentialMode(boolean sequentialMode) {
        this.sequentialMode = sequentialMode;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Called only for taps that passed the clickable, sequential and clickableStates checks, with
     * the group and position captured at bind time.
     */
    public interface IconGroupClickListener {
        void onIconGroupClick(IconGroup group, int position);
    }
}
