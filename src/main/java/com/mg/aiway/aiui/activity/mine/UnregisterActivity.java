/*
 * Shows the account-deletion page in a WebView with a confirm button. Confirming asks again in a
 * dialog, then posts the stored login credentials to ApiClient. On success it wipes local files
 * and every in-memory session field, then closes the screen. The API callbacks pass their result
 * to a Handler, so the success toast, the logout and the failure dialog run on the thread that
 * built the activity. The confirm button's clickable flag is the only guard against repeated
 * requests: a tap turns it off, and only a cancel in the dialog or a failed request turns it back
 * on.
 */
package com.mg.aiway.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityUnregisterBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.ProgressWheel;
import com.mg.aiway.utils.Utils;
import com.fenvero.common.AdSettings;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 注销
 */
public class UnregisterActivity extends BaseVBActivity<ActivityUnregisterBinding> {
    /**
     * Only its bar width is set here, to 1.5 dp converted to pixels.
     */
    private ProgressWheel progressWheel;
    /**
     * Message codes for the handler: success triggers logout, failure re-enables the confirm
     * button and shows a dialog.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILURE = 2;
    private RelativeLayout loadingLayout;

    // 跳转
    public static void start(Activity mActivity) {
        // Any exception from startActivity is printed and swallowed, so the caller gets no sign
        // that the screen did not open.
        try {
            Intent intent = new Intent(mActivity, UnregisterActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLoading = false;
    /**
     * Built during activity construction, so it is tied to the main looper, and API callbacks
     * reach the UI through it whatever thread they arrive on. Returning false lets
     * Handler.handleMessage also run, but that method is not overridden here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！", Toast.LENGTH_LONG).show();
                    logout();
                    break;
                case MSG_FAILURE:
                    findViewById(R.id.confirm).setClickable(true);
                    // The server text in msg.obj is not shown; on failure the user sees this fixed
                    // message.
                    DialogUtils.showInfoDialog(UnregisterActivity.this, "认证出错，请退出后重新登录，然后再试一次， 或者您也可以联系客服进行删除！");
                    break;
            }
            return false;
        }
    });

    /**
     * Builds a JSON object from the current login type, name, password and union id in UserManager
     * and posts it. Both outcomes are only forwarded to the handler, so this method returns at
     * once and the screen changes later.
     */
    private void requestUnregister() {
        Map<String, String> map = new HashMap<>();
        map.put("authtype", UserManager.getInstance().loginType);
        map.put("authname", UserManager.getInstance().userName);
        map.put("authpassword", UserManager.getInstance().authPassword);
        map.put("authunionid", UserManager.getInstance().authUnionId);
        ApiClient.post(this, "1037", new Gson().toJson(map), new ResultCallback() {
            @Override
            public void onSuccess(String obj) {
                handler.sendEmptyMessage(MSG_SUCCESS);
            }

            @Override
            public void onFailed(String obj) {
                // obtainMessage takes a pooled Message already targeted at this handler, so
                // sendToTarget delivers it there with the server text attached.
                Message message = handler.obtainMessage(MSG_FAILURE);
                message.obj = obj;
                message.sendToTarget();
            }
        });
    }

    /**
     * Clears WeChat authorization, local files and every session field, then saves, broadcasts and
     * closes. clearUserInfo() saves the cleared state and also ends the session (userId, sid).
     */
    public void logout() {
        // Every field is blanked before clearUserInfo, and the refresh event is posted only after
        // that, so a subscriber that reads UserManager when the event arrives finds the cleared
        // values.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // Removes everything under the app root path and the app's cache, database and preference
        // directories before the in-memory fields are reset.
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.mg.aiway/cache");
        FileUtil.delAllFile("/data/data/com.mg.aiway/databases");
        FileUtil.delAllFile("/data/data/com.mg.aiway/shared_prefs");
        UserManager.getInstance().userName = "";
        UserManager.getInstance().avatarUrl = "";
        // The login type becomes "2", not empty. The phone-binding path in UserInfoActivity falls
        // back to "weixin" only when it is empty.
        UserManager.getInstance().loginType = "2";
        UserManager.getInstance().openId = "";
        UserManager.getInstance().phone = "";
        UserManager.getInstance().wxName = "";
        UserManager.getInstance().expireTime = "";
        UserManager.getInstance().sex = 0;
        UserManager.getInstance().userName = "";
        UserManager.getInstance().authPassword = "";
        UserManager.getInstance().city = "";
        UserManager.getInstance().province = "";
        UserManager.getInstance().country = "";
        UserManager.getInstance().accessToken = "";
        UserManager.getInstance().authPassword = "";
        UserManager.getInstance().authUnionId = "";
        UserManager.getInstance().refreshToken = "";
        UserManager.getInstance().sessionKey = "";
        // A new empty list replaces the old one, so code still holding the old list keeps its old
        // contents.
        UserManager.getInstance().friends = new ArrayList<>();
        UserManager.getInstance().accessToken = "";
        // A failure in the ad settings is printed and ignored so the rest of the logout still
        // runs.
        try {
            AdSettings.getInstance().getConfig().setUserid("");
            AdSettings.getInstance().getConfig().setSid("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonSetting.instance().setVipEndTime("");
        // The VIP status is stored as the string "-1" and the end time as an empty string.
        CommonSetting.instance().setVipStatus(String.valueOf(-1));
        UserManager.getInstance().clearUserInfo();
        RxBus.get().post("refresh", new SessionState("userinfo"));
        finish();
    }

    @Override
    protected void initView() {
        // Cache, form data, history and all WebStorage data are cleared before the first load, so
        // the page starts without state from earlier visits.
        loadingLayout = findViewById(R.id.loading_layout);
        getBinding().includeTitle.titleTv.setText("注销账号");
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().webView.clearCache(true);
        getBinding().webView.clearFormData();
        getBinding().webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        getBinding().webView.getSettings().setJavaScriptEnabled(true);//支持js
        progressWheel = findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));

        getBinding().webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The loading layout shows for any progress below 100 and hides at exactly 100; for
        // example, 30 shows it and 100 hides it.
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if(loadingLayout.getVisibility() != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Returning true keeps every navigation inside this WebView. URLs starting with "http",
        // which includes https, are loaded here, and any other scheme is dropped without being
        // opened.
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        getBinding().webView.loadUrl("https://www.voiceapp.example/newapp/unregister.html");

        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().confirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity, so page scripts and media
        // follow the activity lifecycle.
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    /**
     * Back first walks the WebView history and closes the screen only when there is no earlier
     * page.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            if (getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.confirm) {
            // Disabled while the dialog is open to block repeated taps. It is re-enabled on
            // cancel, or after a failed request.
            findViewById(R.id.confirm).setClickable(false);
            Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new ItemClickListener() {
                @Override
                public void onItemsClick(int which) {
                    // Index 1 is taken as the confirming choice; any other index just re-enables
                    // the confirm button.
                    if (which == 1) {
                        requestUnregister();
                    } else {
                        findViewById(R.id.confirm).setClickable(true);
                    }
                }
            });
        }
    }
}
