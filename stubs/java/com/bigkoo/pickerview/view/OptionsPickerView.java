// Stand-in for PickerView 4.x (com.bigkoo.pickerview), written from this app's calls; not the library itself.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Up to three wheels of options under a cancel/confirm bar; confirm reports the rows chosen. */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[3];
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private boolean mLinked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        contentContainer.addView(createButtonBar(v -> {
            returnData();
            dismiss();
        }));
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setVisibility(WheelView.GONE);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mWheels[0].setOnItemSelectedListener(index -> {
            if (mLinked) {
                fillLinked(true);
            }
        });
        mWheels[1].setOnItemSelectedListener(index -> {
            if (mLinked) {
                fillLinked(false);
            }
        });
        contentContainer.addView(row);
    }

    /** Linked lists: options2 holds the second column for each first-column row, options3 likewise. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mLinked = true;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setWheel(0, options1Items);
        fillLinked(true);
    }

    /** Independent lists, one per column. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinked = false;
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        setWheel(2, options3Items);
    }

    private void fillLinked(boolean second) {
        int first = mWheels[0].getCurrentItem();
        if (second) {
            setWheel(1, mOptions2 != null && first < mOptions2.size() ? mOptions2.get(first) : null);
        }
        List<List<T>> third = mOptions3 != null && first < mOptions3.size() ? mOptions3.get(first) : null;
        int index = mWheels[1].getCurrentItem();
        setWheel(2, third != null && index < third.size() ? third.get(index) : null);
    }

    private void setWheel(int column, final List<T> items) {
        WheelView wheel = mWheels[column];
        wheel.setVisibility(items == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel.setAdapter(items == null ? null : new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }
        });
        wheel.setCurrentItem(0);
    }

    /** Reports the chosen row of each shown column (0 for hidden ones) to the listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) {
            return;
        }
        int[] chosen = new int[3];
        for (int i = 0; i < mWheels.length; i++) {
            chosen[i] = mWheels[i].getVisibility() == WheelView.VISIBLE ? mWheels[i].getCurrentItem() : 0;
        }
        // This stub passes null as the view. PickerView passes the view that was clicked to
        // confirm.
        mPickerOptions.optionsSelectListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
    }
}
