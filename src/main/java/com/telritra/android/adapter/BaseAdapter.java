package com.telritra.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base of the app's lists: each adapter keeps its own rows, and the list
 * screens replace them with the first page (setData) and append later pages (addData).
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void setData(List<T> data);

    public abstract void addData(List<T> data);
}
