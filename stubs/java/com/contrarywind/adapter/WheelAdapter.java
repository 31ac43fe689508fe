// Stand-in for the WheelView library (com.contrarywind), written from this app's calls; not the library itself.
package com.contrarywind.adapter;

/** The items a WheelView shows; each is drawn by its toString(). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
