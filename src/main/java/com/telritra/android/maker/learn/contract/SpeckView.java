/*
 * Lifecycle-aware contract for loading speck stories and prospects, each reporting back through a
 * LoadCallback typed to the loaded object.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;

public interface SpeckView extends LifecycleListener {

    /**
     * The int width and height are split by the String fontSize, so keep this order at call sites.
     */
    void loadSpeckStory(SpeckStory speckStory, int sceneWidth, String fontSize, int sceneHeight, int position, LoadCallback<SpeckStory> loadCallback);

    void loadProspect(String value, String index, SpeckProspect speckProspect, LoadCallback<SpeckProspect> loadCallback);

}
