/*
 * Asks to show a student class by class id and uid, passing the StudentClass and its list index.
 */
package com.telritra.android.maker.contract.game;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.StudentClass;

public interface UserClassPresenter extends LifecycleListener {
    void showStudentClass(String classId, String uid, StudentClass studentClass, int index);
}
