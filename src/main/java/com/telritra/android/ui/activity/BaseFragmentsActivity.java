/*
 * Activity base that sends the back key to the first registered interceptor and falls back to
 * onBackUnhandled when none is registered or it returns false.
 */
package com.telritra.android.ui.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentsActivity extends BaseActivity {
    /**
     * Only the entry at index 0 is ever consulted.
     */
    private List<BackInterceptor> backInterceptors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backInterceptors = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // 判断是否为按返回键时，执行拦截器的功能
        if(backInterceptors != null && backInterceptors.size() > 0 && backInterceptors.get(0).intercept()){
            // 拦截器执行成功，返回
            return;
        }
        // The default onBackUnhandled is empty and super.onBackPressed is never called, so back
        // does nothing unless a subclass overrides it.
        onBackUnhandled();
    }

    /**
     * 返回事件无法处理时，交由子类处理。
     */
    protected void onBackUnhandled() {
        return;
    }

    public interface BackInterceptor {
        /**
         * 子类自行实现功能，并且返回
         * @return 判断是否执行成功
         */
        boolean intercept();
    }
}
