/*
 * Shows a numbered list of SpeckProspect entries, one row each, labelled with a number counting
 * from 1. The row at selectedIndex, which starts at 0, is drawn in the pressed state. The voice
 * icon appears only when the entry has a local path or a voice URL. addData and setData replace or
 * extend the list and refresh every row.
 */
package com.telritra.android.maker.adpater.language;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SpeckProspect;

import java.util.ArrayList;
import java.util.List;

public class LearnSixAdapter extends BaseAdapter<SpeckProspect, LearnSixAdapter.SpeckProspectViewHolder> {

    private List<SpeckProspect> prospects;
    private int selectedIndex;

    @Override
    public void addData(List<SpeckProspect> list) {
        // A null or empty list is ignored without a refresh; the backing list is created on first
        // use.
        if (list != null && list.size() > 0) {
            if (prospects == null) {
                prospects = new ArrayList<>();
            }
            prospects.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<SpeckProspect> list) {
        this.prospects = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SpeckProspectViewHolder holder, int position) {
        SpeckProspect speckProspect = prospects.get(position);
        // Labels count from 1, so position 0 shows "1".
        holder.numberText.setText(String.valueOf(position + 1));
        // Pressed state marks the selected row; both branches set it because views are recycled.
        if (selectedIndex == position) {
            holder.numberText.setPressed(true);
        } else {
            holder.numberText.setPressed(false);
        }

        // The icon is hidden only when both path and voiceUrl are null or empty; either one alone
        // shows it.
        if (TextUtils.isEmpty(speckProspect.path) &&
                TextUtils.isEmpty(speckProspect.voiceUrl)) {
            holder.voiceIcon.setVisibility(View.GONE);
        } else {
            holder.voiceIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public SpeckProspectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_six, null);
        return new SpeckProspectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prospects == null ? 0 : prospects.size();
    }

    public class SpeckProspectViewHolder extends RecyclerView.ViewHolder {
        public ImageView voiceIcon;
        public TextView numberText;

        public SpeckProspectViewHolder(@NonNull View itemView) {
            super(itemView);
            voiceIcon = itemView.findViewById(R.id.iv_speck_story_voice);
            numberText = itemView.findViewById(R.id.tv_speck_story_num);
        }
    }
}
