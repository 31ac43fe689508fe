/*
 * Lists games for selection as tiles with a rounded-corner cover and a name, using the same row
 * layout as the chapter selection list. Taps and long presses on a tile go to an optional
 * ItemClickListener with the bind-time position and game. addData appends non-empty batches and
 * creates the list if needed, while setData replaces it. Both refresh every row.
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
import com.telritra.android.maker.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class SportsSelectAdapter extends BaseAdapter<Game, SportsSelectAdapter.ViewHolder> {

    private List<Game> items;
    private ItemClickListener<Game> listener;
    private Context context;

    public SportsSelectAdapter(Context context, List<Game> items,
                               ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void addData(List<Game> data) {
        // A null or empty batch is skipped with no refresh. A null list is replaced by a new
        // ArrayList before appending.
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
        // Keeps the caller's reference, null included, so later addData calls append into that
        // same list.
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Game game = items.get(position);
        // Only the cover URL is loaded, with no thumb fallback, and no placeholder or error
        // drawable is set here. The corner radius is the M8 dimension in pixels.
        Glide.with(context).load(game.cover)
                .transform(new RoundedCornersTransform(context,
                        context.getResources().getDimensionPixelSize(R.dimen.M8)))
                .into(holder.thumbView);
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
                    // Returns the listener's answer so a long press is consumed only when it asks.
                    // Without a listener it returns false.
                    return listener.onItemLongClick((ViewGroup)holder.container.getParent(),
                            holder.container, position, game);
                }
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sport_select_game_chapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move with slots rather than games.
        return position;
    }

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
