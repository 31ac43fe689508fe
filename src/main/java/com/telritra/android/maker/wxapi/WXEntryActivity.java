/*
 * Shows the result of a WeChat SDK call. onCreate and onNewIntent pass the launching intent to
 * handleIntent, which calls back onReq or onResp on this activity. onResp turns the response error
 * code into a status line and a button label. The button then closes the screen with RESULT_OK.
 */
package com.telritra.android.maker.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telritra.android.maker.R;
import com.telritra.android.ui.activity.BaseActivity;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI wxApi;
    private TextView statusText;
    private TextView actionButton;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        statusText = findViewById(R.id.activity_pay_status_txt);
        actionButton = findViewById(R.id.activity_pay_result_txt);
    }

    @Override
    protected void initListeners() {
        // onBackPressed does nothing here, so this button's finish() is how the screen closes
        // itself.
        actionButton.setOnClickListener(v -> {
            onReturnClicked(v);
        });
    }

    private void onReturnClicked(View v) {
        // RESULT_OK is set whatever the payment outcome was, so a caller cannot tell success from
        // failure by the result code alone.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "",false);
        wxApi.registerApp("");
        wxApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for a reused instance before the new intent is
        // handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        int type = baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes other than 0, -1 and -2 match no case and leave both texts as the layout set them.
        switch (baseResp.errCode){
            case 0:
                // 成功
                statusText.setText("支付成功");
                actionButton.setText("完成");
                break;
            case -1:
                // 失败
                statusText.setText("支付失败：-1");
                actionButton.setText("返回");
                break;
            case -2:
                // 用户取消
                statusText.setText("支付失败，用户取消支付");
                actionButton.setText("返回");
                break;
        }
    }

}
