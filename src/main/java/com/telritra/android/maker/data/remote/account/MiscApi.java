/*
 * Declares a single call that reports an event by numeric id and content, answering with
 * BaseResponse.
 */
package com.telritra.android.maker.data.remote.account;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.remote.BaseApi;
import com.ixririo.libs.httpclient.data.BaseResponse;

public interface MiscApi extends BaseApi {

    void reportEvent(int eventId, String content, LoadCallback<BaseResponse> cb);

}
