/*
 * Hosts a web page in a WebView and lets that page ask the app to join a QQ group or share an
 * image to WeChat. start and startWithTitle put the URL and an optional title in the intent.
 * initView reads them, wipes the WebView's stored data, enables JavaScript with the GroupHandler
 * bridge and loads the URL. The bridge calls openQQGroup, or openWeChatGroup, which goes through
 * shareImage. Back navigation, from the system button or the title bar, steps through page history
 * before finishing.
 */
package com.mg.aiway.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityHelpBinding;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class HelpActivity extends BaseVBActivity<ActivityHelpBinding> {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "key_url";
    String pageTitle2;
    String url;

    /**
     * Every callback is empty, so a share's start, success, error or cancel leaves no trace in
     * this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * No title is sent, so the bar later shows the loaded page's own title; any exception while
     * starting is printed and swallowed.
     */
    public static void start(Activity currentActivity,String url){
        try {
            Intent intent = new Intent(currentActivity, HelpActivity.class);
            intent.putExtra(KEY_URL, url);
            currentActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void startWithTitle(Activity currentActivity,String title,String url){
        try {
            Intent intent = new Intent(currentActivity, HelpActivity.class);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_URL, url);
            currentActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only path decides which image is shared, and the share's outcome goes to shareListener.
     */
    public void shareImage(String path, SHARE_MEDIA shareType, String filepath) {

        final UMImage video;
        if (StringUtil.isEmpty(path)) {
            // Falls back to the locally stored invite image
            String imagePath = CommonConfig.getImagePath();
            video = new UMImage(this, new File(imagePath + "invite.jpg"));
        } else {

            video = new UMImage(this, path);
        }
        new ShareAction(this)
                .setPlatform(shareType)
                .withMedia(video)
                .setCallback(shareListener)
                .share();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {
        Intent intent = getIntent();
        url = (String) intent.getSerializableExtra(KEY_URL);
        pageTitle2 = intent.getStringExtra(KEY_TITLE);
        if (StringUtil.isNotEmpty(pageTitle2)){
            getBinding().title.titleTv.setText(pageTitle2);
        }else {
            // An empty string marks that no title was given, which onPageFinished checks before
            // filling the bar from the page instead.
            pageTitle2 = "";
        }
        applyImmersionBarSimple(getBinding().title.containerLayout);
        // Cache, form data, history and web storage are all cleared before loading, so each
        // opening starts without data kept from earlier visits.
        getBinding().webView.clearCache(true);
        getBinding().webView.clearFormData();
        getBinding().webView.clearHistory();
        android.webkit.WebStorage.getInstance().deleteAllData();
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.addJavascriptInterface(new JoinGroupBridge(), "GroupHandler");
        getBinding().progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        getBinding().webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isFinishing()) {
                    if (100 == newProgress) {
                        getBinding().loadingLayout.setVisibility(View.GONE);
                    } else {
                        getBinding().loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Without a title from the intent, the page's own title is shown
                if (StringUtil.isEmpty(pageTitle2)){
                    getBinding().title.titleTv.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link the page follows itself,
                // keeping navigation inside this screen and its back history.
                return false;
            }
        });
        getBinding().webView.loadUrl(url);
        getBinding().bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getBinding().title.backIv.setOnClickListener(this::onViewClicked);
    }

    public boolean openQQGroup(String title, String uid) {
        String url;
        // The uid is appended to the end of a fixed URI; the title argument plays no part.
        url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+uid ;
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            // If no installed app handles the URI, startActivity throws, the toast is shown and
            // false is returned; true means only that an activity was started.
            startActivity(intent);
            return true;
        }catch (Exception e){
            Toast.makeText(this," 未安装手Q或安装的版本不支持",Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public boolean openWeChatGroup(String title, String filepath) {
        // The current time is appended to the title before it goes to shareImage; the method
        // returns true whether or not the share succeeds.
        title = title + StringUtil.getCurrentTime();
        shareImage(filepath, SHARE_MEDIA.WEIXIN, title);
        return true;
    }

    @Override
    public void onBackPressed() {
        // System back walks the WebView's history first and closes the screen only when there is
        // nothing to go back to.
        if (getBinding().webView.canGoBack()){
            getBinding().webView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Acts only for the view whose id is m_back_iv; clicks from any other view are ignored.
        if (id == R.id.m_back_iv) {
            if (getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
            } else {
                finish();
            }
        }
    }

    // Exposed to the page's scripts as "GroupHandler"
    public class JoinGroupBridge {

        @JavascriptInterface
        public void jointQQ(String tag, String title, String uid) {

            if (uid != null) {
                // Bridge calls arrive off the main thread, so the intent is started through
                // runOnUiThread; a null uid makes the call do nothing.
                runOnUiThread(() -> openQQGroup(tag, uid));
            }
        }

        @JavascriptInterface
        public void jointWX(String title, String filepath) {

            // A null filepath is ignored; an empty one still reaches shareImage, which then uses
            // the local invite image.
            if (filepath != null) {
                openWeChatGroup(title, filepath);
            }
        }
    }
}
