/*
 * Settings screen whose back, reset, clear-cache, unregister, logout and privacy-withdrawal rows
 * all route through onViewClicked by view id. logout is the shared teardown: it drops WEIXIN
 * authorization, blanks the AdSettings user id and sid, clears stored user info and posts a
 * "userinfo" refresh before closing. onResume shows the account rows only while a user is logged
 * in. Reset also deletes app files and restarts the app, while withdrawal opens LoginActivity
 * first and logs out after a delay.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivitySetBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.dialog.CommonTipsDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.fenvero.common.AdSettings;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import logging.core.util.Logger;

public class SetActivity extends BaseVBActivity<ActivitySetBinding> {

    public void logout() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // The AdSettings calls are wrapped so that an exception there cannot stop the user info
        // clear and the refresh post.
        try {
            AdSettings.getInstance().getConfig().setUserid("");
            AdSettings.getInstance().getConfig().setSid("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserManager.getInstance().clearUserInfo();
        // Screens listening on "refresh" receive the "userinfo" label.
        RxBus.get().post("refresh", new SessionState("userinfo"));
        finish();
    }

    @Override
    protected void initView() {
        getBinding().titleBar.titleTv.setText("\u8bbe\u7f6e");

        applyImmersionBarSimple(getBinding().titleBar.containerLayout);

        // Every clickable row shares onViewClicked, which branches on the view id.
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().resetLl.setOnClickListener(this::onViewClicked);
        getBinding().clearLl.setOnClickListener(this::onViewClicked);
        getBinding().unregisterLl.setOnClickListener(this::onViewClicked);
        getBinding().outLoginTv.setOnClickListener(this::onViewClicked);
        getBinding().withdrawPrivacyLl.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Dismissing and clearing the stored dialog keeps it from outliving the activity.
        if (privacyDialog != null) {
            privacyDialog.dismissDialog();
            privacyDialog = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, so returning from UnregisterActivity or a login shows the current
        // state.
        if (UserManager.getInstance().isLogin()) {
            getBinding().unregisterLl.setVisibility(View.VISIBLE);
            getBinding().outLoginTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().unregisterLl.setVisibility(View.GONE);
            getBinding().outLoginTv.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv) {
            finish();
        }else  if (viewId == R.id.m_reset_ll) {
            Utils.showTip(this, "\u60a8\u662f\u5426\u8981\u5bf9\u5e94\u7528\u8fdb\u884c\u91cd\u7f6e\uff1f", "\u53d6\u6d88", "\u91cd\u7f6e",new ItemClickListener(){

                @Override
                public void onItemsClick(int index) {
                    // Only index 1 performs the reset; any other index does nothing.
                    if(index==1){
                        // logout runs first, so user info and ad ids are cleared before the files
                        // go, then each path is logged and emptied and the app restarts.
                        logout();
                        Logger.d(CommonConfig.getRootPath());
                        Logger.d(CACHE_PATH);
                        Logger.d(DATABASES_PATH);
                        Logger.d(SHARED_PREFS_PATH);
                        FileUtil.delAllFile(CommonConfig.getRootPath());
                        FileUtil.delAllFile(CACHE_PATH);
                        FileUtil.delAllFile(DATABASES_PATH);
                        FileUtil.delAllFile(SHARED_PREFS_PATH);
                        BaseApplication.getInstance().restartApp();
                    }
                }
            });
        } else if (viewId == R.id.m_clear_ll) {
            DialogUtils.showMessageDialog(this, "\u6e29\u99a8\u63d0\u793a", "\u662f\u5426\u8981\u6e05\u9664\u7f13\u5b58\uff1f", "\u6e05\u9664", "\u53d6\u6d88", new CommonTipsDialog.ClickCallback() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    // Only the conf, music and image directories are emptied; login state is
                    // untouched.
                    FileUtil.delAllFile(CommonConfig.getConfPath());
                    FileUtil.delAllFile(CommonConfig.getMusicPath());
                    FileUtil.delAllFile(CommonConfig.getImagePath());
                    ToastUtils.show(SetActivity.this, "\u6e05\u9664\u7f13\u5b58\u6210\u529f!");
                }
            });
        } else if (viewId == R.id.m_unregister_ll) {
            UnregisterActivity.start(this);
        } else if (viewId == R.id.m_out_login_tv) {
            // The server request's success callback does nothing, so the local logout runs
            // regardless of the server result.
            notifyServerLogout();
            logout();
        } else if (viewId == R.id.withdraw_privacy_ll) {
            // Kept in privacyDialog so onDestroy can dismiss it.
            privacyDialog = DialogUtils.showMessageDialog(this, "\u64a4\u56de\u9690\u79c1\u653f\u7b56\u6388\u6743", "\u5982\u60a8\u64a4\u56de\u9690\u79c1\u653f\u7b56\u6388\u6743\uff0c\u5c06\u65e0\u6cd5\u4f53\u9a8cAPP\u7684\u5168\u90e8\u529f\u80fd", "\u786e\u8ba4\u64a4\u56de", "\u6211\u518d\u60f3\u60f3", new CommonTipsDialog.ClickCallback() {
                @Override
                public void onLeftClick() {
                }

                private void doLogout() {
                    logout();
                }

                @Override
                public void onRightClick() {
                    // Removing the stored "version" key comes before LoginActivity opens with the
                    // "key" extra set to true.
                    SPUtils.remove("version");
                    Intent i = new Intent(SetActivity.this, LoginActivity.class);
                    i.putExtra("key", true);
                    startActivity(i);
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                    // logout, which calls finish, runs 500 ms after LoginActivity has been
                    // started.
                    postDelayed(() -> doLogout(), 500);
                }
            });
        }
    }

    /**
     * Fixed app-private directory paths for the package, read only by the reset branch.
     */
    public static final String DATABASES_PATH = "/data/data/com.mg.aiway/databases";
    public static final String SHARED_PREFS_PATH = "/data/data/com.mg.aiway/shared_prefs";

    public static final String CACHE_PATH = "/data/data/com.mg.aiway/cache";

    public void notifyServerLogout() {
        // Sends request code "1166" with empty parameters.
        ApiClient.request(this, "1166", "", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    private CommonTipsDialog privacyDialog;

}
