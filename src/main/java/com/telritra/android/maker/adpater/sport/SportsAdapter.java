/*
 * Displays game tiles with an image and a name, forwards taps and long presses to an optional
 * ItemClickListener, and shows a bottom view only on certain positions. addData appends non-empty
 * batches and creates the list if needed, while setData replaces the list. Both redraw all rows.
 * The bottom view is visible only for items in the group left over after dividing the item count
 * by 4, and only when there are more than 4 items.
 */
package com.telritra.android.maker.adpater.sport;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动游戏Adapter
 */
public class SportsAdapter extends BaseAdapter<Game, SportsAdapter.ViewHolder> {

    private List<Game> items;
    private ItemClickListener<Game> listener;
    private Context context;

    public SportsAdapter(Context context, List<Game> items,
                         ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void addData(List<Game> data) {
        if (data != null && data.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Game> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Game game = items.get(position);
        // Loads the thumb URL, falling back to cover only when thumb is null or empty.
        Glide.with(context).load(TextUtils.isEmpty(game.thumb) ?
                game.cover : game.thumb).into(holder.thumbView);
        holder.nameView.setText(TextUtils.isEmpty(game.name)?"":game.name);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((ViewGroup)holder.container.getParent(),
                            holder.container, position, game);
                }
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    return listener.onItemLongClick((ViewGroup)holder.container.getParent(),
                            holder.container, position, game);
                }
                return false;
            }
        });
        // With 4 or fewer items, no row shows the bottom view.
        if (getItemCount() <= 4) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            // With 10 items, lastCount is 2, so positions 8 and 9 show it. With 8 items, lastCount
            // is 0 and position >= 8 never holds, so no row shows it.
            int lastCount = getItemCount() % 4;
            if (position >= getItemCount() - lastCount) {
                // Other positions are hidden, so a recycled holder does not keep the visibility
                // from its previous bind.
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sport_game, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id belongs to the slot rather than the game.
        return position;
    }

    /**
     * Holds the click container, the name, the image and the bottom view toggled on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView nameView;
        public ImageView thumbView;
        public View bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }
}
