/*
 * Declares theme management and file uploads: listing, copying, saving, updating and deleting
 * themes, submitting a cover, and uploading files or videos. Copying and cover submission report
 * through ProgressCallback; every other call uses LoadCallback.
 */
package com.telritra.android.maker.data.remote.scene;

import androidx.annotation.NonNull;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.remote.BaseApi;

import java.io.File;
import java.util.List;

public interface ThemeApi extends BaseApi {
    void copyTheme(String userId, Theme theme, ProgressCallback<Theme> callback);

    void deleteTheme(String userId, Theme theme, LoadCallback<Boolean> callback);

    /**
     * The callback is marked NonNull, so callers must always pass one. Filters such as name, query
     * and category carry no such mark.
     */
    void listThemes(String name, int page, int pageSize, String query, String category, String releasedTeacherId, @NonNull LoadCallback<List<Theme>> callback);

    void listThemesByType(int type, String keyword, @NonNull LoadCallback<List<Theme>> callback);

    /**
     * Takes a tips string beside the NonNull theme and no user id, unlike updateTheme below.
     */
    void saveTheme(String tips, @NonNull Theme theme, LoadCallback<Theme> callback);

    void updateTheme(String userId, @NonNull Theme theme, LoadCallback<Theme> callback);

    void submitThemeCover(String userId, String themeId, String token, String query, ProgressCallback<Object> callback);

    void uploadFile(File file, LoadCallback<MFile> callback);

    /**
     * Differs from uploadFile only by the int type argument and its VideoFile result.
     */
    void uploadVideo(File file, int type, LoadCallback<VideoFile> callback);
}
