/*
 * Shows each four-corners entry as a text row and marks one row, the selected position, with a
 * highlight background. A tap records the tapped index and passes the item and index to
 * onItemSelected, which a subclass supplies. The highlight is drawn only during binding, so it
 * changes on screen after setSelectedPosition or setData rebinds the rows. The context given to
 * the constructor supplies both background colours.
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
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.R;

import java.util.List;

public abstract class FourCornersTypeMultipleSelectAdapter extends BaseAdapter<FourCornersType.FourCorners, FourCornersTypeMultipleSelectAdapter.ViewHolder> {
    private List<FourCornersType.FourCorners> items;
    /**
     * Index of the highlighted row; a value outside 0 to count-1, such as -1, leaves every row on
     * the plain background.
     */
    private int selectedPosition;
    private Context context;

    public FourCornersTypeMultipleSelectAdapter(Context context, List<FourCornersType.FourCorners> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void addData(List<FourCornersType.FourCorners> list) {

    }

    @Override
    public void setData(List<FourCornersType.FourCorners> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FourCornersTypeMultipleSelectAdapter.ViewHolder holder, int position) {
        holder.textView.setText(items.get(position).getFourCornersName());
        // C2 marks the selected row and C1 every other row; both branches set a colour, so a
        // recycled row never keeps an old highlight.
        holder.layout.setBackgroundColor(selectedPosition == position ? context.getResources().getColor(R.color.C2) : context.getResources().getColor(R.color.C1));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; the field changes here without a
                // notify, so the rows keep their colours until a rebind happens.
                selectedPosition = position;
                onItemSelected(items.get(position), selectedPosition);
            }
        });
    }

    public abstract void onItemSelected(FourCornersType.FourCorners item, int position);

    @NonNull
    @Override
    public FourCornersTypeMultipleSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caring_type_multselect, parent, false);
        FourCornersTypeMultipleSelectAdapter.ViewHolder holder = new FourCornersTypeMultipleSelectAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Moves the highlight and rebinds all rows, so both the old and the new selected rows repaint.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.ll_item_caring_type);
            this.textView = itemView.findViewById(R.id.text_caring_type);
        }
    }
}
