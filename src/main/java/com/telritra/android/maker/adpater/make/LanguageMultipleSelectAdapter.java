/*
 * Shows languages as tappable rows with an icon, a name and a selected or unselected marker, and
 * any number can be selected at once. A tap flips the item's select flag, reports it to the
 * ItemClickListener and rebinds that row, so the marker follows the flag. The flags live on the
 * LanguageType objects themselves, so getSelectedLanguages and any other holder of the same list
 * see the current choices.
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
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.LanguageType;

import java.util.ArrayList;
import java.util.List;

public class LanguageMultipleSelectAdapter extends BaseAdapter<LanguageType, LanguageMultipleSelectAdapter.ViewHolder> {
    /**
     * Held by reference; addData appends to it, and a tap toggles flags on the objects inside it.
     */
    private List<LanguageType> languages;
    private ItemClickListener<LanguageType> listener;

    public LanguageMultipleSelectAdapter(Context context, List<LanguageType> languages, ItemClickListener<LanguageType> listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public void addData(List<LanguageType> list) {
        if (list != null && list.size() > 0) {
            if (languages == null) {
                languages = new ArrayList<>();
            }
            this.languages.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<LanguageType> list) {
        this.languages = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the selected items themselves, in list order; expects the list to be non-null.
     */
    public List<LanguageType> getSelectedLanguages() {
        List<LanguageType> selectedLanguages = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {

            if (languages.get(i).isSelect()) {
                selectedLanguages.add(languages.get(i));
            }
        }
        return selectedLanguages;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageMultipleSelectAdapter.ViewHolder holder, int position) {
        LanguageType language = languages.get(position);
        holder.nameView.setText(language.getLanguageName());
        // The marker drawable follows the flag on each bind, so a recycled row shows the right
        // state.
        if (language.isSelect()) {
            holder.selectStatusView.setBackgroundResource(R.drawable.train_type_selected);
        } else {
            holder.selectStatusView.setBackgroundResource(R.drawable.train_type_select);
        }
        holder.iconView.setBackgroundResource(language.getIconId());
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no listener was given: the flag is not toggled and the row
                // is not rebound.
                if (listener != null) {
                    // language and languages.get(position) are the same object at bind time, so
                    // the flag read here is the one toggled below.
                    if (language.isSelect()) {
                        languages.get(position).setSelect(false);
                    } else {
                        languages.get(position).setSelect(true);
                    }
                    // The listener gets the holder's current adapter position, and the flag has
                    // already been flipped, so it sees the new state.
                    listener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView, holder.getAdapterPosition(), language);
                    // Rebinds only this row, using the bind-time position, to redraw the marker.
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    @NonNull
    @Override
    public LanguageMultipleSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_type_multselect, parent, false);
        LanguageMultipleSelectAdapter.ViewHolder holder = new LanguageMultipleSelectAdapter.ViewHolder(view);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView selectStatusView;
        ImageView iconView;
        TextView nameView;
        ConstraintLayout containerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.selectStatusView = itemView.findViewById(R.id.iv_train_select_status);
            this.iconView = itemView.findViewById(R.id.iv_select_type_icon);
            this.nameView = itemView.findViewById(R.id.tv_train_type_name);
            this.containerLayout = itemView.findViewById(R.id.cl_item_train_type);
        }
    }
}
