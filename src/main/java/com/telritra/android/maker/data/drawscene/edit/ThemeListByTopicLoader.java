/*
 * Background step after a topic theme list arrives. For every theme whose resource package exists
 * in the local store, a status of 0 or 3 replaces the server's count with the number of scene
 * groups found locally; other statuses keep the server's count. The list is changed in place and
 * then posted to the main thread, where ThemeListByTopicNotifier delivers it.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.util.LogUtils;

import java.util.List;

class ThemeListByTopicLoader implements Runnable {
    final ThemeListByTopicCallback outer;

    final List themes;
    ThemeListByTopicLoader(ThemeListByTopicCallback outer, List themes) {

        this.outer = outer;
        this.themes = themes;
    }

    @Override
    public void run() {
        //取主题列表成功后，到本地目录寻找是否有已下载的资源包
        for (Theme theme : (List<Theme>) themes) {
            if (AppContext.getInstance().getSubjectRepository().existsInStore(theme.getResFormatVersion(), theme.id)) {
                // Any exception while counting is swallowed, so that theme keeps its server count
                // and the loop moves on to the next one.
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
        TaskManager.getInstance().getExecutors().mainThread().execute(new ThemeListByTopicNotifier(this));
    }
}
