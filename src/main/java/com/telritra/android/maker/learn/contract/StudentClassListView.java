/*
 * Student-class list contract, tied to StudentClassView; class lists and user lists arrive through
 * separate calls.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;

import java.util.List;

public interface StudentClassListView extends PresenterView<StudentClassView> {

    void showClassList(List<StudentClass> classList);

    void showUserList(List<User> teacherList);

}
