/*
 * A single-choice tag list. selectedPosition marks one row, which gets background color C0 while
 * every other row gets white. Tapping a different row moves the selection, refreshes every row and
 * then notifies the listener. Tapping the row that is already selected does nothing.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends BaseAdapter<Tag, TagsAdapter.ViewHolder> {

    private Context context;
    private List<Tag> tags;
    private ItemClickListener<Tag> listener;
    /**
     * Set from the constructor without a range check; an index outside the list simply means no
     * row is highlighted.
     */
    private int selectedPosition = 0;

    public TagsAdapter(Context context, List<Tag> tags, int selected, ItemClickListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
        this.selectedPosition = selected;
    }

    @Override
    public void addData(List<Tag> tags) {
        // Null or empty input is ignored; a null list is created on first append.
        if (tags != null && tags.size() > 0) {
            if (this.tags == null) {
                this.tags = new ArrayList<>();
            }
            this.tags.addAll(tags);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Tag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TagsAdapter.ViewHolder holder, final int position) {
        final Tag tag = tags.get(position);
        holder.nameText.setText(TextUtils.isEmpty(tag.name) ? "" : tag.name);

        // Each bind sets one of the two colors, so a recycled row never keeps an old highlight.
        if (selectedPosition == position) {
            holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.C0));
        } else {
            holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is changed and all rows are refreshed before the listener runs, so
                // the listener sees the new selectedPosition.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The listener gets the whole item view, not just the tapped text.
                        listener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView, position, tags.get(position));
                    }
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public TagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the item root's layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, null);
        TagsAdapter.ViewHolder viewHolder = new TagsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
