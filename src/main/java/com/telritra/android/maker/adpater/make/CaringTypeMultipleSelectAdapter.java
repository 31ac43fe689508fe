/*
 * Shows CaringType values as text rows with one highlighted entry: the row whose index equals
 * selected is colored C2 and the others C1. Only one selected index is kept. A row tap stores its
 * index and passes the item to the abstract onItemSelected. setSelected changes the index and
 * redraws all rows.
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
import com.telritra.android.enums.CaringType;
import com.telritra.android.maker.R;

import java.util.List;

public abstract class CaringTypeMultipleSelectAdapter extends BaseAdapter<CaringType, CaringTypeMultipleSelectAdapter.ViewHolder> {


    private List<CaringType> items;
    /**
     * Single selected index. A starting value of -1, or any value outside the list, leaves every
     * row in C1.
     */
    private int selected;
    private Context context;

    public CaringTypeMultipleSelectAdapter(Context context, List<CaringType> items, int selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }


    public abstract void onItemSelected(CaringType item, int position);


    @Override
    public void setData(List<CaringType> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caring_type_multselect, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.label.setText(items.get(position).getText());
        holder.container.setBackgroundColor(selected == position ? context.getResources().getColor(R.color.C2) : context.getResources().getColor(R.color.C1));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the bind-time position without notifying the adapter, so the old
                // highlight stays until a rebind such as setSelected.
                selected = position;
                onItemSelected(items.get(position), selected);
            }
        });
    }

    /**
     * Empty: data can only be replaced through setData.
     */
    @Override
    public void addData(List<CaringType> items) {

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_item_caring_type);
            label = itemView.findViewById(R.id.text_caring_type);
        }
    }
}
