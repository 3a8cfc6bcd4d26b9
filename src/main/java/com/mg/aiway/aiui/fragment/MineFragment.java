/*
 * Builds the profile tab. It has a header showing login state, name, ID, avatar, ban and VIP
 * status, and a menu list whose entries open other screens, dialogs or login. Setup is deferred:
 * initView only registers with RxBus, and the first lazy load builds the menu, binds the adapter,
 * paints the header and wires the click listeners. After that, "refresh" events on the bus post
 * delayed messages to a Handler, which shows or hides a login progress dialog and repaints the
 * header through refreshUserInfo. The free-trial entry is added to or removed from the shared menu
 * list as login and VIP state change, and onDestroyView unregisters and clears pending messages.
 */
package com.mg.aiway.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.AppConstants;
import com.mg.aiway.R;
import com.mg.aiway.api.PermissionChecker;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.aiui.activity.mine.AboutActivity;
import com.mg.aiway.aiui.activity.mine.BillsActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackActivity;
import com.mg.aiway.aiui.activity.mine.FeedBackTypeActivity;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.aiui.activity.mine.ScanActivity;
import com.mg.aiway.aiui.activity.mine.SetActivity;
import com.mg.aiway.aiui.activity.mine.UserInfoActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.activity.mine.WeChatServiceActivity;
import com.mg.aiway.aiui.task.EarnCashActivity;
import com.mg.aiway.binding.FragmentMineBinding;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.BanInfo;
import com.mg.aiway.movie.MovieHistoryRecordsActivity;
import com.mg.aiway.network.bean.BanBean;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.ui.adapter.TypeAdapter;
import com.mg.aiway.ui.dialog.CashCouponDialog;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.CountdownTimerWrapper;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.DateUtil;
import com.mg.baseutils.image.ImageLoader;
import com.fenvero.common.AdSettings;
import com.snowplowanalytics.snowplow.Snowplow;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

/**
 * Receives the result of the miLogin call started in refreshUserInfo through finishLoginProcess.
 */
public class MineFragment extends BaseVBFragment<FragmentMineBinding> implements
        OnLoginProcessListener, ToastHelper {


    /**
     * Backing list shared with menuAdapter. Clicks index into it by position, so every add or
     * remove is followed by notifyDataSetChanged to keep list and adapter aligned.
     */
    List<TextBean> menuItems = new ArrayList<>();
    /**
     * Created in initLazyView before its first refreshUserInfo call, which notifies it whenever
     * the list changes.
     */
    TypeAdapter menuAdapter;

    /**
     * Created on the first refresh tap and reused for later taps.
     */
    CountdownTimerWrapper countdownTimer;


    /**
     * The same object is kept so later contains and remove calls on menuItems find it; its text is
     * rewritten in place with the remaining count.
     */
    TextBean freeTrialItem;

    /**
     * Only registers with RxBus here; views are built later in onLazyLoad, and onDestroyView
     * unregisters.
     */
    @Override
    protected void initView() {
        // 注册订阅者
        RxBus.get().register(this);
    }

    @Override
    protected void onLazyLoad() {
        // Runs the one-time view setup on the first lazy load.
        initLazyView();
    }


    /**
     * Runs only when BanManager holds any ban. It queries through checkUpgrade and clears the
     * current user's ban when the first returned user has status "0"; any other status leaves the
     * ban in place.
     */
    private void queryBanStatus() {
        if (BanManager.getInstance().hasBans()) {
            PermissionChecker checker = new PermissionChecker();
            checker.checkUpgrade(new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    BanBean missionBean = GsonUtils.jsonToBean(result, BanBean.class);
                    // Only the first user entry of the response is read.
                    BanBean.UsersDTO obj = missionBean.getUsers().get(0);
                    if (("0").equals(obj.getStatus())) {
                        BanManager.getInstance().removeBan(UserManager.userId);
                    }
                }


            });
        }
    }

    /**
     * Repaints the header and adjusts the free-trial entry from the current singletons; called
     * from the lazy load and from the Handler. Returns early until the lazy load has happened,
     * since the menu and adapter are set up there.
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        if (!isLazyLoaded()) {
            return;
        }
        // Pushes the user id into the ad config, then serializes that config as the tracker's app
        // id; any exception is only logged so the header update still runs.
        try {
            AdSettings.getInstance().getConfig().setUserid(UserManager.getInstance().userId);
            if(Snowplow.getTracker("appTracker") != null){
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(AdSettings.getInstance().getConfig()));
            }else {
                Logger.w("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        }catch (Exception e){
            Logger.d(e.getMessage());
        }
        if (UserManager.getInstance().isLoggedIn()) {
            getBinding().scanImage.setVisibility(View.VISIBLE);
            getBinding().refreshVipText.setVisibility(View.VISIBLE);
            // 次数
            freeTrialItem.text = "剩余次数" + ConsumeManager.getInstance().getCount() + "次";

            // The text was changed in place, so the list only needs a redraw when the entry is
            // currently shown.
            if (menuItems.contains(freeTrialItem)) {
                menuAdapter.notifyDataSetChanged();
            }
            // 小米游戏分发
            if ("xiaomi2".equals(AppConstants.appChannel) && MiCommplatform.getInstance().getLoginInfo() == null) {
                // Starts the Mi platform login only on that channel and only when the SDK has no
                // login info yet; the outcome arrives in finishLoginProcess.
                try {
                    String fuid = UserManager.getInstance().userId;
                    MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", fuid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The name falls back from name (unless empty or the literal "null") to realName,
            // then userName. If all are empty, the label keeps its earlier text.
            if (StringUtil.isNotEmpty(UserManager.getInstance().name) && !UserManager.getInstance().name.equals("null")) {
                getBinding().nameText.setText(UserManager.getInstance().name);
            } else {
                if (StringUtil.isNotEmpty(UserManager.getInstance().realName)) {
                    getBinding().nameText.setText(UserManager.getInstance().realName);
                } else if (StringUtil.isNotEmpty(UserManager.getInstance().userName)) {
                    getBinding().nameText.setText(UserManager.getInstance().userName);
                }
            }
            getBinding().userInfoText.setVisibility(View.VISIBLE);
            getBinding().userInfoText.setText(String.format("ID：%s", UserManager.getInstance().userId));
            // 封禁状态
            if (BanManager.getInstance().hasBans()) {
                // Sets the global share flag from the ban state: state "1" shows the ban label and
                // sets the flag, while any other state or no entry hides it and clears the flag.
                // With no bans at all, neither is touched.
                BanInfo ban = BanManager.getInstance().getBan(UserManager.getInstance().userId);
                if (ban != null) {
                    if (ban.state.equals("1")) {
                        AppConstants.shareFlag = true;
                        getBinding().banText.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.shareFlag = false;
                        getBinding().banText.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.shareFlag = false;
                    getBinding().banText.setVisibility(View.GONE);
                }
            }
            // VIP状态
            getBinding().vipTimeText.setVisibility(View.VISIBLE);

            // A null, empty or literal "null" URL leaves the current avatar image unchanged.
            String avatarUrl = UserManager.getInstance().avatarUrl;
            if (avatarUrl != null && !avatarUrl.isEmpty() && !avatarUrl.equals("null")) {
                ImageLoader.with(getActivity()).asCircle().load(avatarUrl).into(getBinding().headImage);
            }
            // An empty status, or any status other than "1", shows the upsell text and puts the
            // free-trial entry first; status "1" with a long enough end time removes the entry.
            vipStatus = CommonSetting.instance().getVipStatus();
            if (StringUtil.isEmpty(vipStatus)) {
                getBinding().vipTimeText.setText("开通会员尊享高级特权");
                if (!menuItems.contains(freeTrialItem)) {
                    menuItems.add(0, freeTrialItem);
                    menuAdapter.notifyDataSetChanged();
                }
            } else {
                if (vipStatus.equals("1")) {
                    String endTime = CommonSetting.instance().getVipEndTime();
                    // The end time needs more than 9 characters because its first 10 are shown and
                    // its first 4 are parsed as the year. Shorter values change neither the label
                    // nor the menu.
                    if (!StringUtil.isEmpty(endTime) && endTime.length() > 9) {

                        // Current year as a string, formatted from epoch seconds.
                        String year = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy");

                        // Compares end year with current year: a gap above 30 (e.g. 31) shows the
                        // lifetime label, while 30 or less shows the first ten characters of the
                        // end time.
                        int y = Integer.parseInt(endTime.substring(0, 4));
                        int y2 = Integer.parseInt(year);

                        // 终身会员
                        if ((y - y2) > 30) {
                            getBinding().vipTimeText.setText("终身会员");
                        } else { // VIP会员
                            getBinding().vipTimeText.setText("会员到期时间:" + endTime.substring(0, 10));
                        }

                        if (menuItems.contains(freeTrialItem)) {
                            menuItems.remove(freeTrialItem);
                            menuAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    getBinding().vipTimeText.setText("开通会员尊享高级特权");
                    if (!menuItems.contains(freeTrialItem)) {
                        menuItems.add(0, freeTrialItem);
                        menuAdapter.notifyDataSetChanged();
                    }
                }

            }

        } else {
            // Logged out: the free-trial entry is dropped and the header resets to the login
            // prompt with a grey avatar and its extra views hidden.
            if (menuItems.contains(freeTrialItem)) {
                menuItems.remove(freeTrialItem);
                menuAdapter.notifyDataSetChanged();
            }
            getBinding().nameText.setText("请登录");
            getBinding().scanImage.setVisibility(View.GONE);
            getBinding().userInfoText.setVisibility(View.GONE);
            getBinding().vipTimeText.setVisibility(View.GONE);
            getBinding().banText.setVisibility(View.GONE);
            getBinding().refreshVipText.setVisibility(View.GONE);
            getBinding().headImage.setImageResource(R.mipmap.icon_head_gray);
        }
    }

    /**
     * Message codes for messageHandler; onRefresh posts each one with a one-second delay.
     */
    private static final int MSG_REFRESH_USER = 2;
    private static final int MSG_LOGGING_IN = 4;
    private static final int MSG_HIDE_LOGGING_IN = 6;
    private static final int MSG_USER_INFO_DELAYED = 5;

    /**
     * Set when the login dialog is requested and cleared when it is dismissed here or in
     * onDestroyView.
     */
    private boolean loggingIn = false;

    /**
     * Bound to the creating thread's looper, so refreshUserInfo and the dialog run on that thread;
     * onDestroyView removes its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_REFRESH_USER:
                    // Ensures the app directory exists before the header refresh.
                    Utils.createDirectory();
                    Logger.d("showUserInfos");
                    refreshUserInfo();
                    break;
                case MSG_LOGGING_IN:
                    loggingIn = true;
                    // Creates the dialog lazily and reuses it for repeated login messages until a
                    // hide sets it to null.
                    if (loadingDialog6 == null) {
                        loadingDialog6 = new LoadingDialog(getActivity(), "登录中...");
                        loadingDialog6.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog6.showLoading();
                    break;
                case MSG_HIDE_LOGGING_IN:
                    // Only a dialog that is currently showing is dismissed; otherwise the dialog
                    // reference and loggingIn stay as they are.
                    if (loadingDialog6 != null && loadingDialog6.isShowing()) {
                        loadingDialog6.dismiss();
                        loggingIn = false;
                        loadingDialog6 = null;
                    }
                    break;
                // Combined case: hides the login dialog if it is showing, then refreshes the
                // header.
                case MSG_USER_INFO_DELAYED:
                    if (loadingDialog6 != null && loadingDialog6.isShowing()) {
                        loadingDialog6.dismiss();
                        loggingIn = false;
                        loadingDialog6 = null;
                    }
                    Logger.d("showUserInfos");
                    refreshUserInfo();
                    break;
            }
        }
    };


    /**
     * Menu items and adapter must exist before refreshUserInfo, which edits the list and notifies
     * the adapter.
     */
    private void initLazyView() {
        Logger.d("initView");
        initMenuItems();
        menuAdapter = new TypeAdapter(getActivity());
        menuAdapter.setBeans(menuItems);
        getBinding().typeList.setAdapter(menuAdapter);
        refreshUserInfo();
        queryBanStatus();
        getBinding().promotionLayout.setOnClickListener(this::onViewClick);
        getBinding().userInfoLayout.setOnClickListener(this::onViewClick);
        getBinding().refreshVipText.setOnClickListener(this::onViewClick);
        getBinding().myCopyLayout.setOnClickListener(this::onViewClick);
        getBinding().chargeImage.setOnClickListener(this::onViewClick);
        getBinding().scanImage.setOnClickListener(this::onViewClick);
        // Taps resolve by position in menuItems, and onMenuItemClick then picks the action by the
        // entry's id.
        getBinding().typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMenuItemClick(position);
            }
        });
    }

    /**
     * Builds the menu once, with the free-trial entry first only for non-VIP users; its count text
     * is read now and updated later in refreshUserInfo. The third argument is the id that
     * onMenuItemClick dispatches on, and 0 is shared by the free-trial and recharge entries, so
     * both open the VIP center.
     */
    private void initMenuItems() {
        freeTrialItem = new TextBean("免费试用", "剩余次数" + ConsumeManager.getInstance().getCount() + "次", 0, R.mipmap.icon_mine_count);
        if (!VipManager.getInstance().isVip()) {
            menuItems.add(freeTrialItem);
        }
        menuItems.add(new TextBean("会员充值", null, 0, R.mipmap.icon_mine_charge));
        menuItems.add(new TextBean("消费记录", null, 1, R.mipmap.icon_mine_consume));
        menuItems.add(new TextBean("联系客服", null, 2, R.mipmap.icon_mine_kefu));
        menuItems.add(new TextBean("兑换码", null, 7, R.mipmap.icon_mine_dhm));
        menuItems.add(new TextBean("关于", null, 3, R.mipmap.icon_mine_about));
        menuItems.add(new TextBean("使用教程", null, 6, R.mipmap.icon_mine_course));
        menuItems.add(new TextBean("设置", null, 4, R.mipmap.icon_mine_set));
        menuItems.add(new TextBean("举报", null, 5, R.mipmap.icon_jubao));
    }

    /**
     * Configures ZXing to scan QR codes only, with a beep, camera index 0, unlocked orientation
     * and no saved barcode image, using ScanActivity as the capture screen.
     */
    private void startScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(requireActivity());
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setPrompt("请扫描二维码");
        intentIntegrator.setCameraId(0);// 默认为后置
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBarcodeImageEnabled(false);
        intentIntegrator.setCaptureActivity(ScanActivity.class);
        intentIntegrator.initiateScan();
    }


    /**
     * Code -3007 stores the account uid in preferences unless the activity is finishing; -4002 and
     * every other code are only logged.
     */
    @Override
    public void finishLoginProcess(int code, @Nullable MiAccountInfo accountInfo) {
        switch (code) {
            case -4002:
                //参数错误，请立即修复参数
                Logger.d("参数错误");
                break;
            case -3007:
                if (!getActivity().isFinishing()) {
                    SPUtils.put("xiaomi_uid", accountInfo.getUid());
                }
                break;
            default:
                Logger.d("返回码:"+code);
                break;
        }
    }

    /**
     * Dispatches on the tapped entry's id: 0 opens the VIP center, 1 bills, 2 customer service, 3
     * about, 4 settings, 5 feedback, 6 the tutorial page and 7 the redeem-code dialog. Any other
     * id does nothing.
     */
    public void onMenuItemClick(int position) {
        Intent intent = new Intent();
        if (menuItems.get(position).id == 0) {
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (menuItems.get(position).id == 1) {
            // 消费记录
            intent.setClass(getActivity(), BillsActivity.class);
            startActivity(intent);
        } else if (menuItems.get(position).id == 2) {
            // 客服
            if (UserManager.getInstance().isLoggedIn()) {
                // Logged-in users get Utils.goService when the remote switch is on, otherwise
                // WeChatServiceActivity; logged-out users are sent to login.
                if (RemoteConfig.getInstance().isCustomerServiceOn()) {
                    Utils.goService(0, requireActivity());
                } else {
                    startActivity(new Intent(requireActivity(), WeChatServiceActivity.class));
                }
            } else {
                Utils.goLogin(requireActivity());
            }
        } else if (menuItems.get(position).id == 3) {
            intent.setClass(getActivity(), AboutActivity.class);
            startActivity(intent);
        } else if (menuItems.get(position).id == 4) {
            intent.setClass(getActivity(), SetActivity.class);
            startActivity(intent);
        } else if (menuItems.get(position).id == 5) {
            // 反馈
            if (!UserManager.getInstance().isLoggedIn()) {
                showToast("请先登录");
                Utils.goLogin(requireActivity());
                return;
            }
            // SVIP users pick a feedback type first; other users go straight to FeedBackActivity.
            if (VipManager.getInstance().isSvip()) {
                intent.setClass(requireContext(), FeedBackTypeActivity.class);
            } else {
                intent.setClass(requireContext(), FeedBackActivity.class);
            }
            startActivity(intent);
        } else if (menuItems.get(position).id == 6) {
            // Opens HelpActivity with a fixed title and article URL.
            HelpActivity.startWithTitle(requireActivity(), "教程", "https://mp.weixin.qq.com/s/gJr-iUqt9m5KrRlAmlyYyQ");
        } else if (menuItems.get(position).id == 7) {
            // 兑换码
            CashCouponDialog dialog = new CashCouponDialog(requireActivity());
            dialog.show();
        }
    }

    /**
     * Last VIP status read in refreshUserInfo.
     */
    String vipStatus;
    /**
     * Login progress dialog, created in the MSG_LOGGING_IN case and set to null when hidden.
     */
    LoadingDialog loadingDialog6;

    /**
     * Unregisters from RxBus and drops queued Handler messages, so no delayed refresh runs against
     * a destroyed view, then dismisses and forgets the dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        this.messageHandler.removeCallbacksAndMessages(null);
        if (loadingDialog6 != null && loadingDialog6.isShowing()) {
            loadingDialog6.dismiss();
        }
        loadingDialog6 = null;
        loggingIn = false;
    }


    /**
     * 接受消息
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(SessionState event) {
        // Each known label maps to a Handler message delayed by 1000 ms, and unknown labels are
        // ignored. "userinfo" posts two messages, so the header refreshes twice and a showing
        // login dialog is dismissed too.
        String type = event.label;
        Logger.d("type = " + type);
        if (type.equals("userinfo")) {
            messageHandler.sendEmptyMessageDelayed(MSG_USER_INFO_DELAYED, 1000);
            messageHandler.sendEmptyMessageDelayed(MSG_REFRESH_USER, 1000);
        } else if (type.equals("logining")) {
            messageHandler.sendEmptyMessageDelayed(MSG_LOGGING_IN, 1000);
        } else if (type.equals("login_complete")) {
            messageHandler.sendEmptyMessageDelayed(MSG_USER_INFO_DELAYED, 1000);
        } else if (type.equals("hide_logining")) {
            messageHandler.sendEmptyMessageDelayed(MSG_HIDE_LOGGING_IN, 1000);
        }
    }

    private void doNothing() {

    }


    /**
     * Dispatches header taps by view id; these must match the views wired in initLazyView.
     */
    public void onViewClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.my_copy_ll) {
            intent.setClass(requireContext(), MovieHistoryRecordsActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.promotion_ll) {
            // 赚钱
            intent.setClass(getActivity(), EarnCashActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.m_userinfo_ll) {
            // 用户信息
            if (UserManager.getInstance().isLoggedIn()) {
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (v.getId() == R.id.m_charge_iv) {
            // 会员充值
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.refresh_vip_tv) {
            // 刷新会员
            getBinding().refreshVipText.setClickable(false);
            // The refresh text stays unclickable through a 10 s countdown that ticks every second.
            // onProgress shows whole seconds left, e.g. 7500 ms gives 7s, and onCountdownEnd
            // restores the label and clickability.
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimerWrapper(10 * 1000, 1000);
            }
            countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onCountdownEnd() {
                    getBinding().refreshVipText.setText("刷新会员");
                    getBinding().refreshVipText.setClickable(true);
                }

                @Override
                public void onProgress(long milliseconds) {
                    getBinding().refreshVipText.setText("已刷新(" + milliseconds / 1000 + "s)");
                }
            }, "refresh_vip");
            // 重新查询封禁状态
            queryBanStatus();
            // After re-checking bans, asks AccountManager to refresh VIP data, passing an empty
            // string and null.
            AccountManager.getInstance(requireActivity()).refreshVip("", null);
            Logger.d("coins = " + UserManager.getInstance().getCoins());
        } else if (v.getId() == R.id.m_scan_iv) {

            // Without camera permission, goes to the permission flow with one rationale paired
            // with CAMERA; the scan starts only when permission is already granted.
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
                ArrayList<String> para1 = new ArrayList<String>();
                para1.add("相机权限用于扫码登录打开相机进行扫描");
                ArrayList<String> para2 = new ArrayList<String>();
                para2.add(Manifest.permission.CAMERA);
                Utils.goPermission(getActivity(), para1, para2);
            } else {
                startScan();
            }

        }
    }
}
