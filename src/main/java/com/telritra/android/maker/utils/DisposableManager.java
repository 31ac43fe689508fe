/*
 * Holds one shared DisposableManager, whose disposeAndRemove disposes a DisposableObserver and drops it from its
 * list under the shared LOCK.
 */
package com.telritra.android.maker.utils;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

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

    private ArrayList<DisposableObserver> disposables = new ArrayList<>();


    public void disposeAndRemove(DisposableObserver d) {
        if (d != null) {
            synchronized (LOCK) {
                // dispose() runs only when isDisposed() returns false. Null arguments are ignored, and the
                // list removal happens whatever isDisposed() returns.
                if (!d.isDisposed()) {
                    d.dispose();
                }

                if (disposables.contains(d)) {
                    disposables.remove(d);
                }
            }
        }
    }




}
