package com.telritra.android.maker.learn.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;

import java.util.List;

/**
 * Class detail callbacks.
 */
public interface ClassInfoView extends LifecycleListener {

    void showClassInfo(StudentClass studentClass);

    /**
     * classId and type are both Strings next to other Strings, so their order must be kept at call
     * sites.
     */
    void showClassMembers(
            String classId,
            List<TopicSelectedStatus> topicStatuses,
            List<User> users,
            String type,
            String showStartTime,
            String unlockStartTime
    );

}
