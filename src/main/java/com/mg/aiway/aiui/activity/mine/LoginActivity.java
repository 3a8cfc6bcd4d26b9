/*
 * Runs the login screen, where every sign-in route ends in an AccountLogin call that reports back
 * through onSuccess or onFailed. One-key login asks PhoneNumberAuthHelper for a token, trades it
 * through ApiClient request "1092" for a telephone number, then logs in by SMS. The WEIXIN and QQ
 * routes fetch profile data through UMShareAPI, and the MiCommplatform route does so through
 * finishLoginProcess; each builds a ParamsInfos for a password login. Results are funnelled into a
 * Handler, so dismissing dialogs, toasts and finish() run on its looper. Every route except
 * phone-number entry needs the agreement box ticked, showing a privacy dialog when it is not.
 */
package com.mg.aiway.aiui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.AppConstants;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityLoginBinding;
import com.mg.aiway.config.AccountLogin;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import logging.core.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseVBActivity<ActivityLoginBinding> implements AccountLogin.LoginCallback, OnLoginProcessListener  {

  /**
   * Set in initView and used to start WEIXIN and QQ profile requests that report to
   * umAuthListener.
   */
  UMShareAPI shareApi;
  /**
   * Holds the account from the latest successful MiCommplatform login.
   */
  MiAccountInfo miAccountInfo;

  /**
   * Starts false, so the first protected login attempt always goes through the privacy dialog; the
   * checkbox toggle and accepting that dialog are the only writers.
   */
  boolean agreementChecked = false;
  /**
   * Filled from the "1092" response and read by loginAccount, which sends whatever value was last
   * stored.
   */
  String telephone;
  /**
   * Taken from the "key" intent extra; true switches back handling to double-press exit instead of
   * a plain finish.
   */
  private boolean fromExit = false;
  private ProgressDialog progressDialog;
  /**
   * Zero means no back press has been recorded yet.
   */
  private long lastBackPressTime = 0;

  /**
   * First obtained with the activity context in initOneKeyAuth, then fetched again with the
   * application context in startOneKeyLogin.
   */
  private PhoneNumberAuthHelper phoneAuthHelper;
  /**
   * Built by initOneKeyAuth; startOneKeyLogin passes it on, so initView must have run first.
   */
  private TokenResultListener tokenListener;

  /**
   * Reached only through handler message 2000, after the token exchange has set telephone; the
   * outcome comes back through onSuccess or onFailed.
   */
  private void loginAccount() {
    showProgress("登录中...");
    AccountLogin.getInstance(this).loginWithSms(telephone,this);
  }

  /**
   * Sends the token as a one-field JSON object; a response that is not JSON or lacks "telephone"
   * throws and ends in the same failure path as a server error.
   */
  private void loginWithToken(String token) {
    Map<String, String> params = new HashMap<>();
    params.put("accessToken", token);
    ApiClient.request(this, "1092", new Gson().toJson(params),
        new ResultCallback() {
          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              telephone = jsonObject.getString("telephone");
              // Hands off to the handler, so the SMS login and its progress dialog start on the
              // handler's looper whatever thread delivers this callback.
              handler.sendEmptyMessage(2000);
            } catch (Exception e) {
              e.printStackTrace();
              LoginActivity.this.onFailed("登录失败");
            }
          }
          @Override
          public void onFailed(String errorString) {
            LoginActivity.this.onFailed(errorString);
          }
        }
    );
  }

  /**
   * Message codes: 0 closes the screen after a login, 1 shows the error in obj and closes, 2000
   * starts the SMS login.
   */
  private final Handler handler = new Handler(new Handler.Callback() {
    @Override public boolean handleMessage(Message msg) {
      // Drops every message once the activity is finishing, so a late result cannot toast or
      // finish a second time.
      if (isFinishing()) return false;

      switch (msg.what) {
        case 0:
          dismissProgress();
          finish();
          break;

        case 1:
          String error = (String) msg.obj;
          dismissProgress();
          ToastUtils.show(LoginActivity.this, error);
          finish();
          break;

        case 2000:
          loginAccount();
          break;
      }
      return false;
    }
  });




  /**
   * Registers with RxBus and configures one-key auth before any click can start a login.
   */
  @Override
  protected void initView() {

    // Paired with the unregister in onDestroy; it lets onRefresh receive "refresh" events.
    RxBus.get().register(this);
    initOneKeyAuth("YOUR_AUTH_SDK_INFO");

    shareApi = UMShareAPI.get(this);
    Intent intent = getIntent();
    if (intent != null) {
      fromExit = intent.getBooleanExtra("key", false);
    }
    Utils.UMInit(this);

    // The xiaomi entry is shown only for the "xiaomi2" channel and hidden for all others.
    if ("xiaomi2".equals(AppConstants.appChannel)) {
      findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
    }else {
      findViewById(R.id.xiaomi).setVisibility(View.GONE);
    }

    // Enabled from the start, so it replaces the default back behaviour.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override public void handleOnBackPressed() {
        if (fromExit) {
          // 处理双击退出逻辑
          long currentTime = System.currentTimeMillis();
          // Example: a press at 10000 ms records the time and shows the toast; one at 11500 ms
          // (1500 apart) exits; one at 12500 ms (2500 apart) just restarts the window.
          if (lastBackPressTime == 0 || (currentTime - lastBackPressTime) > 2000) {
            lastBackPressTime = currentTime;
            showToast("再按一次退出程序");
          } else {
            BaseApplication.getInstance().finishAllActivities();
          }
        } else {
          finish();
        }
      }
    };

    getOnBackPressedDispatcher().addCallback(this,callback);

    // Every button goes to onViewClicked, which picks the route by view id.
    getBinding().oneLoginLayout.setOnClickListener(this::onViewClicked);
    getBinding().choiceImage.setOnClickListener(this::onViewClicked);
    getBinding().userStatementText.setOnClickListener(this::onViewClicked);
    getBinding().privacyText.setOnClickListener(this::onViewClicked);
    getBinding().mobileLayout.setOnClickListener(this::onViewClicked);
    getBinding().wxView.setOnClickListener(this::onViewClicked);
    getBinding().qqLayout.setOnClickListener(this::onViewClicked);
    getBinding().xiaomiLayout.setOnClickListener(this::onViewClicked);
  }

  /**
   * Starts the token request, which is answered through tokenListener.
   */
  private void startOneKeyLogin(){
    phoneAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
    phoneAuthHelper.checkEnvAvailable(2);
    phoneAuthHelper.keepAuthPageLandscapeFullSreen(true);
    // Timeout in milliseconds handed to getLoginToken.
    int timeout = 5000;
    requestLoginToken(timeout);
  }

  /**
   * Called from tokenListener once a token arrives; the "1092" exchange runs asynchronously while
   * this method goes on.
   */
  public void onTokenObtained(String token) {

    loginWithToken(token);

    // Closes the dialog opened by requestLoginToken; loginAccount reuses the same dialog later for
    // the SMS step.
    dismissProgress();
    // Closes the auth page through an executor task that hops back to the UI thread, so it is quit
    // after this method returns.
    TaskExecutor.getInstance().execute(new Runnable() {
      @Override public void run() {
        runOnUiThread(new Runnable() {
          @Override public void run() {
            phoneAuthHelper.quitLoginPage();
          }
        });
      }
    });
  }


  /**
   * Builds the listener that turns token results into the login flow, then creates and configures
   * the helper with it.
   */
  private void initOneKeyAuth(String theAuthInfo){
    tokenListener = new TokenResultListener() {
      @Override
      public void onTokenSuccess(String ret) {
        try {
          TokenRet tokenRet = TokenRet.fromJson(ret);
          // Only "600000" carries a token that is used; "600001" and other codes are left alone.
          if ("600001".equals(tokenRet.getCode())) {
            // nothing to do for this code
          } else if ("600000".equals(tokenRet.getCode())) {
            onTokenObtained(tokenRet.getToken());
            // Detaches the listener once the token is handled, so later results are not delivered.
            phoneAuthHelper.setAuthListener(null);
          }

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onTokenFailed(String ret) {
        // Hides the loading state and dialog before parsing, so they close even when parsing
        // throws.
        phoneAuthHelper.hideLoginLoading();
        dismissProgress();
        try {
          TokenRet tokenRet = TokenRet.fromJson(ret);
          // These two codes quit the auth page quietly; any other code shows the toast and leaves
          // the page open.
          if ("700000".equals(tokenRet.getCode())) {
            Logger.debug("用户取消操作");
            phoneAuthHelper.quitLoginPage();
          } else if ("700001".equals(tokenRet.getCode())) {
            Logger.debug("用户切换其他登录方式");
            phoneAuthHelper.quitLoginPage();
          }else  {
            ToastUtils.show(LoginActivity.this,"一键登录失败请使用其他登录方式");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Runs after the try block, so the listener is detached even when parsing fails.
        phoneAuthHelper.setAuthListener(null);
      }
    };

    phoneAuthHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
    phoneAuthHelper.getReporter().setLoggerEnable(true);
    phoneAuthHelper.setAuthSDKInfo(theAuthInfo);

    phoneAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
        .setLogBtnText("\u2f00键登录")
          .setLogBtnTextColor(Color.WHITE)
          .setLogoHidden(false)
          .setNavColor(getResources().getColor(R.color.theme_color))
          .setStatusBarColor(getResources().getColor(R.color.theme_color))
          //设置顶部导航
          .setNavText("免密登录")
          //设置顶部导航字体颜色
          .setNavTextColor(Color.WHITE)
          .setNumberColor(0xFFFFFFFF)
          .setNumberSize(28)
          .setNumberColor(Color.BLACK)
          .create()
      );
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxBus.get().unregister(this);
  }

  /**
   * Called by AccountLogin after an SMS or password login; message 0 closes the screen.
   */
  @Override
  public void onSuccess() {
    Message msg = new Message();
    msg.what = 0;
    handler.sendMessage(msg);
  }

  /**
   * Also called directly from loginWithToken; obj carries the text that message 1 shows.
   */
  @Override
  public void onFailed(String errorMessage) {
    Message msg = new Message();
    msg.what = 1;
    msg.obj = errorMessage;
    handler.sendMessage(msg);
  }

  /**
   * The intent is used only by the phone-number branch.
   */
  public void onViewClicked(View v) {
    Intent intent = new Intent();
    int id = v.getId();

    // Protected routes share one pattern: unchecked opens the privacy dialog, whose accept ticks
    // the box and starts the same login as the checked branch.
    if (id == R.id.m_one_login_ll) {
      if(!agreementChecked){
        DialogUtils.showPrivacyDialog(this, new BottomDialog.ItemListener<View>() {
          @Override
          public void onClick(BottomDialog dialog, View view) {
            agreementChecked = true;
            getBinding().choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            startOneKeyLogin();
          }
        });
      }else {
        startOneKeyLogin();
      }
    } else if (id == R.id.m_choice_iv) {
      if(agreementChecked){
        agreementChecked = false;
        getBinding().choiceImage.setImageResource(R.mipmap.icon_unchoose);
      }else {
        agreementChecked = true;
        getBinding().choiceImage.setImageResource(R.mipmap.icon_choice_blue);
      }
    }else if (id == R.id.user_statement) {
      //用户服务条款
      HelpActivity.startWithTitle(this,"用户服务条款",Utils.getUserStatementUrl());
    }else if (id == R.id.privacy) {
      //隐私政策
      HelpActivity.startWithTitle(this, getString(R.string.app_name)+"隐私政策",Utils.getPricacyUrl());
    }else if (id == R.id.mobile) {
      //手机号登录
      intent.setClass(this, MobileLoginActivity.class);
      startActivity(intent);
      // Finishing here means backing out of the phone-number screen does not return to this one.
      finish();
    }else if (id == R.id.wx) {
      //微信登录
      if(!agreementChecked){
        DialogUtils.showPrivacyDialog(this, new BottomDialog.ItemListener<View>() {
          @Override
          public void onClick(BottomDialog dialog, View view) {
            agreementChecked = true;
            getBinding().choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
            // Announces the login in progress; umAuthListener posts "hide_logining" on error or
            // cancel.
            RxBus.get().post("refresh", new SessionState("logining"));
          }
        });
      }else {
        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        RxBus.get().post("refresh", new SessionState("logining"));
      }
    }
    else if (id == R.id.qq) {
      if(!agreementChecked){
        DialogUtils.showPrivacyDialog(this, new BottomDialog.ItemListener<View>() {
          @Override public void onClick(BottomDialog dialog, View view) {
            agreementChecked = true;
            getBinding().choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ,umAuthListener);
            RxBus.get().post("refresh",new SessionState("logining"));
          }
        });
      }else {
        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ,umAuthListener);
        RxBus.get().post("refresh",new SessionState("logining"));
      }

    }

    else if (id == R.id.xiaomi) {
      if (!agreementChecked) {
        DialogUtils.showPrivacyDialog(this, new BottomDialog.ItemListener<View>() {
          @Override public void onClick(BottomDialog dialog, View view) {
            agreementChecked = true;
            getBinding().choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            // Reports back through finishLoginProcess, since this activity is passed as the
            // listener.
            MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 0,"mi_sdk", null);
          }
        });
      } else {
        MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 0,"mi_sdk", null);
      }

    }
  }

  /**
   * Turns WEIXIN and QQ profile data into ParamsInfos for a password login.
   */
  UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
          // WEIXIN matches by the "wx" substring, QQ by an exact "qq"; any other platform is
          // ignored.
          if(platform.getName().contains("wx")){
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.authtype = "weixin";
            paramsInfos.authname = data.get("name");
            // WEIXIN builds the password from the unionid plus a fixed suffix, while QQ uses the
            // uid.
            paramsInfos.authpassword = data.get("unionid") + "shutu";
            paramsInfos.authunionid = data.get("unionid");
            paramsInfos.name = data.get("name");
            // Gender "男" maps to "m"; any other value maps to "f".
            paramsInfos.sex = data.get("gender").equals("男") ? "m" : "f";
            paramsInfos.qq = "";
            paramsInfos.telephone = "";
            paramsInfos.weixin = "";
            paramsInfos.email = "";
            paramsInfos.photo = data.get("iconurl");
            SPUtils.put("isWeixinInstalled", true);
            loginWithParams(paramsInfos);
          }
          else if(platform.getName().equals("qq")){
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.authtype = "qq";
            paramsInfos.authname = data.get("name");
            paramsInfos.authpassword = data.get("uid");
            paramsInfos.authunionid = data.get("unionid");
            paramsInfos.name = data.get("name");
            paramsInfos.sex = data.get("gender").equals("男") ? "m" : "f";
            paramsInfos.qq = "";
            paramsInfos.telephone = "";
            paramsInfos.weixin = "";
            paramsInfos.email = "";
            paramsInfos.photo = data.get("iconurl");
            loginWithParams(paramsInfos);
          }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
          // Clears the in-progress state first; a toast appears only when the message says the app
          // is not installed.
          RxBus.get().post("refresh", new SessionState("hide_logining"));
          if(t.getMessage().contains("没有安装应用")){
            if(platform.getName().contains("wx")){
              ToastUtils.show(LoginActivity.this,"请先安装微信！");
            }
            else if(platform.getName().equals("qq")){
              ToastUtils.show(LoginActivity.this,"请先安装QQ！");
            }
          }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
          RxBus.get().post("refresh", new SessionState("hide_logining"));
        }
      };

  /**
   * Shared by the WEIXIN, QQ and MiCommplatform routes; the result returns through onSuccess or
   * onFailed.
   */
  private void loginWithParams(ParamsInfos info) {
    AccountLogin.getInstance(this).loginWithPassword(info, this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result so UMShareAPI can finish the platform auth and call umAuthListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe(tags = {@Tag("refresh")},
      thread = EventThread.MAIN_THREAD)
  public void onRefresh(SessionState state) {
    if(state.label.equals("login_complete")){
      finish();
    }
  }

  /**
   * Creates one dialog lazily and reuses it, updating only the message on later calls.
   */
  public void showProgress(String message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
    progressDialog.setMessage(message);
    // Cancelable, so the user can hide the dialog while the login keeps running.
    progressDialog.setCancelable(true);
    progressDialog.show();
  }

  @Override
  public void finishLoginProcess(int code, @Nullable MiAccountInfo userInfo) {
    switch (code) {
      case -3007:
        //登录成功
        miAccountInfo = userInfo;

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.authtype = "xiaomi";
        paramsInfos.authname = miAccountInfo.getNickName();
        paramsInfos.authpassword = miAccountInfo.getSessionId();
        paramsInfos.authunionid = miAccountInfo.getUid();
        paramsInfos.name = miAccountInfo.getNickName();
        // Sex is fixed to "m" for this route.
        paramsInfos.sex = "m";
        paramsInfos.qq = "";
        paramsInfos.telephone = "";
        paramsInfos.weixin = "";
        paramsInfos.email = "";
        paramsInfos.photo = miAccountInfo.getHeadImg();
        loginWithParams(paramsInfos);
        // The uid is stored right after the login call starts, before its result is known.
        SPUtils.put("xiaomi_uid",miAccountInfo.getUid());
        break;
      case -4002:
        Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
        break;
      case -1001:
        //操作正在进行中
        Toast.makeText(this, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
        break;
      default:
        // Codes not listed above are shown raw.
        Toast.makeText(this, "返回码:" + code, Toast.LENGTH_SHORT).show();
        break;
    }
  }

  /**
   * Opens the progress dialog that onTokenObtained or onTokenFailed later dismisses.
   */
  public void requestLoginToken(int timeout) {
    phoneAuthHelper.getLoginToken(this, timeout);
    showProgress("正在唤起授权页");
  }

  public void dismissProgress() {
    // Null check covers a dismiss before showProgress has ever created the dialog.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
