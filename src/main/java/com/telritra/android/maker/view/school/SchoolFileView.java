/*
 * Shows a school file list with an int type, an empty state, a file error or a message;
 * parameterized only by Object.
 */
package com.telritra.android.maker.view.school;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;

import java.util.List;

public interface SchoolFileView extends PresenterView<Object> {

    void showFileList(List<SchoolFileBean> fileList, int type);

    void showEmpty();

    void showFileError(String message);

    void showFileMessage(String message);

}
