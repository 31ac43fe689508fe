/*
 * Lists game chapters as tiles with a rounded-corner cover and a name, in one of two modes chosen
 * by the editable flag at construction. In editable mode, passedView appears for chapters with a
 * non-zero status and the rcode button is hidden. In the other mode, passedView is hidden and the
 * rcode button is shown, and it reports its chapter to RcodeClickListener. Tile taps and long
 * presses go to the ItemClickListener with the bind-time position. A bottom view appears only on
 * the trailing group left over after dividing the count by 5.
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
import com.bumptech.glide.request.RequestOptions;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.utils.FixedRadiusTransform;

import java.util.ArrayList;
import java.util.List;

public class SportsChapterAdapter extends BaseAdapter<GameChapter, SportsChapterAdapter.ViewHolder> {

    private List<GameChapter> items;
    private ItemClickListener<GameChapter> listener;
    private Context context;
    /**
     * Set only in the constructor, it decides both passedView and rcode button visibility on every
     * bind.
     */
    private boolean editable;
    /**
     * Optional. When it is null, rcode taps do nothing.
     */
    private RcodeClickListener rcodeListener;

    public SportsChapterAdapter(Context context, boolean editable, List<GameChapter> items,
                                ItemClickListener listener, RcodeClickListener rcodeListener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.editable = editable;
        this.rcodeListener = rcodeListener;
    }

    @Override
    public void addData(List<GameChapter> data) {
        if (data != null && data.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<GameChapter> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GameChapter chapter = items.get(position);
        // The corner radius comes from dimension M7 in pixels, and a new transform is built for
        // each bind.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new FixedRadiusTransform(
                context.getResources().getDimensionPixelSize(R.dimen.M7)));
        Glide.with(context).load(chapter.cover).apply(requestOptions)
                .into(holder.thumbView);
        holder.nameView.setText(TextUtils.isEmpty(chapter.name)?"":chapter.name);

        // Every branch sets visibility explicitly, so a recycled holder never keeps the badge
        // state of another chapter.
        if (!editable) {
            holder.passedView.setVisibility(View.GONE);
        } else {
            // Any non-zero status, not just 1, makes passedView visible.
            if (chapter.status == 0) {
                holder.passedView.setVisibility(View.GONE);
            } else {
                holder.passedView.setVisibility(View.VISIBLE);
            }
        }

        if (!editable) {
            holder.rcodeButton.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind, so the button reports the chapter bound now
            // and not one from an earlier bind.
            holder.rcodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rcodeListener != null) {
                        rcodeListener.onRcodeClick(chapter);
                    }
                }
            });
        } else {
            holder.rcodeButton.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((ViewGroup)holder.container.getParent(),
                            holder.container, position, chapter);
                }
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    return listener.onItemLongClick((ViewGroup)holder.container.getParent(),
                            holder.container, position, chapter);
                }
                return false;
            }
        });
        // This is the same rule as in the games grid, using groups of 5. With 12 items, lastCount
        // is 2, so positions 10 and 11 show the bottom view. With 10 items, none do.
        if (getItemCount() <= 5) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            int lastCount = getItemCount() % 5;
            // Non-matching positions are reset to hidden, so recycled holders do not keep a
            // visible bottom view.
            if (position >= getItemCount() - lastCount) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sport_game_chapter, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow slots, not chapters.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView nameView;
        public ImageView thumbView;
        public View bottomView;
        public View rcodeButton;
        public View passedView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            bottomView = itemView.findViewById(R.id.bottomView);
            rcodeButton = itemView.findViewById(R.id.btn_rcode);
            passedView = itemView.findViewById(R.id.passedView);
        }
    }

    /**
     * Receives the chapter of the row whose rcode button was tapped. The button is shown only when
     * editable is false.
     */
    public interface RcodeClickListener {
        void onRcodeClick(GameChapter chapter);
    }
}
