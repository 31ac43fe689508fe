/*
 * Declares class and user lookups by class, keyword, search fields or role, each answering with a
 * list. A further call submits topic selections and answers with a Boolean. None of these methods
 * takes a token.
 */
package com.telritra.android.maker.data.remote.topic;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.BaseApi;

import java.util.List;

public interface ClassApi extends BaseApi {

    void getAllStudentClasses(LoadCallback<List<StudentClass>> cb);

    void getClassMembers(String classId, int flag, LoadCallback<List<User>> cb);

    void getUsersByKeyword(String keyword, LoadCallback<List<User>> cb);

    void searchUsers(String keyword, String phoneNumber, String studentNumber, LoadCallback<List<User>> cb);

    void getUsersByRole(String roleId, boolean role, LoadCallback<List<User>> cb);

    /**
     * The topic statuses and the user ids are both lists, and the two start times are Strings
     * whose format this signature does not fix.
     */
    void submitTopicSelection(String classId, List<TopicSelectedStatus> topicStatuses, List<String> userIdList, String type, String showStartTime, String unlockStartTime, final LoadCallback<Boolean> cb);
}
