/*
 * Class-info list screen contract, tied to ClassInfoView, that shows a class's users or an empty
 * state.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.User;

import java.util.List;

public interface ClassInfoListView extends PresenterView<ClassInfoView> {

    void showClassUsers(List<User> userList);

    void showClassEmpty();

}
