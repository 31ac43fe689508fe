/*
 * Shows scene click tip titles as single-choice text items and draws the chosen one in the pressed
 * state. The selected index starts at 0 and moves to whichever row is tapped. After a tap, every
 * row is rebound so only one title stays pressed. The tapped title and index also go to the
 * optional listener set by setItemEventListener.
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
import com.telritra.android.maker.R;

import java.util.List;

public class SceneClickTipsTitleAdapter extends BaseAdapter<String, SceneClickTipsTitleAdapter.ViewHolder> {


    public List<String> titles;
    private int selectedPosition;
    private ItemClickListener listener;

    public SceneClickTipsTitleAdapter(Context context, List<String> titles) {
        this.titles = titles;
        // The first title starts out marked before any tap.
        selectedPosition = 0;

    }

    @Override
    public void addData(List<String> titles) {
        // Appends to the current list, so a list must already be set and must support addAll.
        this.titles.addAll(titles);
        notifyDataSetChanged();

    }

    @Override
    public void setData(List<String> dataTitle) {
        this.titles = dataTitle;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.titleView.setText(titles.get(position));
        // Both branches set the state, so a recycled view drops the pressed look of the title it
        // showed before.
        if (position == selectedPosition) {
            holder.titleView.setPressed(true);
        } else {
            holder.titleView.setPressed(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new index is stored first and the listener is told next. Every row is then
                // rebound, so the previously chosen title loses its pressed state.
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemView, holder.itemView, position, titles.get(position));
                }
                notifyDataSetChanged();
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scene_click_tips, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name_scene_click_tips);

        }

    }

    /**
     * Null is accepted and simply stops taps from being reported.
     */
    public void setItemEventListener(ItemClickListener eventListener) {

        this.listener = eventListener;

    }
}
