/*
 * Holds one shared DisposableManager, whose disposeAndRemove disposes a c_2 and drops it from its
 * list under the shared LOCK.
 */
package com.telritra.android.maker.utils;

import java.util.ArrayList;

import io.reactivex.observers.c_2;

public class DisposableManager  {

    private static DisposableManager instance;

    public static final Object LOCK = new Object();

    private DisposableManager() {}

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null) {
                    instance = new DisposableManager();
                }
            }
        }

        return instance;
    }

    private ArrayList<c_2> disposables = new ArrayList<>();


    public void disposeAndRemove(c_2 d) {
        if (d != null) {
            synchronized (LOCK) {
                // dispose() runs only when a() returns false. Null arguments are ignored, and the
                // list removal happens whatever a() returns.
                if (!d.a()) {
                    d.dispose();
                }

                if (disposables.contains(d)) {
                    disposables.remove(d);
                }
            }
        }
    }




}
