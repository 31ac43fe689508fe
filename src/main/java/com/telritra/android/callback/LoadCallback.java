package com.telritra.android.callback;

/**
 * 回调接口
 * @param <T> 回调结果实例
 */
public interface LoadCallback<T> {

    /**
     * 成功回调
     * @param result 结果
     */
    void onSuccess(T result);

    /**
     * 失败回调
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);

}
