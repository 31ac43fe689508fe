/*
 * Requests statistics for a uid, given the homework creation Date, the student and the student
 * count.
 */
package com.telritra.android.maker.contract.game;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.User;

import java.util.Date;

public interface GameStatisticsPresenter extends LifecycleListener {
    void showStatistics(String uid, Date homeworkCreatedAt, User student, int studentCount);
}
