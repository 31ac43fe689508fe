/*
 * Shows each TimeInterValEnum value as one text row using getName(), and reports a row tap to the
 * ItemClickListener together with the enum value. The list is held by reference: setData swaps it,
 * and addData appends to it, each followed by a full refresh. The Context passed to the
 * constructor is not kept.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.R;

import java.util.List;

// 时间间隔
public class TimeIntervalAdapter extends BaseAdapter<TimeInterValEnum, TimeIntervalAdapter.ViewHolder> {

    private ItemClickListener<TimeInterValEnum> listener;
    private List<TimeInterValEnum> items;

    public TimeIntervalAdapter(Context context, List<TimeInterValEnum> items, ItemClickListener<TimeInterValEnum> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void addData(List<TimeInterValEnum> items) {
        // Appends into the current list, so the list must be non-null and allow adding.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<TimeInterValEnum> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeIntervalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's params are applied and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_interval, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeIntervalAdapter.ViewHolder holder, final int position) {

        final TimeInterValEnum item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position and enum captured when this row was bound.
                    listener.onItemClick((ViewGroup) holder.itemView, holder.itemView, position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, so setData(null) shows an empty list.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
