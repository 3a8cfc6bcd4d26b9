/*
 * Shows the current user's name, phone and WeChat name from UserManager and lets the user save
 * them, bind a phone on another screen, or log out. Saving writes the fields to UserManager and
 * then asks ProfileUpdater to push them, closing the screen only on success. Logging out blanks
 * the session locally and closes at once. Both paths post the same "refresh" SessionState event on
 * RxBus.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.ProfileUpdater;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.UserInfoBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.toast.ToastUtils;
import com.fenvero.common.AdSettings;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 用户资料
 */
public class UserInfoActivity extends BaseVBActivity<UserInfoBinding> {
    /**
     * Copied from the input fields only when save is tapped, then read by saveUserInfo.
     */
    String userName;
    String phone;

    /**
     * Local state is saved before the network update, so a failed update still leaves the new
     * values in UserManager. On failure nothing else happens and the screen stays open.
     */
    private void saveUserInfo() {
        UserManager.getInstance().userName = userName;
        UserManager.getInstance().phone = phone;
        UserManager.getInstance().wxName = getBinding().mWxTv.getText().toString();
        UserManager.getInstance().save();

        new ProfileUpdater(this).updateProfile(new ProfileUpdater.ProfileCallback() {
            @Override
            public void onSuccess(String message) {
                RxBus.get().post("refresh", new SessionState("userinfo"));
                UserInfoActivity.this.showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Local files are not deleted here. nickName is also blanked, and clearUserInfo runs before
     * the ad and VIP settings are reset.
     */
    private void logout() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserManager.getInstance().userName = "";
        UserManager.getInstance().avatarUrl = "";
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
        UserManager.getInstance().refreshToken = "";
        UserManager.getInstance().sessionKey = "";
        UserManager.getInstance().nickName = "";
        UserManager.getInstance().friends = new ArrayList<>();
        UserManager.getInstance().accessToken = "";
        UserManager.getInstance().clearUserInfo();
        try {
            AdSettings.getInstance().getConfig().setUserid("");
            AdSettings.getInstance().getConfig().setSid("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus(String.valueOf(-1));
        RxBus.get().post("refresh", new SessionState("userinfo"));
        finish();
    }

    /**
     * Posts an empty body; only onSuccess is overridden, and it does nothing with the reply.
     */
    public void requestLogout() {
        ApiClient.post(this, "1166", "", new ResultCallback() {
            @Override
            public void onSuccess(String obj) {
            }
        });
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().include1.containerLayout);
        getBinding().include1.titleTv.setText("用户资料");
        getBinding().include1.rightTv.setText("退出");
        getBinding().include1.rightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        getBinding().mUsernameEt.setText(UserManager.getInstance().userName == null ? "" : UserManager.getInstance().userName);
        // With no phone, the field shows a placeholder that the save handler turns back into an
        // empty string. With a phone, the field is made non-focusable so it cannot be typed into.
        if (StringUtil.isEmpty(UserManager.getInstance().phone)) {
            getBinding().mPhoneEt.setText("绑定手机号");
            getBinding().mPhoneEt.setFocusable(true);
        } else {
            getBinding().mPhoneEt.setFocusable(false);
            getBinding().mPhoneEt.setText(UserManager.getInstance().phone);
        }
        getBinding().mWxTv.setText(UserManager.getInstance().wxName == null ? "" : UserManager.getInstance().wxName);
        getBinding().include1.backIv.setOnClickListener(this::onViewClicked);
        getBinding().include1.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().mPhoneEt.setOnClickListener(this::onViewClicked);
        getBinding().mSaveTv.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            // The logout request is only sent. logout runs right after without waiting for a
            // reply, so the local session is cleared whatever the server returns.
            requestLogout();
            logout();
        } else if (id == R.id.m_phone_et) {
            // Auth type is the user's login type and defaults to "weixin". This screen finishes
            // after opening the binding screen.
            String authType = StringUtil.isEmpty(UserManager.getInstance().loginType) ? "weixin" : UserManager.getInstance().loginType;
            // The phone-binding screen gets the auth type as the "type" extra.
            Intent intent = new Intent();
            intent.setClass(UserInfoActivity.this, BindMobileActivity.class);
            intent.putExtra("type", authType);
            startActivity(intent);
            finish();
        } else if (id == R.id.m_save_tv) {
            phone = getBinding().mPhoneEt.getText().toString();
            userName = getBinding().mUsernameEt.getText().toString();
            // The placeholder set in initView is not a number, so it counts as no phone.
            if (phone.equals("绑定手机号")) {
                phone = "";
            }

            // The phone is checked before the user name, so with both empty only the phone prompt
            // shows; saving needs both.
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.show(UserInfoActivity.this, "请输入手机号");
            } else if (StringUtil.isEmpty(userName)) {
                ToastUtils.show(UserInfoActivity.this, "请输入用户名");
            } else {
                saveUserInfo();
            }
        }
    }
}
