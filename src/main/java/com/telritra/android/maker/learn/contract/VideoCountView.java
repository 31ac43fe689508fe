/*
 * View contract, tied to VideoCountBaseView, that displays one VideoCountBean.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.VideoCountBean;

public interface VideoCountView extends PresenterView<VideoCountBaseView> {

    void showVideoCount(VideoCountBean videoCountBean);

}
