/*
 * Shows TrainType items with a name, an icon and a selected or unselected background, and lets the
 * user toggle selection up to maxSelectCount items. A tap flips the select flag on the TrainType
 * object itself, or shows a toast when the limit is reached, then calls the listener and redraws
 * that row. Toggling happens only when a listener is set, so without one taps do nothing.
 * Selection lives only in the TrainType objects, and getSelectedTypes recounts it on every call.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.TrainType;

import java.util.ArrayList;
import java.util.List;

public class TrainTypeMultipleSelectAdapter extends BaseAdapter<TrainType, TrainTypeMultipleSelectAdapter.ViewHolder> {

    private List<TrainType> trainTypes;
    private Context context;
    private ItemClickListener<TrainType> listener;
    /**
     * The upper bound on selected items, checked against a fresh count on each tap. A value of 0
     * or less blocks every new selection, while deselecting still works.
     */
    private int maxSelectCount;

    public TrainTypeMultipleSelectAdapter(Context context, List<TrainType> trainTypes, int maxSelectCount, ItemClickListener<TrainType> listener) {
        this.trainTypes = trainTypes;
        this.context = context;
        this.listener = listener;
        this.maxSelectCount = maxSelectCount;
    }

    @Override
    public void addData(List<TrainType> domains) {
    }

    @Override
    public void setData(List<TrainType> trainTypes) {
        // The new items bring their own select flags, so the shown selection is whatever those
        // objects already hold.
        this.trainTypes = trainTypes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrainTypeMultipleSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_type_multselect, parent, false);
        return new TrainTypeMultipleSelectAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final TrainTypeMultipleSelectAdapter.ViewHolder holder, final int position) {

        final TrainType trainType = trainTypes.get(position);
        holder.typeNameText.setText(trainType.getTrainTypeName());
        // The background is chosen from the item's own flag on every bind, so a recycled row
        // always matches its current item.
        if (trainType.isTrainSelect()) {
            holder.selectStatusView.setBackgroundResource(R.drawable.train_type_selected);
        } else {
            holder.selectStatusView.setBackgroundResource(R.drawable.train_type_select);
        }
        holder.typeIconView.setImageBitmap(trainType.getIconBitmap());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Deselecting is never limited. Selecting is allowed only while fewer than
                    // maxSelectCount items are selected: with a limit of 3 and 3 already selected,
                    // the tap shows the toast and leaves the flag unchanged.
                    if (trainType.isTrainSelect()) {
                        trainTypes.get(position).setTrainSelect(false);
                    } else {
                        if (getSelectedTypes().size() < maxSelectCount) {
                            trainTypes.get(position).setTrainSelect(true);
                        } else {
                            ToastUtils.showShortToast(context,
                                    "最多只能选择" + maxSelectCount + "种训练类型");
                        }
                    }
                    // The listener is called whether or not the flag changed, including after a
                    // refused selection. Reading isTrainSelect on the item tells the two cases
                    // apart.
                    listener.onItemClick((ViewGroup) (holder.itemView.getParent()), holder.itemView, holder.getAdapterPosition(), trainType);
                    // Only this row is redrawn, since at most this one item's flag changed.
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Builds a new list on each call, in list order. The backing list must be non-null.
     */
    public List<TrainType> getSelectedTypes() {
        List<TrainType> selectedTypes = new ArrayList<>();
        for (int i = 0; i < trainTypes.size(); i++) {
            if (trainTypes.get(i).isTrainSelect()) {
                selectedTypes.add(trainTypes.get(i));
            }
        }
        return selectedTypes;
    }

    @Override
    public int getItemCount() {
        return trainTypes == null ? 0 : trainTypes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView selectStatusView;
        ImageView typeIconView;
        TextView typeNameText;
        ConstraintLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectStatusView = (ImageView) itemView.findViewById(R.id.iv_train_select_status);
            typeIconView = (ImageView) itemView.findViewById(R.id.iv_select_type_icon);
            typeNameText = (TextView) itemView.findViewById(R.id.tv_train_type_name);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_item_train_type);
        }
    }
}
