// Stand-in for the WheelView library (com.contrarywind), written from this app's calls; not the library itself.
package com.contrarywind.listener;

/** Told the wheel's item once a scroll has come to rest. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
