/*
 * Process-wide singleton that holds the latest scanned string and a list of listeners with the
 * newest first. setResult stores the string and notifies.
 */
package com.telritra.android.maker.zxing;

import com.telritra.android.maker.zxing.callback.ValueCallback;

import java.util.ArrayList;

public class ScanManager {

    private static ScanManager INSTANCE = new ScanManager();

    private ScanManager() {}

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public String result;

    private ArrayList<ValueCallback<String>> listeners = new ArrayList<>();

    /**
     * Only the first listener, the most recently added one, receives the result. For example, add
     * A then B, and setResult("x") calls only B until B is removed.
     */
    public void notifyListeners() {
        if(result != null && !listeners.isEmpty()){
            listeners.get(0).accept(result);
        }
    }

    public void addListener(ValueCallback<String> listener) {
        // Null and already-present listeners are ignored, so adding a listener again does not move
        // it to the front.
        if (!listeners.contains(listener) && listener != null) {
            listeners.add(0, listener);
        }
    }

    public void setResult(String result) {
        this.result = result;
        notifyListeners();
    }

    public void removeListener(ValueCallback<String> listener) {
        if (listeners.contains(listener) && listener != null) {
            listeners.remove(listener);
        }
    }
}
