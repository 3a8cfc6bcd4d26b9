/*
 * Shows the outcome of a WeChat payment. onCreate sets the layout and initView creates the API
 * object, which passes the launching intent to onReq or onResp. onNewIntent hands a redelivered
 * intent to the same handler, relying on initView having already set wxApi. For payment responses,
 * onResp shows the error code. On success it reports to PayOrderHelper and closes; on user cancel
 * it closes. Any other code stays on screen until the OK button finishes the activity.
 */
package com.mg.aiway.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mg.aiway.R;
import com.mg.aiway.base64.PayOrderHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, View.OnClickListener {
	
	private static final String TAG = "WXPayEntryActivity";
	
	private IWXAPI wxApi;

	private TextView resultTitle;

	private void initView() {
		resultTitle = findViewById(R.id.wxpay_result_title);
		findViewById(R.id.wxpay_result_ok).setOnClickListener(this);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// resultTitle is looked up before this call because onResp may write to it while the
		// intent is handled.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wxpay_result_ok) {
			finish();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_result);
		initView();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent consistent with the intent just handled when the activity is
		// reused.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	//微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req) {
	}

	//发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付的响应类型
		if (resp.getType() == 5) {
			// This code text remains for any errCode the switch does not handle, such as a
			// failure.
			resultTitle.setText(String.format("微信支付结果：%s", String.valueOf(resp.errCode)));
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					resultTitle.setText(String.format("支付成功"));
					PayOrderHelper.getInstance(this).onPaySuccess();
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					finish();
					break;
			}
		}
	}
}
