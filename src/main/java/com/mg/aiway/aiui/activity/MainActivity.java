/*
 * Hosts the app's four-tab main screen: a ViewPager of fragments kept in step with a custom bottom
 * tab bar through setTabSelected. Tab taps, page swipes, new intents and "HOME_INDEX" bus events
 * all go through setTabSelected. On creation it starts a channel-specific Mi SDK, analytics, daily
 * counter resets and storage-dependent services, then registers with RxBus. After that, "refresh"
 * events can rerun storage setup, start analytics after login or switch tabs. Each resume reruns
 * the version check, and back must be pressed twice within BACK_EXIT_INTERVAL to leave.
 */
package com.mg.aiway.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.AppConstants;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.aiui.fragment.CreateFragment;
import com.mg.aiway.aiui.fragment.HomeToolsFragment;
import com.mg.aiway.aiui.fragment.MineFragment;
import com.mg.aiway.aiui.fragment.SensitiveWordFragment;
import com.mg.aiway.aiui.fragment.WorkTemplateFragment;
import com.mg.aiway.binding.ActivityMainBinding;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.AnalyticsWrapper;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UpdateManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.ui.dialog.CommonTipsDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.DateUtil;
import com.mg.baseutils.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnAlertListener;
import com.xiaomi.gamecenter.appjoint.OnInitProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.HashMap;

import logging.core.util.Logger;

public class MainActivity extends BaseVBActivity<ActivityMainBinding> implements OnAlertListener {
    /**
     * Pages in tab order, so their positions must match the indices used by setTabSelected and
     * onViewClicked; which fragment is first depends on the channel.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentListPagerAdapter pagerAdapter;
    int currentIndex = 0;
    UpdateManager versionChecker;
    /**
     * Zero means no earlier back press has been recorded.
     */
    private long lastBackPressTime = 0;
    Handler handler = new Handler();
    public final static long BACK_EXIT_INTERVAL = 2000;

    /**
     * Highlights only the tab at index and grays the other three, then jumps the pager without
     * animation; an index outside 0..3 leaves every tab gray.
     */
    private void setTabSelected(int index) {
        currentIndex = index;
        getBinding().homeTv.setTextColor(getResources().getColor(index == 0 ? R.color.txt_blue : R.color.txt_gray));
        getBinding().homeIv.setImageResource(index == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        getBinding().createrTv.setTextColor(getResources().getColor(index == 1 ? R.color.txt_blue : R.color.txt_gray));
        getBinding().createrIv.setImageResource(index == 1 ? R.mipmap.icon_creator_checked : R.mipmap.icon_creator_unchecked);
        getBinding().privateAssistantTv.setTextColor(getResources().getColor(index == 2 ? R.color.txt_blue : R.color.txt_gray));
        getBinding().privateAssistantIv.setImageResource(index == 2 ? R.mipmap.icon_private_assistant_checked : R.mipmap.icon_private_assistant_unchecked);
        getBinding().mineTv.setTextColor(getResources().getColor(index == 3 ? R.color.txt_blue : R.color.txt_gray));
        getBinding().mineIv.setImageResource(index == 3 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
        // If the page changes, the pager fires onPageSelected, which calls this method again; that
        // second pass targets the page already shown, so no further callback follows.
        getBinding().viewPager.setCurrentItem(index, false);
    }


    private void initMiSdk() {
        // Every other channel skips the Mi SDK entirely, so onAlert is never registered for them.
        if(!"xiaomi2".equals(AppConstants.appChannel)) return;
        MiCommplatform.setApplication(BaseApplication.getInstance());
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {

            @Override
            public void finishInitProcess(int code, @Nullable String message) {
                if (code == -2001) {
                    Logger.log("初始化成功");
                    //code为-2001代表初始化成功，其他code参考SDK中OnInitProcessListener接口中的状态码
                } else {
                    Logger.log("初始化失败(请检查是否已配计费):"+message);
                }
            }
        });
        // Turns off the SDK's own toasts and alert dialogs and routes its alerts to onAlert, which
        // only logs them.
        MiCommplatform.getInstance().setToastDisplay(false);
        MiCommplatform.getInstance().setAlertDialogDisplay(false);
        MiCommplatform.getInstance().setOnAlertListener(this);
    }

    /**
     * initView runs this once and an "init_sdcard" refresh event runs it again. The cache
     * directory is always created; the other directories and the config-then-VIP chain run only
     * when MANAGE_EXTERNAL_STORAGE is granted.
     */
    private void checkStoragePermission() {
        Utils.createCacheDirectory();
        if(PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Utils.createDirectory();

            UserManager.getInstance();
            // The VIP refresh sits in the finish callback so that it runs only after the remote
            // config fetch completes.
            RemoteConfig.getInstance().fetchConfig(new RemoteConfig.OnFinishListener() {
                @Override
                public void finish() {
                    VipManager.getInstance().refresh("");
                }
            });
        }
        // Auto-login runs whether or not storage permission was granted.
        AccountManager.getInstance(this).autoLogin("",null);
    }
    /**
     * Builds the pager and tab bar first, then runs the startup checks in order, and attaches the
     * tab click listeners last.
     */
    @Override
    protected void initView() {
        RxBus.get().register(this);
        initMiSdk();
        // Only the "mgc" channel gets SensitiveWordFragment as the first page; every other channel
        // gets HomeToolsFragment.
        if ("mgc".equals(AppConstants.appChannel)) {
            fragments.add(new SensitiveWordFragment());
        }else{
            fragments.add(new HomeToolsFragment());
        }
        fragments.add(new WorkTemplateFragment());
        fragments.add(new CreateFragment());
        fragments.add(new MineFragment());
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages alive while switching tabs.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().viewPager.setCurrentItem(currentIndex);
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        Logger.log(String.valueOf(!FileUtil.isExistFolder(CommonConfig.getConfPath())));
        // The analytics core starts only when the config folder is missing and the "active"
        // preference is still false.
        if (!FileUtil.isExistFolder(CommonConfig.getConfPath())) {
            boolean active = (boolean) SPUtils.get("active", false);
            Logger.log(String.valueOf(active));
            if (!active) {
                AnalyticsWrapper.getInstance().initCore(this);
            }
        }
        String oldTime = CommonSetting.instance().getIsTodayFirst();
        String currentTime = DateUtil.format(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
        // When today's yyyy-MM-dd stamp differs from the stored one, the coupon flags and the
        // RemoveWatermark and RemoveCopyExtraction counters reset and today is stored, so resets
        // happen at most once per calendar day.
        if (!currentTime.equals(oldTime)) {
            SPUtils.put("ShowCoupou", false);
            SPUtils.put("vip_coupon", "");
            SPUtils.put("RemoveWatermark", 0);
            SPUtils.put("RemoveCopyExtraction", 0);
            CommonSetting.instance().setIsTodayFirst(currentTime);
        }
        String retainTime = CommonSetting.instance().getIsRetainFirst();
        if (!currentTime.equals(retainTime)) {
            // A stored value of "0" is handled by saving today's date. Any other stale date fills
            // an empty channel and refreshes the analytics SDK, but this branch leaves the stored
            // date unchanged.
            if (!retainTime.equals("0")) {
                if(StringUtil.isEmpty(AppConstants.appChannel)) {
                    AppConstants.appChannel = Utils.getAppChannel();
                }
                AnalyticsWrapper.getInstance().refreshSdk(this);
            } else {
                CommonSetting.instance().setIsRetainFirst(currentTime);
            }
        }

        checkStoragePermission();
        Utils.initAccessToken();
        getBinding().homeLl.setOnClickListener(this::onViewClicked);
        getBinding().createLl.setOnClickListener(this::onViewClicked);
        getBinding().mineLl.setOnClickListener(this::onViewClicked);
        getBinding().privateAssistantLl.setOnClickListener(this::onViewClicked);
    }
    /**
     * parseActivityResult returns null for request codes the scanner did not start, and contents
     * are null when a scan is cancelled, so in both cases nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result=IntentIntegrator.parseActivityResult(requestCode,resultCode,data);
        // 使用库类解析结果
        Logger.log("onActivityResult:"+result);

        if(result!=null&&result.getContents()!=null) {
            String scanResult=result.getContents();
            HashMap<String, Object> params = new HashMap<>();
            params.put("scene_id",scanResult);
            params.put("type","scanUpdate");
            // The scanned text goes to request "1168" as scene_id with type "scanUpdate". Any
            // onMessage reply is shown as a login failure, and onFailed shows the error text.
            ApiClient.request(this, "1168", new Gson().toJson(params), new ResultCallback() {
                @Override
                public void onMessage(String code, String info) {
                    toast("扫码登录失败");
                }

                @Override
                public void onFailed(String err) {
                    toast(err);
                }

                @Override
                public void onSuccess(String body) {
                    toast("扫码登录成功");
                }
            });
        }
    }

    /**
     * Receives Mi SDK alerts. The extra part is appended after "|" only when it is non-empty.
     */
    @Override
    public void onAlert(int code, @Nullable String message, @Nullable String extra) {
        Logger.log("返回代码:"+code+"\n返回信息:"+message+(TextUtils.isEmpty(extra)? "":("|"+extra)));
    }
    /**
     * A first press, or one more than BACK_EXIT_INTERVAL after the last, shows a hint and restarts
     * the window; a press within the window finishes. E.g. presses at 10000 and 11500 ms are 1500
     * apart, so the activity closes, while a gap of 3000 only shows the hint again.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
//        双击退出
        if (lastBackPressTime == 0 || currentTime - lastBackPressTime > BACK_EXIT_INTERVAL) {
            lastBackPressTime = currentTime;
            ToastUtils.show(this,"再按一次退出程序");
        } else {
            finish();
        }
    }
    /**
     * Unregistering from RxBus balances the register in initView; pending handler callbacks are
     * dropped too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reopening this activity with an "index" extra switches to that tab, or to tab 0 when the
     * extra is absent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int index = intent.getIntExtra("index", 0);
        setTabSelected(index);
        currentIndex = index;
        getBinding().viewPager.setCurrentItem(currentIndex, false);
        // For tab 2, a SessionState labeled "to_create" carrying the "showView" extra is posted on
        // "refresh"; this activity's own onRefresh matches none of its labels for it.
        if(currentIndex == 2){
            int showview = intent.getIntExtra("showView", 0);
            SessionState sessionState = new SessionState("to_create");
            sessionState.position = showview;
            RxBus.get().post("refresh",sessionState);
        }


    }

     /**
      * Pairs with MobclickAgent.onResume in onResume for Umeng session tracking.
      */
     @Override
    protected void onPause() {
        super.onPause();
         MobclickAgent.onPause(this);
    }

    /**
     * Delivered on the main thread for every "refresh" post; labels other than the three checked
     * below are ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(SessionState sessionState){
        String label = sessionState.label;
        if (label.equals("init_sdcard")) {
            checkStoragePermission();
        }else if (label.equals("login")) {
            // Analytics start only once a logged-in user is confirmed, and the channel is resolved
            // first if it is still empty.
            if(UserManager.getInstance().isLoggedIn()) {
                if(StringUtil.isEmpty(AppConstants.appChannel)) {
                    AppConstants.appChannel = Utils.getAppChannel();
                }
                AnalyticsWrapper.getInstance().initAiway(this);
            }
        }else if(label.equals("HOME_INDEX")){
            setTabSelected(sessionState.position);
        }
    }

    /**
     * A new UpdateManager is created on every resume, so the version check and the dialog below
     * run each time the activity comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        versionChecker = new UpdateManager(this);
        if (!versionChecker.isForceUpdate()) {
            // The right button ends the whole process with System.exit(0); the left button does
            // nothing.
            DialogUtils.showMessage(this, new CommonTipsDialog.ClickCallback() {
                @Override
                public void onRightClick() {
                    System.exit(0);
                }

                @Override
                public void onLeftClick() {
                }
            }, getString(R.string.invalid_version));
        }
        versionChecker.checkUpdate(1);
    }

    /**
     * Maps each tab container's view id to its tab index; any other id is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.m_home_ll){
            setTabSelected(0);
        }else if(id == R.id.m_create_ll){
            setTabSelected(1);
        }else if (id == R.id.private_assistant_ll) {
            setTabSelected(2);
        }else if (id == R.id.m_mine_ll) {
            setTabSelected(3);
        }
    }
}
