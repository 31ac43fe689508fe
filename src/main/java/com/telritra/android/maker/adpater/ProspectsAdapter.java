/*
 * Shows Story items in rows of four. Each row has a rounded Glide thumbnail, a two-digit number
 * with language text, and more, select and mask overlays whose visibility depends on viewMode and
 * editMode. Selections are kept in selectedItems, keyed by adapter position. setEditMode(false)
 * clears them, and getSelectedStories maps the set positions back onto the current list. Item,
 * long-click and more callbacks get the position and story captured at bind time. setData replaces
 * the list and addData appends to it; both refresh every row.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.Story;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.FixedRadiusTransform;

import java.util.ArrayList;
import java.util.List;

public class ProspectsAdapter extends BaseAdapter<Story, ProspectsAdapter.ViewHolder> {

    private Context context;
    private List<Story> stories;
    private int viewMode;
    private ItemClickListener<Story> listener;
    private OnMoreClickListener moreListener;
    /**
     * Keys are list indexes, not stories, so a selection stays with whichever story sits at that
     * index.
     */
    private SparseBooleanArray selectedItems;
    private String sessionId;
    private boolean editMode;

    public interface OnMoreClickListener {
        void onMoreClick(int position, Story story, View moreView);
    }

    public ProspectsAdapter(Context context, int mode, List<Story> stories,
                            ItemClickListener listener, OnMoreClickListener moreListener) {
        this.context = context;
        this.stories = stories;
        this.viewMode = mode;
        this.listener = listener;
        this.moreListener = moreListener;
        this.selectedItems = new SparseBooleanArray();
        // A fresh random id for each adapter instance is used as the Glide cache signature.
        // Thumbnails cached by another adapter instance are not reused, while repeated binds in
        // this instance share cache entries.
        this.sessionId = UuidUtils.randomUuid().toString();
    }

    @Override
    public void addData(List<Story> stories) {
        // Null or empty input is ignored and triggers no refresh; a null list is created on first
        // append.
        if (stories != null && stories.size() > 0) {
            if (this.stories == null) {
                this.stories = new ArrayList<>();
            }
            this.stories.addAll(stories);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Story> stories) {
        // Keeps the caller's list reference, so later appends change that list. Null is allowed
        // and getItemCount counts it as empty.
        this.stories = stories;
        notifyDataSetChanged();
    }

    public List<Story> getSelectedStories() {
        List<Story> selected = new ArrayList<>();
        // The loop stops at the list size, so selected keys past the end are skipped.
        // SparseBooleanArray.get returns false for keys that were never set.
        int count = stories.size();
        for (int i = 0; i < count; i++) {
            if (selectedItems.get(i)) {
                selected.add(stories.get(i));
            }
        }
        return selected;
    }

    public List<Story> getData() {
        // For a null list this returns a new empty list, so items added to it never reach the
        // adapter.
        return stories == null ? new ArrayList<Story>() : stories;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return stories == null ? 0 : stories.size();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void updateItem(int position, Story story) {
        // Positions at or past the item count are ignored; otherwise only that one row is rebound.
        if (position < getItemCount()) {
            this.stories.set(position, story);
            notifyItemChanged(position);
            LogUtils.log("刷新数据----" + position);
        }
    }

    @Override
    public void onBindViewHolder(final ProspectsAdapter.ViewHolder holder, final int position) {
        // The story comes from the holder's current adapter position, while the number text and
        // listeners use the position parameter.
        final Story story = stories.get(holder.getAdapterPosition());

        RequestOptions fixedRadiusOption = RequestOptions.bitmapTransform(
                new FixedRadiusTransform(context.getResources().getDimensionPixelSize(R.dimen.M4)));
        // 以本适配器实例的随机id作为图片缓存签名
        com.bumptech.glide.Glide.with(context)
                .load(story.getBackground() != null && !TextUtils.isEmpty(story.getBackground().getSrcPath())
                        ? story.getBackground().getSrcPath() : "")
                .signature(new com.bumptech.glide.signature.ObjectKey(sessionId))
                .apply(fixedRadiusOption)
                .into(holder.thumbView);
        // The mask is hidden in viewMode 2 or when the story's complete value is 1; every other
        // case shows it.
        holder.maskLayout.setVisibility(2 == viewMode || 1 == story.getComplete() ? View.GONE : View.VISIBLE);

        String language = Language.parse(story.getLanguage()).getSimpleText();

        // Numbers are 1-based and padded to two digits: position 0 gives "01" and position 11
        // gives "12", then a space and the language text.
        holder.numberText.setText((position + 1 >= 10 ? String.valueOf(position + 1) : "0" + (position + 1)) + " " + language);

        // The bottom spacer is shown only on the last partial row of 4; e.g. 10 items gives 10 % 4
        // = 2, so positions 8 and 9. Every other row hides it, so a reused holder does not keep
        // a spacer from an earlier bind.
        if (getItemCount() <= 4) {
            // With four or fewer items the spacer is always hidden, even though they fill only the
            // first row.
            holder.bottomView.setVisibility(View.GONE);
        } else {
            // A count that divides by 4, such as 8, gives 0 here, so no position reaches 8 - 0 and
            // no spacer is shown.
            int itemCount = getItemCount() % 4;
            if (position >= getItemCount() - itemCount) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }

        // viewModes 1 and 2 hide the more button; other modes show it.
        if (2 == viewMode || 1 == viewMode) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        if (editMode) {
            holder.selectButton.setVisibility(View.VISIBLE);
            // Each tap flips the stored flag and updates the selector view directly, without
            // rebinding the row.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = selectedItems.get(position);
                    selectedItems.put(position, !isSelected);
                    holder.selectorView.setSelected(!isSelected);
                }
            });
            // The selector is set on every bind, so a reused holder does not keep an earlier row's
            // selection.
            holder.selectorView.setSelected(selectedItems.get(position));
        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Removing the listener keeps a hidden button on a recycled holder from toggling
            // selections.
            holder.selectButton.setOnClickListener(null);
        }
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    // moreIcon is passed as the view to anchor any popup.
                    moreListener.onMoreClick(position, story, holder.moreIcon);
                }
            }
        });
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemRoot.getParent(), holder.itemRoot, position, story);
                }
            }
        });
        holder.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The listener's result decides whether the long press is consumed; without a
                    // listener, false lets the event pass on.
                    return listener.onItemLongClick((ViewGroup) holder.itemRoot.getParent(), holder.itemRoot, position, story);
                }
                return false;
            }
        });
    }

    @Override
    public ProspectsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Leaving edit mode drops all selections, while entering it keeps them; in both cases every
     * row rebinds to show or hide its select button.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public ImageView thumbView, moreIcon;
        public TextView numberText;
        public View moreButton;
        public View bottomView;
        public View maskLayout;
        private View selectButton;
        private View selectorView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.itemView);
            numberText = (TextView) itemView.findViewById(R.id.tv_num);
            moreButton = itemView.findViewById(R.id.btn_more);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            moreIcon = (ImageView) itemView.findViewById(R.id.iv_more);
            bottomView = itemView.findViewById(R.id.bottomView);
            maskLayout = itemView.findViewById(R.id.maskLayout);
            selectButton = itemView.findViewById(R.id.btn_select);
            selectorView = itemView.findViewById(R.id.v_selector);
        }
    }
}
