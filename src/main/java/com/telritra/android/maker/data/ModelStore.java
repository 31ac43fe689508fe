package com.telritra.android.maker.data;

import android.util.SparseArray;

import com.telritra.android.maker.data.bean.Model;

/**
 * Keeps the models handed through a Parcel within this process: put gives the id that is
 * parcelled, get returns the same instance for it.
 */
public class ModelStore {

    private static ModelStore instance;

    private final SparseArray<Model> models = new SparseArray<>();
    private int nextId = 1;

    private ModelStore() {
    }

    public static synchronized ModelStore getInstance() {
        if (instance == null) {
            instance = new ModelStore();
        }
        return instance;
    }

    public synchronized int put(Model model) {
        int id = nextId++;
        models.put(id, model);
        return id;
    }

    public synchronized Model get(int id) {
        return models.get(id);
    }
}
