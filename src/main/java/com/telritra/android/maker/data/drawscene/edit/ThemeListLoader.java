/*
 * Background step after the paged theme list arrives. Each theme whose resource package is stored
 * locally and whose status is 0 or 3 gets its count replaced by the local scene group count; all
 * other themes keep the server value. Once every theme is checked, ThemeListNotifier is posted to
 * the main thread to deliver the same, now modified, list.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.util.LogUtils;

import java.util.List;

class ThemeListLoader implements Runnable {
    final ThemeListCallback outer;

    final List themes;
    ThemeListLoader(ThemeListCallback outer, List themes) {
        this.outer = outer;
        this.themes = themes;
    }

    @Override
    public void run() {
        //取主题列表成功后，到本地目录寻找是否有已下载的资源包
        for (Theme theme : (List<Theme>) themes) {
            if (AppContext.getInstance().getSubjectRepository().existsInStore(theme.getResFormatVersion(), theme.id)) {
                // Exceptions from the local count are ignored, leaving the server count in place
                // for that theme.
                try {
                    switch (theme.status) {
                        case 0:
                            theme.count = AppContext.getInstance().getSubjectRepository().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                            LogUtils.log(theme.id + " " + theme.title + "未审核，修改图景数getSenceCount" + theme.count);

                            break;
                        case 3:
                            theme.count = AppContext.getInstance().getSubjectRepository().getSceneGroupCount(theme.getResFormatVersion(), theme.id);
                            LogUtils.log(theme.id + " " + theme.title + "审核失败，修改图景数getSenceCount" + theme.count);
                    }
                } catch (Exception e) {
                }
            }
        }
        TaskManager.getInstance().getExecutors().mainThread().execute(new ThemeListNotifier(this));
    }
}
