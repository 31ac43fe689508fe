/*
 * Shows a row of tip icons, one for each Voice item, taking each icon from imageResIds by
 * position. The item at selectedIndex is marked as activated. Taps are reported through
 * IconTipListener only while selection is enabled, and the Voice items themselves are used only
 * for the item count.
 */
package com.telritra.android.maker.adpater.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.Voice;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class IconTipsAdapter extends BaseAdapter<Voice, IconTipsAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and nothing is bound.
     */
    private List<Voice> items;
    private boolean selectable;
    /**
     * Defaults to 0, so the first item is shown as activated until this value changes.
     */
    private int selectedIndex;
    private IconTipListener listener;
    private int[] imageResIds;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void addData(List<Voice> list) {
        // Only a non-null, non-empty list is appended and triggers a refresh; a backing list is
        // created when none exists.
        if (list != null && list.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void setData(List<Voice> list) {
        // Replaces the list by reference; null is accepted and shows zero items.
        this.items = list;
        notifyDataSetChanged();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setIconTipListener(IconTipListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // When imageResIds is set it must hold at least getItemCount() entries, or binding fails
        // with an index error; when it is not set, no icon is applied.
        if (imageResIds != null) {
            holder.tipImage.setImageResource(imageResIds[position]);
        }
        // Activation is recomputed on every bind, so a changed selection shows only after the
        // items are bound again.
        holder.tipImage.setActivated(position == selectedIndex);
        holder.tipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && isSelectable()) {
                    // Reads the holder's current position at click time instead of the bound
                    // position, so the reported index follows any shift in the items.
                    listener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // All items share one view type, so any holder can be reused for any position.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the root's XML layout params are not applied to the inflated view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_t5_tips, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView tipImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tipImage = (ImageView) itemView.findViewById(R.id.iv_tips);
        }
    }

    public interface IconTipListener {
        void onItemSelected(int position);
    }
}
