/*
 * Shows one image tip per Voice in a RecyclerView and marks the tip at the selected index as
 * activated. The Voice list only sets how many cells exist; each cell's picture comes from the
 * images array at the same index. Taps go to OnTipClickListener only when a listener is set and
 * clickable is true.
 */
package com.telritra.android.maker.adpater.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.Voice;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class ProspectTipsAdapter extends BaseAdapter<Voice, ProspectTipsAdapter.ViewHolder> {

    private List<Voice> voices;
    private OnTipClickListener listener;
    /**
     * Index of the tip drawn as activated. As an int field it starts at 0, so the first tip is
     * activated by default.
     */
    private int selected;

    private int[] images;

    private boolean clickable;


    /**
     * Callback that receives the adapter position of a tapped tip.
     */
    public interface OnTipClickListener {
        public void onTipClick(int position);
    }

    @Override
    public void addData(List<Voice> voices) {
        // Null or empty input is ignored. Otherwise the list is created on first use and appended
        // to, then every cell is rebound.
        if (voices != null && voices.size() > 0) {
            if (this.voices == null) {
                this.voices = new ArrayList<>();
            }
            this.voices.addAll(voices);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Voice> voices) {
        this.voices = voices;
        notifyDataSetChanged();
    }

    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // When images is set it must have at least as many entries as voices, or binding throws an
        // index error; when it is not set, no image is applied.
        if (images != null) {
            viewHolder.tipView.setImageResource(images[position]);
        }

        /*
         * 设置当前选中的提示语
         * */
        viewHolder.tipView.setActivated(position == selected);
        viewHolder.tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null
                        && isClickable()) {
                    // The position is read at click time, so it reflects inserts or moves made
                    // since binding. It can be RecyclerView.NO_POSITION when the holder is no
                    // longer in the adapter.
                    listener.onTipClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_t6_tips, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return voices == null ? 0 : voices.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same single view type.
        return 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView tipView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.iv_tips);
        }
    }

}
