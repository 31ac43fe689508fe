/*
 * Shows a row of language icons, one per LanguageType, with no text or click handling. The list
 * can be replaced with setData or extended with addData, and getData and getSelectedLanguageCodes
 * read it back. The selection flags are read from the items and never changed here.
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
import com.telritra.android.maker.data.bean.local.LanguageType;

import java.util.ArrayList;
import java.util.List;

public class LanguageDisplayAdapter extends BaseAdapter<LanguageType, LanguageDisplayAdapter.ViewHolder> {

    /**
     * Held by reference: getData returns this same list, and addData appends to it.
     */
    private List<LanguageType> languages;

    public LanguageDisplayAdapter(Context context, List<LanguageType> languages) {
        this.languages = languages;

    }

    @Override
    public void addData(List<LanguageType> list) {
        // A null or empty batch is ignored; a null list is created before appending.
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
     * Collects the code of each item flagged as selected, in list order; an empty result means
     * none is selected. Unlike getItemCount, this expects the list to be non-null.
     */
    public List<String> getSelectedLanguageCodes() {
        List<String> selectedLanguages = new ArrayList<>();
        for (int i = 0; i < languages.size(); i++) {

            if (languages.get(i).isSelect()) {
                selectedLanguages.add(languages.get(i).getLanguageCode());
            }
        }
        return selectedLanguages;
    }


    @Override
    public void onBindViewHolder(@NonNull LanguageDisplayAdapter.ViewHolder holder, int position) {
        LanguageType type = languages.get(position);
        // The icon is set as the view background, not as its image source.
        holder.iconView.setBackgroundResource(type.getIconId());

    }

    @NonNull
    @Override
    public LanguageDisplayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_type, null);
        LanguageDisplayAdapter.ViewHolder holder = new LanguageDisplayAdapter.ViewHolder(view);
        return holder;
    }

    public List<LanguageType> getData() {
        return languages;
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_train_type);
        }
    }
}
