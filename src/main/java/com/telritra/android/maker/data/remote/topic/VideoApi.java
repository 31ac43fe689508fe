/*
 * Declares one call that fetches a VideoCountBean for the given int page type.
 */
package com.telritra.android.maker.data.remote.topic;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.data.remote.BaseApi;

public interface VideoApi extends BaseApi {

    void getVideoCount(int pageType, LoadCallback<VideoCountBean> cb);
}
