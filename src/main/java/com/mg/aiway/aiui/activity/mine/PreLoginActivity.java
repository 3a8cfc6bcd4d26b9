/*
 * Offers the sign-in choices for the app: a WEIXIN authorization path, a jump to LoginActivity for
 * other methods, and links to the terms and privacy pages. The choiced flag is toggled by the
 * check image and decides whether a privacy dialog must be accepted before authorization starts.
 * Authorization results arrive at authListener, which builds a ParamsInfos from the returned
 * profile map and hands it to AccountLogin. The login result comes back through onSuccess or
 * onFailed, which post to handler. The screen registers with RxBus in initView and unregisters in
 * onDestroy, and it also closes on certain "refresh" events.
 */
package com.mg.aiway.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityPreloginBinding;
import com.mg.aiway.config.AccountLogin;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录预览页
 */
public class PreLoginActivity extends BaseVBActivity<ActivityPreloginBinding> implements View.OnClickListener, AccountLogin.LoginCallback {

    /**
     * Check image that mirrors choiced; assigned in initView before any click can reach it.
     */
    ImageView choiceImage;

    /**
     * Starts false, so the first WEIXIN tap shows the privacy dialog instead of authorizing at
     * once.
     */
    boolean choiced=false;

    /**
     * Obtained in initView and used for every WEIXIN profile request.
     */
    UMShareAPI shareApi;


    public static void start(Activity activity) {
        // Any exception from launching is caught and printed, so callers never see the failure.
        try {
            Intent intent = new Intent(activity, PreLoginActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                String message=(String) msg.obj;
                Toast.makeText(PreLoginActivity.this,"\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5:"+message,Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    @Override
    protected void initView() {
        // Needed for onRefresh to receive "refresh" events; onDestroy holds the matching
        // unregister.
        RxBus.get().register(this);
        findViewById(R.id.exitBtn).setOnClickListener(this);
        findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
        findViewById(R.id.sign_other_btn).setOnClickListener(this);
        findViewById(R.id.user_statement).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);
        choiceImage=findViewById(R.id.m_choice_iv);
        choiceImage.setOnClickListener(this);
        shareApi= UMShareAPI.get(this);
        Utils.UMInit(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exitBtn:
                // Tells other "refresh" subscribers to update with the "userinfo" label; this
                // class's own onRefresh ignores that label.
                RxBus.get().post("refresh", new SessionState("userinfo"));
                finish();
                // The close animation is applied after finish, so it replaces the default exit
                // transition.
                this.overridePendingTransition(R.anim.exportclose, 0);
                break;
            case R.id.sign_other_btn:
                startActivity(new Intent(this, LoginActivity.class));
                // This screen closes, so going back from LoginActivity does not return here.
                finish();
                break;
            case R.id.sign_weixin_btn:
                // Without the tick, the privacy dialog is shown; accepting it ticks the box and
                // starts authorization in one step.
                if(!choiced){
                    DialogUtils.showPrivacyDialog(this, new BottomDialog.ItemListener<View>() {

                        @Override
                        public void onClick(BottomDialog dialog, View v) {
                            choiced=true;
                            choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            // The loading indicator is dismissed in onDestroy, whichever callback
                            // ends the screen.
                            showLoading("\u767b\u5f55\u4e2d...");
                        }
                    });
                }else{
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    showLoading("\u767b\u5f55\u4e2d...");
                }
                break;
            case R.id.m_choice_iv:
                // Each tap flips the flag and swaps the icon, e.g. false becomes true and shows
                // the blue icon.
                if(choiced){
                    choiced=false;
                    choiceImage.setImageResource(R.mipmap.icon_unchoose);
                }else {
                    choiced=true;
                    choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                }
                break;
            case R.id.user_statement:
                HelpActivity.startWithTitle(this, "\u7528\u6237\u670d\u52a1\u6761\u6b3e", Utils.getUserStatementUrl());
                break;
            case R.id.privacy:
                // The title is the app name followed by a fixed suffix.
                HelpActivity.startWithTitle(this, getString(R.string.app_name) + "\u9690\u79c1\u653f\u7b56", Utils.getPricacyUrl());
                break;
            default:

        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Only platforms whose name contains "wx" go on to login; for any other, nothing
            // happens and the screen stays open.
            if (platform.getName().contains("wx")) {
                ParamsInfos paramsInfos = new ParamsInfos();
                paramsInfos.authtype = "weixin";
                paramsInfos.authname = data.get("name");
                // The password is the unionid with a fixed suffix, e.g. unionid "abc" gives
                // "abcshutu".
                paramsInfos.authpassword = data.get("unionid") + "shutu";
                paramsInfos.authunionid = data.get("unionid");
                paramsInfos.name = data.get("name");
                // The gender value is compared with one fixed string; a match gives "m" and any
                // other value gives "f".
                if(data.get("gender").equals("\u7537")){
                    paramsInfos.sex = "m";
                }else {
                    paramsInfos.sex = "f";
                }
                // Contact fields are sent as empty strings, not left unset.
                paramsInfos.qq = "";
                paramsInfos.telephone = "";
                paramsInfos.weixin = "";
                paramsInfos.email = "";
                paramsInfos.photo = data.get("iconurl");
                doLogin(paramsInfos);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The install toast appears only when the error text contains a specific phrase; the
            // activity closes in every case.
            if (t.getMessage().contains("\u6ca1\u6709\u5b89\u88c5\u5e94\u7528")) {
                ToastUtils.show(PreLoginActivity.this, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\uff01");
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            finish();
        }
    };

    /**
     * 获取到用户信息后进行登录
     */
    private void doLogin(ParamsInfos params) {
        // Passing this activity as the callback routes the result to onSuccess or onFailed.
        AccountLogin.getInstance(this).loginWithPassword(params, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the indicator shown when authorization started.
        dismissLoading();
        RxBus.get().unregister(this);
    }

    @Override
    public void onSuccess() {
        // What 0 makes the handler only finish; the 2000 ms delayed finish is queued as well.
        Message message=new Message();
        message.what=0;
        handler.sendMessage(message);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);
    }

    @Override
    public void onFailed(String msg) {
        Message message=new Message();
        message.what=1;
        // obj carries the failure text that the handler shows in its toast before finishing.
        message.obj=msg;
        handler.sendMessage(message);
        finish();
    }


    protected boolean isImmersionEnabled() {
        return false;
    }
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState session) {
        String label = session.label;
        if (label.equals("login_complete")|| "hide_logining".equals(label)) {
            finish();
        }
    }
}
