/*
 * Shows voice tips as a row of tip icons, followed by an add button while the tip count is below
 * maxCount. getItemCount and onBindViewHolder both use canAddTip to decide whether that extra
 * trailing slot exists, so the slot appears or disappears as tips are set or added. A tap on a tip
 * reports its index to TipClickListener, and a tap on the add slot goes to AddTipListener.
 */
package com.telritra.android.maker.adpater.make;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.Voice;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class MakeTipsAdapter extends BaseAdapter<Voice, MakeTipsAdapter.ViewHolder> {

    private List<Voice> tips;
    private int mode;
    private int maxCount;
    private TipClickListener tipClickListener;
    private AddTipListener addTipListener;

    private int getTipIconRes() {
        if (mode == 1) {
            return R.drawable.btn_has_tips;
        } else {
            return R.drawable.btn_has_tips;
        }
    }

    /**
     * True while fewer than maxCount tips are held, with a null list counted as 0. With maxCount 3
     * it is true for 2 tips and false for 3.
     */
    private boolean canAddTip() {
        int count = tips == null ? 0 : tips.size();
        return count < maxCount;
    }

    @Override
    public void addData(List<Voice> voices) {
        if (voices != null && voices.size() > 0) {
            if (tips == null) {
                tips = new ArrayList<>();
            }
            tips.addAll(voices);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Voice> list) {
        this.tips = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = tips == null ? 0 : tips.size();
        // Adds one row for the add slot: 2 tips under a maxCount of 3 give 3 rows, while 3 tips
        // give 3 rows and no slot.
        return count + (canAddTip() ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int count = tips == null ? 0 : tips.size();
        // The add slot is the position just past the last tip, so with 2 tips, position 2 is the
        // add button.
        if (canAddTip() && count == position) {
            holder.iconView.setImageResource(R.drawable.btn_add_tips_for_make_scene);
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addTipListener != null) {
                        addTipListener.onAddTip();
                    }
                }
            });
        } else {
            // Both branches set the image and the listener, so a recycled holder never keeps the
            // other role's click action.
            holder.iconView.setImageResource(getTipIconRes());
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipClickListener != null) {
                        // Reports the bind-time index, which is also the tip's index in the list.
                        tipClickListener.onTipClick(position);
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_t5_tips, null);
        MakeTipsAdapter.ViewHolder holder = new MakeTipsAdapter.ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        public ViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_tips);
        }
    }

    public interface TipClickListener {
        void onTipClick(int position);
    }

    public interface AddTipListener {
        void onAddTip();
    }
}
