package com.telritra.android.data;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;

/**
 * Callbacks of the child scene loads and saves that executor/StoryEditor starts through
 * subject/ChildSceneService. A load calls onSuccess when the scene was found and then onComplete
 * in any case; a save calls onSuccess or onError.
 */
public interface ChildSceneCallbacks {

    interface ASRCallback {
        void onSuccess(ASRChildScene childScene);

        void onComplete();
    }

    interface ClickCallback {
        void onSuccess(ClickChildScene childScene);

        void onComplete();
    }

    interface DrawCallback {
        void onSuccess(DrawChildScene childScene);

        void onComplete();
    }

    interface UploadCallback {
        void onSuccess(UploadChildScene childScene);

        void onComplete();
    }

    interface ASRSaveCallback {
        void onSuccess(ASRChildScene result);

        void onError(Exception error);
    }

    interface ClickSaveCallback {
        void onSuccess(ClickChildScene result);

        void onError(Exception error);
    }

    interface DrawSaveCallback {
        void onSuccess(DrawChildScene result);

        void onError(Exception error);
    }

    interface UploadSaveCallback {
        void onSuccess(UploadChildScene result);

        void onError(Exception error);
    }
}
