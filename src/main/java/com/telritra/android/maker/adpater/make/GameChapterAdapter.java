/*
 * Lists game chapters as cards with a rounded thumbnail and a name, and reports taps and long
 * presses on a card to one ItemClickListener. setData replaces the list and addData appends to it,
 * and each is followed by a full refresh. The context is taken from the parent in
 * onCreateViewHolder and then used by onBindViewHolder for Glide and the corner radius, so binding
 * relies on a holder having been created first, which RecyclerView does.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.text.TextUtils;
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
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.utils.FixedRadiusTransform;

import java.util.ArrayList;
import java.util.List;

public class GameChapterAdapter extends BaseAdapter<GameChapter, GameChapterAdapter.ViewHolder> {
    /**
     * Null until setData or addData runs, and getItemCount reports 0 for null. addData appends to
     * whatever list is held, including one that was passed to setData.
     */
    private List<GameChapter> items;
    private Context context;
    private ItemClickListener<GameChapter> listener;

    @Override
    public void addData(List<GameChapter> items) {
        // A null or empty batch is ignored, so no refresh is triggered.
        if (items != null && items.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<GameChapter> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener<GameChapter> listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row index, so an item's id shifts when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameChapter item = items.get(position);
        // The corner radius is the M6 dimension in pixels, applied as a bitmap transform to every
        // thumbnail.
        RequestOptions options = RequestOptions
                .bitmapTransform(new FixedRadiusTransform(context.getResources().getDimensionPixelSize(R.dimen.M6)));
        // The thumb URL is preferred; an empty or null thumb falls back to the cover.
        Glide.with(context)
                .load(TextUtils.isEmpty(item.thumb) ? item.cover : item.thumb)
                .apply(options)
                .into(holder.thumbView);
        // A null or empty name is shown as empty text.
        holder.nameView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The parent RecyclerView is passed as the ViewGroup, together with the
                    // bind-time position and item.
                    listener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, item);
                }
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    return listener.onItemLongClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, item);
                }
                // Without a listener the long press is not consumed.
                return false;
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_game_chapter, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView thumbView;
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.itemView);
            thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }

}
