/*
 * Shows each TrainType as an icon image only, with no click handling. The list is held by
 * reference: setData replaces it, and addData appends to it, creating it first when it is null.
 * getSelectedIconCodes walks the whole list and collects, in list order, the icon code of every
 * item whose train-select flag is set.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.TrainType;

import java.util.ArrayList;
import java.util.List;

public class TrainTypeAdapter extends BaseAdapter<TrainType, TrainTypeAdapter.ViewHolder> {

    private List<TrainType> trainTypes;

    public TrainTypeAdapter(Context context, List<TrainType> trainTypes) {
        this.trainTypes = trainTypes;
    }

    @Override
    public void addData(List<TrainType> datas) {
        // Null or empty input is ignored and triggers no refresh.
        if (datas != null && datas.size() > 0) {
            if (this.trainTypes == null) {
                this.trainTypes = new ArrayList<>();
            }
            this.trainTypes.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<TrainType> trainTypes) {
        this.trainTypes = trainTypes;
        notifyDataSetChanged();
    }

    public List<TrainType> getData() {
        return trainTypes;
    }

    /**
     * The list must be non-null. Each call returns a new list, which is empty when nothing is
     * selected; for example, items A (selected), B and C (selected) give A's and C's icon codes in
     * that order.
     */
    public List<String> getSelectedIconCodes() {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < trainTypes.size(); i++) {
            if (trainTypes.get(i).isTrainSelect()) {
                codes.add(trainTypes.get(i).getIconCode());
            }
        }
        return codes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_type, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TrainType trainType = trainTypes.get(position);
        // Only the bitmap is bound, and the select flag is not shown by this adapter.
        holder.iconView.setImageBitmap(trainType.getIconBitmap());
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return trainTypes == null ? 0 : trainTypes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_train_type);
        }
    }
}
