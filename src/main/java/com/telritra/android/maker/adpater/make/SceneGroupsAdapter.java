/*
 * Shows scene groups as thumbnail cards. Each card has a two-digit number, the group's languages,
 * a more button for some layout types and an optional multi-select toggle. Thumbnails load through
 * Glide with rounded corners, and the request signature is a UUID created per adapter, so cached
 * images are shared only within one adapter instance. Selection is stored by position in a
 * SparseBooleanArray. setSelectionMode(false) clears it, and getSelectedGroups maps the flagged
 * positions back to groups. Taps and long presses on the card go to an ItemClickListener, and the
 * more button goes to a SceneGroupClickListener with its icon as the anchor.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.FixedRadiusTransform;

import java.util.ArrayList;
import java.util.List;

public class SceneGroupsAdapter extends BaseAdapter<SceneGroup, SceneGroupsAdapter.ViewHolder> {

    /**
     * Values 1 and 2 hide the more button; any other value shows it.
     */
    private int layoutType;

    private List<SceneGroup> groups;      //场景列表所有数据集合
    private Context context;
    private ItemClickListener<SceneGroup> listener;
    /**
     * Random per adapter and used as the Glide signature, so cache keys differ between adapter
     * instances even for the same path.
     */
    private String sessionId;
    /**
     * Keys are list positions, not groups, so each flag refers to whatever group sits at that
     * index.
     */
    private SparseBooleanArray selectedStates;
    private boolean selectionMode;
    private SceneGroupClickListener groupClickListener;

    public SceneGroupsAdapter(Context context, int layoutType , List<SceneGroup> groups, ItemClickListener listener
    , SceneGroupClickListener groupClickListener) {
        this.context = context;
        this.groups = groups;
        this.layoutType = layoutType;
        this.listener = listener;
        this.groupClickListener = groupClickListener;
        selectedStates = new SparseBooleanArray();
        sessionId = UuidUtils.randomUuid().toString();

    }

    @Override
    public void addData(List<SceneGroup> groups) {
        if (groups != null && groups.size() > 0) {
            if (this.groups == null) {
                this.groups = new ArrayList<>();
            }
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<SceneGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder( ViewHolder holder,  int pos) {
        final int position = pos;
        final SceneGroup sceneGroup = groups.get(holder.getAdapterPosition());

        //设置圆角边框
        int radius = context.getResources().getDimensionPixelSize(R.dimen.M4);
        // Radius in pixels from dimension M4, applied to the loaded bitmap as a transform.
        RequestOptions transform =  RequestOptions.bitmapTransform(new FixedRadiusTransform( radius )) ;

        // If there is no background or the source path is empty, an empty string is used as the
        // load target instead of a path.
        Glide.with(context)
                .load(sceneGroup.getBackground() != null && !TextUtils.isEmpty(sceneGroup.getBackground().getSrcPath()) ? sceneGroup.getBackground().getSrcPath() : "")
                .signature(new com.bumptech.glide.signature.ObjectKey(sessionId))
                .apply(transform)
                .into(holder.thumbView);

        holder.maskView.setVisibility(View.GONE);

        // Each language string is parsed, and the short texts are joined with commas and no
        // spaces. getLanguage must return a non-null collection.
        List<Language> languages = new ArrayList<>();
        for (String languageStr : sceneGroup.getLanguage()) {
            languages.add(Language.parse(languageStr));
        }
        StringBuilder langBuilder = new StringBuilder();
        for (Language lang : languages) {
            if (langBuilder.length() > 0) {
                langBuilder.append(",");
            }
            langBuilder.append(lang.getSimpleText());
        }

        // Numbers are 1-based and padded to two digits below 10. Position 0 shows "01", position 9
        // shows "10", and the number is followed by a space and the language text.
        holder.numberView.setText((position + 1 >= 10 ? String.valueOf(position + 1) : "0" + (position + 1)) + " " + langBuilder.toString());

        // With four or fewer groups, the bottom view is hidden on every card.
        if (getItemCount() <= 4) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            // Shows the bottom view only on the trailing partial group of four. Example: 10 groups
            // give remainder 2 and threshold 8, so positions 8 and 9 show it. With 12 groups the
            // remainder is 0 and the threshold is 12, so no card shows it.
            int remainder = getItemCount() % 4;
            int threshold = getItemCount() - remainder;
            // Rows below the threshold set it back to GONE, so a recycled holder does not keep it.
            if (position >= threshold) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }

        if (2 == layoutType || 1 == layoutType) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        if (selectionMode) {
            holder.selectButton.setVisibility(View.VISIBLE);
            // The toggle flips the flag at this position and updates the selector view directly,
            // without a rebind.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = selectedStates.get(position);
                    selectedStates.put(position, !isSelected);
                    holder.selectorView.setSelected(!isSelected);
                }
            });
            // Restores the stored flag on each bind so a recycled holder shows the right state.
            // Positions never toggled read as false.
            holder.selectorView.setSelected(selectedStates.get(position));
        } else {
            holder.selectButton.setVisibility(View.GONE);
            // Removing the listener stops a holder that was bound in selection mode from toggling
            // flags afterwards.
            holder.selectButton.setOnClickListener(null);
        }
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupClickListener != null) {
                    groupClickListener.onMoreClick(position, sceneGroup, holder.moreIcon);
                }
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The card's parent view is passed as the ViewGroup argument, along with the
                    // bind position and the group.
                    listener.onItemClick((ViewGroup) holder.contentView.getParent(), holder.contentView, position, sceneGroup);
                }
            }
        });
        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The long press counts as handled only when a listener exists and returns
                    // true.
                    return listener.onItemLongClick((ViewGroup) holder.contentView.getParent(), holder.contentView, position, sceneGroup);
                }
                return false;
            }
        });
    }

    /**
     * Walks positions 0 to size-1 and keeps the groups whose flag is set, in list order. Flags at
     * positions past the current list are ignored.
     */
    public List<SceneGroup> getSelectedGroups(){
        List<SceneGroup> selectedGroups = new ArrayList<>();
        int count = groups.size();
        for (int i =0 ; i < count; i++){
            if (selectedStates.get(i)){
                selectedGroups.add(groups.get(i));
            }
        }
        return selectedGroups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, null);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Leaving selection mode drops every flag. All rows are rebound so the select buttons show or
     * hide together.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedStates.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped position, its group and the more icon view to use as an anchor.
     */
    public interface SceneGroupClickListener {
        void onMoreClick(int index, SceneGroup sceneGroup, View anchor);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View contentView;
        public TextView numberView;
        public View moreButton;
        public ImageView thumbView;
        public ImageView moreIcon;
        public View bottomView;
        public View maskView;
        private View selectButton;
        private View selectorView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_num);
            moreButton = itemView.findViewById(R.id.btn_more);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            moreIcon = (ImageView) itemView.findViewById(R.id.iv_more);
            bottomView = itemView.findViewById(R.id.bottomView);
            maskView = itemView.findViewById(R.id.maskLayout);
            selectButton = itemView.findViewById(R.id.btn_select);
            selectorView = itemView.findViewById(R.id.v_selector);
        }
    }
}
