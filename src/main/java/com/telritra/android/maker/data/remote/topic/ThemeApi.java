/*
 * Declares calls for weeks, themes and topic selection. getWeeks yields Week beans, and
 * getThemesByWeek takes both a week id and a Week. The select, submit, cancel and confirm calls
 * each pair a TopicSelectedStatus with a theme id and answer with BaseResponse.
 */
package com.telritra.android.maker.data.remote.topic;

import androidx.annotation.NonNull;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.remote.BaseApi;
import com.ixririo.libs.httpclient.data.BaseResponse;

import java.util.List;

public interface ThemeApi extends BaseApi {

    void getWeeks(String token, final String cid, @NonNull LoadCallback<List<Week>> cb);

    void getThemesByWeek(final String uid, final String cid, final int weekId, final Week week, final int zCode, LoadCallback<List<Theme>> cb);

    void selectTopic(TopicSelectedStatus status, int themeId, LoadCallback<BaseResponse> cb);

    /**
     * The only method here that uses a ProgressCallback instead of a LoadCallback.
     */
    void saveTheme(Theme theme, ProgressCallback<Theme> cb);

    void submitTopic(TopicSelectedStatus status, int themeId, LoadCallback<BaseResponse> cb);

    /**
     * Takes themeId before the status, the reverse of the select, submit and confirm calls, so the
     * order matters when calling.
     */
    void cancelTopicSelection(int themeId, TopicSelectedStatus status, LoadCallback<BaseResponse> cb);

    void confirmTopic(TopicSelectedStatus status, int themeId, LoadCallback<BaseResponse> cb);

    /**
     * Takes two theme ids and two zCodes numbered 01 and 02, passed by position.
     */
    void exchangeTheme(TopicSelectedStatus status, int themId01, int themId02, int zCode01, int zCode02, LoadCallback<ExchangeTheme> cb);
}
