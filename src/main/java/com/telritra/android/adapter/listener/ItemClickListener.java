package com.telritra.android.adapter.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row click callbacks of the list adapters; the long click reports whether it consumed the event.
 */
public interface ItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, int position, T item);

    boolean onItemLongClick(ViewGroup parent, View view, int position, T item);
}
