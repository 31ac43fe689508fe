package com.telritra.android.callback;

/**
 * 带进度的回调接口
 * @param <T> 回调结果实例
 */
public interface ProgressCallback<T> extends LoadCallback<T> {

    /**
     * 进度通知
     * @param progress 进度
     */
    void onProgress(int progress);
}
