/*
 * Shows the user's games as cards with a thumbnail, a name and a review status. Taps go to two
 * listeners: ItemClickListener gets taps and long presses on a card, and GameItemListener gets the
 * more button. setData replaces the list and addData appends to it, and each is followed by a full
 * refresh. Every row binds as a game card because getItemViewType returns 0 for all positions.
 * Binding also sets the bottom view from the row's place in groups of four.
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
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.Game;

import java.util.ArrayList;
import java.util.List;

public class GamesAdapter extends BaseAdapter<Game, GamesAdapter.ViewHolder> {
    /**
     * Null until data is set; getItemCount treats null as empty.
     */
    private List<Game> items;
    private Context context;
    /**
     * Receives more-button taps and add taps; it is set by setItemListener.
     */
    private GameItemListener itemListener;
    private ItemClickListener<Game> listener;

    @Override
    public void addData(List<Game> items) {
        // Null or empty input is ignored and triggers no refresh; a null list is first replaced by
        // a new ArrayList.
        if (items != null && items.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Game> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemListener(GameItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setOnItemClickListener(ItemClickListener<Game> listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the row index, so they shift when rows are added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (1 == getItemViewType(position)) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onAddClick();
                    }
                }
            });
        } else {
            Game item = items.get(position);
            // Glide is bound to the image view's context; an empty thumb falls back to the cover
            // image.
            Glide.with(holder.thumbView.getContext()).load(TextUtils.isEmpty(item.thumb) ? item.cover : item.thumb).into(holder.thumbView);
            holder.nameView.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The card's more icon is passed as the anchor view, along with the
                        // bind-time position and game.
                        itemListener.onMoreClick(position, item, holder.moreIcon);
                    }
                }
            });
            // Status 1 shows the passed marker and hides the text. Status 3 or 2 shows the text
            // instead, with the first label for 3 and the second for 2, and any other status hides
            // both. Each branch sets both views, so a recycled card does not keep another game's
            // status.
            if (1 == item.status) {
                holder.passedView.setVisibility(View.VISIBLE);
                holder.statusView.setVisibility(View.GONE);
            } else if (3 == item.status || 2 == item.status) {
                holder.passedView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(3 == item.status ? "审核未通过" : "审核通过");
            } else {
                holder.passedView.setVisibility(View.GONE);
                holder.statusView.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position and item are the bind-time values captured by the listener, and
                        // the parent RecyclerView is passed as the ViewGroup.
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
                    // With no listener the long press is left unconsumed.
                    return false;
                }
            });
        }


        // With more than four items, the bottom view is shown on the trailing partial row. For
        // example, with 10 items, 10 % 4 = 2, so positions 8 and 9 get it. When the count is a
        // multiple of 4, less is 0 and no row gets it. Every other row resets it to GONE, so a
        // recycled holder does not keep it visible.
        if (getItemCount() <= 4) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            int less = getItemCount() % 4;
            if (position >= getItemCount() - less) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the add card layout and any other type the game card. Both share
        // one ViewHolder class, so a field whose id is absent from the inflated layout is null.
        View view = 1 == viewType ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_game_add, null)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_game, null);
        ViewHolder holder = new GamesAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView thumbView;
        public View bottomView;
        public TextView nameView;
        public View moreButton;
        public ImageView moreIcon;
        public TextView statusView;
        public View passedView;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.itemView);
            nameView = view.findViewById(R.id.tv_name);
            thumbView = view.findViewById(R.id.iv_thumb);
            bottomView = view.findViewById(R.id.bottomView);
            moreButton = view.findViewById(R.id.btn_more);
            moreIcon = view.findViewById(R.id.iv_more);
            statusView = view.findViewById(R.id.tv_status);
            passedView = view.findViewById(R.id.status_passed);
        }
    }

    /**
     * Callbacks for the more button on a game card and for the add card.
     */
    public interface GameItemListener {

        /**
         * position and game are the bound row's values, and anchor is that card's more icon.
         */
        void onMoreClick(int position, Game game, View anchor);

        void onAddClick();

    }
}
