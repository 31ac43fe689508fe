/*
 * Lists pay types as rows of names and tints the row at the selected index with C2 and every other
 * row with C1. What a selection does is left to a subclass through onPayTypeSelected. The adapter
 * holds the list and the selected index. setData and setSelectedPosition replace these and rebind
 * every row, while a tap records the new index and passes the item and its index to the subclass.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.PayType;

import java.util.List;

public abstract class PayTypeMultipleSelectAdapter extends BaseAdapter<PayType, PayTypeMultipleSelectAdapter.ViewHolder> {
    private List<PayType> payTypes;
    /**
     * Index of the highlighted row, compared with each bound position. A value outside the list,
     * such as -1, leaves every row in C1.
     */
    private int selectedPosition;
    private Context context;

    public PayTypeMultipleSelectAdapter(Context context, List<PayType> payTypes, int selectedPosition){
        this.context = context;
        this.payTypes = payTypes;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void setData(List<PayType> payTypes){
        this.payTypes = payTypes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) shows no rows and does not fail here.
        return payTypes == null ? 0 : payTypes.size();
    }


    @Override
    public void addData(List<PayType> list) {

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.nameView.setText(payTypes.get(position).getPayTypeName());
        // Each bind sets the background in both cases, so a recycled row never keeps the highlight
        // of the item it showed before.
        holder.layoutView.setBackgroundColor(selectedPosition == position ? context.getResources().getColor(R.color.C2) : context.getResources().getColor(R.color.C1)); //更新选中状态
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored and passed on. No redraw is
                // requested here; setSelectedPosition is the call that repaints the rows.
                selectedPosition = position;
                onPayTypeSelected(payTypes.get(position), selectedPosition);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_caring_type_multselect, viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutView; //item布局
        TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutView = (LinearLayout) itemView.findViewById(R.id.ll_item_caring_type);
            nameView = (TextView) itemView.findViewById(R.id.text_caring_type);

        }


    }

    /**
     * Replaces the highlighted index and rebinds every row, so the old highlight is cleared and
     * the new one is drawn in one pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();

    }

    /**
     * Called on each row tap with the tapped pay type and its position. Subclasses decide what
     * choosing it means.
     */
    public abstract void onPayTypeSelected(PayType payType, int position);
}
