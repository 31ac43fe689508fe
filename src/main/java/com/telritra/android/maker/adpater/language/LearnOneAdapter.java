/*
 * Shows cards as a list, loading each card's icon thumbnail with Glide and setting top and bottom
 * spacer visibility from the row position. The mode field decides how rows look and react: mode 0
 * shows the thumbnail and mode 1 hides it. Taps go to selectListener in mode 2 and to
 * cardActionListener in mode 3. The context is taken from the parent in onCreateViewHolder and
 * reused by onBindViewHolder.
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

public class LearnOneAdapter extends BaseAdapter<Card,LearnOneAdapter.ViewHolder> {

    private Context context;

    /**
     * Keeps the first thumbnail view bound for each position whose card has an icon; later binds
     * of that position do not replace it.
     */
    private SparseArray<ImageView> thumbViews = new SparseArray<>();
    private List<Card> cards;

    private int mode;

    private ItemClickListener<Card> selectListener;

    private CardActionListener cardActionListener;

    @Override
    public void addData(List<Card> list) {
        if (list != null && list.size() > 0) {
            if (cards == null) {
                cards = new ArrayList<>();
            }
            cards.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Card> list) {
        cards = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Card card = cards.get(position);
        // A card with no icon loads "" so Glide clears the thumbnail instead of leaving a recycled
        // image.
        Glide.with(context).load(card.icon==null ?"":card.icon.getSrcPath()).into(holder.thumbView);
        if (card.icon != null && thumbViews.get(position) == null) {
            thumbViews.put(position, holder.thumbView);
        }
        // Modes other than 0 and 1 leave the thumbnail visibility as the recycled view had it.
        if (0 == mode) {
            holder.thumbView.setVisibility(View.VISIBLE);
        }  else if(1 == mode){
            holder.thumbView.setVisibility(View.GONE);
        }
        final ViewHolder finalHolder = holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both mode branches run only when selectListener is set, so mode 3 actions also
                // need it. Modes 0 and 1 do nothing on tap. In mode 2 a tap is ignored while the
                // thumbnail is visible.
                if (selectListener != null) {
                    if (2 == mode) {
                        if(finalHolder.thumbView.getVisibility()==View.VISIBLE){
                            return;
                        }
                        selectListener.onItemClick(((ViewGroup) (finalHolder.itemView.getParent())), finalHolder.itemView,position, card);
                    } else if(3 == mode){
                        if(cardActionListener !=null){
                            cardActionListener.onCardAction(((ViewGroup) (finalHolder.itemView.getParent())), finalHolder.itemView,position, card);
                        }
                    }

                }
            }
        });
        // Positions 0 to 3 show the top spacer, and positions 8 to 11 hide the bottom spacer.
        if (position <= 3) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        if (8 <= position && position <= 11) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Saved here for Glide in onBindViewHolder, which RecyclerView calls only after a holder
        // has been created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_learn_card, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView with the inner view whose id is itemView; the
         * click handler is attached to that view, and its parent is what the listeners receive.
         */
        public View itemView;
        public ImageView thumbView;
        public View topView;
        public View bottomView;
        public View rightView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            topView = itemView.findViewById(R.id.topView);
            bottomView = itemView.findViewById(R.id.bottomView);
            rightView = itemView.findViewById(R.id.rightView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface DoneCallback {
        public void onDone();
    }

    public interface CardActionListener {
        public void onCardAction(ViewGroup group, View view, int position, Card card);
    }
}
