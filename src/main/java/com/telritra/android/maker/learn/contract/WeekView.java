/*
 * View contract, tied to WeekBaseView, that shows a week list with an int index.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.Week;

import java.util.List;

public interface WeekView extends PresenterView<WeekBaseView> {

    void showWeekList(List<Week> weekList, int index);

}
