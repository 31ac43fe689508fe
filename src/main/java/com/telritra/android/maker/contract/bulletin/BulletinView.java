package com.telritra.android.maker.contract.bulletin;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;

/**
 * List view for student bulletins; it adds no methods of its own.
 */
public interface BulletinView extends ListDataView<StudentBulletinBean, BulletinPresenter> {

}
