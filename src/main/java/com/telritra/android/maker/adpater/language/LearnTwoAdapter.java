/*
 * Binds a list of Card items to a RecyclerView of card cells. Each cell's icon is loaded as a
 * thumbnail with Glide, and some views in the cell are shown or hidden by a mode value and by
 * position. setData replaces the list and addData appends to it; both trigger a full rebind. A
 * click is passed to the item listener only in mode 2, and only while the thumbnail is hidden.
 */
package com.telritra.android.maker.adpater.language;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.Card;

import java.util.ArrayList;
import java.util.List;

public class LearnTwoAdapter extends BaseAdapter<Card, LearnTwoAdapter.ViewHolder> {

    private List<Card> cards;
    private ItemClickListener<Card> listener;
    private Context context;
    /**
     * Maps an adapter position to the first holder bound there whose card has an icon. Later
     * holders bound to the same position are not recorded.
     */
    private SparseArray<LearnTwoAdapter.ViewHolder> holders = new SparseArray<>();

    private int mode; // 0缩略图模式 1卡片模式 2点击模式


    @Override
    public void addData(List<Card> cards) {
        // Null or empty input is ignored and causes no rebind. Otherwise the list is created on
        // first use and the new cards are appended.
        if (cards != null && cards.size() > 0) {
            if (this.cards == null) {
                this.cards = new ArrayList<>();
            }
            this.cards.addAll(cards);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id follows the slot rather than the card.
        return i;
    }

    @Override
    public void onBindViewHolder(LearnTwoAdapter.ViewHolder holder, final int position) {
        Card card = cards.get(position);
        // For a card without an icon, an empty path is passed instead of calling getSrcPath on
        // null.
        Glide.with(holder.thumb.getContext()).load(card.icon == null ? "" : card.icon.getSrcPath()).into(holder.thumb);
        if (card.icon != null) {
            if (holders.get(position) == null) {
                holders.put(position, holder);
            }
        }
        // In mode 2 neither branch runs, so thumb and rightView keep whatever visibility the
        // recycled holder already had.
        if (mode == 0) {
            holder.thumb.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
        } else if (1 == mode) {
            holder.thumb.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && 2 == mode) {
                    if (holder.thumb.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // position and card are captured when the cell is bound, so the listener
                    // receives the values from that bind.
                    listener.onItemClick((ViewGroup) holder.root.getParent(), holder.root, position, card);
                }
            }
        });
        // Only positions 0 to 3 show the top view. For example, position 2 shows it and position 4
        // hides it.
        if (position <= 3) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // The bottom view is hidden only for positions 8 through 11. Position 7 or 12 keeps it
        // visible.
        if (8 <= position && position <= 11) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LearnTwoAdapter.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_language_learn_card, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView thumb;
        public View topView;
        public View bottomView;
        public View rightView;

        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.itemView);
            thumb = (ImageView) view.findViewById(R.id.iv_thumb);
            topView = view.findViewById(R.id.topView);
            bottomView = view.findViewById(R.id.bottomView);
            rightView = view.findViewById(R.id.rightView);
        }
    }

}
