/*
 * Second stage of publishing a locally stored theme. From the loaded subject it builds one
 * SceneGroupList per scene group and checks that there is at least one story. When isDraft is 0,
 * it also checks that every story is complete. It then records the story count on the theme and
 * starts packing the scene groups. Packing hands off to ZipResultCallback, which goes on to the
 * zip upload and the resource-info update. The caller's progress callback hears the final result.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.SceneGroupList;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

class PublishThemeCallback implements LoadCallback<Subject> {
    final ThemeRemoteRepository outer;

    final com.telritra.android.callback.ProgressCallback callback;
    final Theme theme;
    final String userId;

    PublishThemeCallback(ThemeRemoteRepository outer, com.telritra.android.callback.ProgressCallback callback, Theme theme, String userId) {
        this.outer = outer;
        this.callback = callback;
        this.theme = theme;
        this.userId = userId;
    }

    @Override
    public void onError(int errCode, String message) {
        if (callback != null) {
            callback.onError(errCode, message);
        }
    }

    @Override
    public void onSuccess(Subject subject) {
        //获取图景组信息

        List<SceneGroup> sceneGroups = subject.getSceneGroups();
        List<Story> stories = new ArrayList<>();
        List<SceneGroupList> sceneGroupLists = new ArrayList<>();

        for (SceneGroup sceneGroup : sceneGroups) {
            int resetCount = sceneGroup.getMaxResetTimes();
            // A maximum reset count of 0 is sent as -1; any other value passes through unchanged,
            // so 3 stays 3.
            if (resetCount == 0) {
                resetCount = -1;
            }
            SceneGroupList sceneGroupList = new SceneGroupList(sceneGroup.getOrder(), resetCount);
            sceneGroupLists.add(sceneGroupList);
            stories.addAll(sceneGroup.getStories());
        }
        if (stories.size() == 0) {

            if (callback != null) {
                callback.onError(0, "上传失败，请添加图景");


            }
        } else {
            // Stories are checked only when isDraft is 0. The first incomplete story aborts with
            // an error, and nothing is packed.
            if (theme.isDraft == 0) {
                for (Story story : stories) {
                    if (story.getComplete() == 0) {
                        if (callback != null) {

                            callback.onError(0, "上传失败，图景未完成");
                        }
                        return;
                    }
                }
            }


            theme.count = stories.size();

            // The later stages call callback without null checks, so with no callback nothing is
            // packed or uploaded.
            if (callback != null) {
                //压缩文件夹

                AppContext.getInstance().getSubjectRepository().packSceneGroup(theme.getResFormatVersion(), theme.id, new ZipResultCallback(this,sceneGroupLists));


            }

        }
    }
}
