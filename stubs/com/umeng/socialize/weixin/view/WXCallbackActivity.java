/**
 * Stand-in for the Umeng share SDK (com.umeng.socialize.weixin.view.WXCallbackActivity), which the registry does not serve: the screen WeChat calls back into; no WeChat client answers here, so it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
