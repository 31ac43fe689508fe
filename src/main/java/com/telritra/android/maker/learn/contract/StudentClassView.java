/*
 * Lifecycle-aware callbacks for one student class: updating its info with a remark, showing a
 * per-class message, or a general error.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.StudentClass;

public interface StudentClassView extends LifecycleListener {

    void updateClassInfo(String classId, String remark, StudentClass studentClass);

    void showClassMessage(String classId, String message);

    void showClassError(String message);

}
