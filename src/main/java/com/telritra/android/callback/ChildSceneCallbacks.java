package com.telritra.android.callback;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;

/**
 * Callbacks of the child scene fetches of the story editor screen: the scene, or onFailure when
 * it could not be had.
 */
public interface ChildSceneCallbacks {

    interface ASRCallback {
        void onSuccess(ASRChildScene asrChildScene);

        void onFailure();
    }

    interface ClickCallback {
        void onSuccess(ClickChildScene clickChildScene);

        void onFailure();
    }

    interface UploadCallback {
        void onSuccess(UploadChildScene uploadChildScene);

        void onFailure();
    }

    interface DrawCallback {
        void onSuccess(DrawChildScene drawChildScene);

        void onFailure();
    }
}
