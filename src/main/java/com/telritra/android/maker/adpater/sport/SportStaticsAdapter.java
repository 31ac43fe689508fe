/*
 * Shows one row per GameStatistcs item: a circle-cropped cover, the player and game names, the
 * right, error and total counts, the time, a yes/no status and a yy-MM-dd creation date. addData
 * appends non-empty batches and creates the list on first use, while setData replaces the list.
 * Both redraw the whole list. Taps and long presses on the row container go to an optional
 * ItemClickListener with the bind-time position and item. getItemId returns the position, so an id
 * follows the slot, not the item.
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
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.utils.CircleCrop;
import com.telritra.android.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SportStaticsAdapter extends BaseAdapter<GameStatistcs, SportStaticsAdapter.ViewHolder> {

    private List<GameStatistcs> items;
    private ItemClickListener<GameStatistcs> listener;
    private Context context;

    /**
     * The listener parameter is a raw ItemClickListener that is stored unchecked in the typed
     * field.
     */
    public SportStaticsAdapter(Context context, List<GameStatistcs> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void addData(List<GameStatistcs> data) {
        // A null or empty batch is ignored and triggers no refresh. A null list is replaced by a
        // new ArrayList before appending.
        if (data != null && data.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<GameStatistcs> data) {
        // Keeps the caller's reference as given, null included, and later addData calls append
        // into it.
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GameStatistcs game = items.get(position);
        // The same head background is used both while loading and when loading fails, and
        // CircleCrop applies only to a successfully loaded cover.
        Glide.with(context).load(game.cover)
                .transform(new CircleCrop(context))
                .placeholder(R.mipmap.sport_pic_head_bg)
                .error(R.mipmap.sport_pic_head_bg)
                .into(holder.thumbView);
        // A null or empty name becomes "", which also clears text left from the previous item in a
        // recycled row.
        holder.nameView.setText(TextUtils.isEmpty(game.name)?"":game.name);
        holder.titleView.setText(TextUtils.isEmpty(game.gameName)?"":game.gameName);
        holder.rightView.setText(String.valueOf(game.right));
        holder.errorView.setText(String.valueOf(game.error));
        holder.totalView.setText(String.valueOf(game.total));
        holder.timeView.setText(String.valueOf(game.time));
        // Only a status of exactly 1 shows the yes label. 0, 2 or any other value shows the no
        // label.
        holder.statusView.setText(1 == game.status? "是":"否");
        // The date is shown as a two-digit year, month and day joined by hyphens, and a null date
        // clears the field.
        holder.createTimeView.setText(
                game.getDate() != null? DateUtils.format(game.getDate(),"yy-MM-dd"):"");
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
                // The long press is consumed only when the listener returns true. Without a
                // listener, false lets the event continue to normal handling.
                if (listener != null) {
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
                .inflate(R.layout.item_statistics, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    /**
     * Holds the container that receives clicks plus the image and the nine text views filled on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView thumbView;
        public TextView titleView;
        public TextView rightView;
        public TextView errorView;
        public TextView totalView;
        public TextView statusView;
        public TextView timeView;
        public TextView createTimeView;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            titleView = itemView.findViewById(R.id.tv_title);
            rightView = itemView.findViewById(R.id.tv_right);
            errorView = itemView.findViewById(R.id.tv_error);
            totalView = itemView.findViewById(R.id.tv_total);
            statusView = itemView.findViewById(R.id.tv_status);
            timeView = itemView.findViewById(R.id.tv_time);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
