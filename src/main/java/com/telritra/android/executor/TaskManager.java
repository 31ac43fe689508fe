/*
 * Process-wide, lazily built holder of one AppExecutors. getInstance locks on a private object on
 * every call, so concurrent first calls still create only one instance and one executor set.
 */
package com.telritra.android.executor;

import com.telritra.android.util.AppExecutors;

public class TaskManager {

    private static TaskManager instance = null;
    private static final Object LOCK = new Object();
    private AppExecutors executors;

    private TaskManager(){
        executors = new AppExecutors();
    }

    public static TaskManager getInstance() {
        synchronized (LOCK){
            if(instance == null){
                instance = new TaskManager();
            }
            return instance;
        }
    }

    public AppExecutors getExecutors() {
        return executors;
    }
}
