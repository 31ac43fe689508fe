package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.User;

/**
 * List contract for users, paired with StudentClassView.
 */
public interface UserClassPresenter extends ListDataView<User, StudentClassView> {
}
