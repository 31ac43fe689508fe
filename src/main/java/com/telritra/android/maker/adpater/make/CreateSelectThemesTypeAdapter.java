/*
 * Shows topic types from SchoolPavilionBean as tappable labels, with one entry highlighted in C2
 * and the others in C1. A tap first reports the topic to the ItemClickListener, then moves the
 * highlight to that row and redraws the whole list. A long press leaves the outcome to the
 * listener. The initial highlight comes from the position given to the constructor.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;

import java.util.ArrayList;
import java.util.List;

public class CreateSelectThemesTypeAdapter extends BaseAdapter<SchoolPavilionBean.TopicTypeBean, CreateSelectThemesTypeAdapter.ViewHolder> {


    private List<SchoolPavilionBean.TopicTypeBean> items;
    private ItemClickListener<SchoolPavilionBean.TopicTypeBean> listener;
    private Context context;
    /**
     * The -1 initializer is replaced by the constructor's position. Any value outside the list
     * leaves every label in C1.
     */
    private int selectedPosition = -1;


    public CreateSelectThemesTypeAdapter(Context context, List<SchoolPavilionBean.TopicTypeBean> items, int position, ItemClickListener<SchoolPavilionBean.TopicTypeBean> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedPosition = position;
    }


    @Override
    public void addData(List<SchoolPavilionBean.TopicTypeBean> topics) {
        // Null or empty input is ignored. Otherwise the list is created if needed, appended to,
        // and fully rebound.
        if (topics != null && topics.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(topics);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<SchoolPavilionBean.TopicTypeBean> topics) {
        this.items = topics;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as item ids.
        return position;
    }

    @Override
    public void onBindViewHolder(CreateSelectThemesTypeAdapter.ViewHolder holder, final int position) {
        final SchoolPavilionBean.TopicTypeBean topic = items.get(position);
        holder.label.setText(topic.getName());
        holder.label.setBackgroundColor(selectedPosition == position ? context.getResources().getColor(R.color.C2) : context.getResources().getColor(R.color.C1));
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing, not even the highlight. The listener
                // runs before selectedPosition changes, so the old highlight is still drawn when
                // it is called.
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView, position, topic);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }

            }
        });
        holder.label.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // Returning the listener's result lets it consume the long press. When it
                    // returns true, the click that would follow on release is not delivered.
                    return listener.onItemLongClick((ViewGroup) holder.itemView.getParent(), holder.itemView, position, topic);
                }
                return false;
            }
        });
    }

    @Override
    public CreateSelectThemesTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_theme_type, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it bypass any adapter
     * notification.
     */
    public List<SchoolPavilionBean.TopicTypeBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_type);
        }
    }
}
