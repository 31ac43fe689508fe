package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.User;

/**
 * List view for users, paired with UserClassPresenter.
 */
public interface StudentClassView extends ListDataView<User, UserClassPresenter> {
}
