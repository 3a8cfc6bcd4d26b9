/*
 * Shows the app's about screen: initView fills the title bar, the version text and one
 * channel-dependent row, and routes every row's click to onViewClicked. onViewClicked then opens a
 * detail screen or a titled web page, finishes, or shows a message. Three quick taps on the logo
 * within a second show the build channel in a toast, using a sliding window of tap times kept in a
 * field. Static helpers list the installed packages and open a store's details page, and two
 * private methods combine them to pick a store, first by build channel and then by a fixed
 * priority order.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mg.aiway.AppConstants;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.aiui.activity.personal.PersonalActivity;
import com.mg.aiway.binding.AboutBinding;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseVBActivity<AboutBinding> {
    /**
     * Number of logo taps needed; it sizes the window below, but the reset in handleRapidClicks
     * uses that method's own argument instead.
     */
    final int clickWindowSize = 3;

    // 保存最近几次点击的时间。
    long[] clickTimestamps = new long[clickWindowSize];

    /**
     * Builds a market: URI for packageName. A non-empty market pins the intent to that store's
     * package, while null or empty leaves the choice to the system. NEW_TASK lets a non-activity
     * context start it. Any failure, such as no app handling the URI, is printed and swallowed, so
     * the caller gets no signal that nothing opened.
     */
    public static void openMarketDetail(Context context, String packageName, String market) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(market)) {
                intent.setPackage(market);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装了指定包名的应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Copies every installed package name into a list and checks membership, so each call
        // scans the full package list; a null list yields false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    // 在指定时间内连续点击指定次数时，提示当前渠道
    private void handleRapidClicks(int clickWindowSize, long clickWindowMillis) {
        // Shifts the window left, dropping the oldest tap, then stores the current uptime in the
        // last slot.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // Fires when the oldest kept tap lies inside the window. With 3 and 1000, taps at 5000,
        // 5400 and 5900 leave 5000 at index 0, which is at least 5900 - 1000 = 4900, so the toast
        // shows. Taps at 5000, 5400 and 6200 compare 5000 against 5200 and do not fire.
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - clickWindowMillis) {
            // Zeroing the window means the next toast needs a full new set of taps, since zero
            // entries count as older than the window once uptime exceeds it.
            clickTimestamps = new long[clickWindowSize];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    /*** 启动到应用商店app详情界面 */
    private void openMarketByChannel() {
        // Maps each known channel string to one store package and opens it when installed,
        // otherwise falls back. An unlisted channel tries four stores in order before falling
        // back. Every call targets com.mg.aiway rather than the context's package.
        if (AppConstants.appChannel.equals("baidu")) {
            if (isPackageInstalled(this, "com.baidu.appsearch")) {
                openMarketDetail(this, "com.mg.aiway", "com.baidu.appsearch");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("huawei")) {
            if (isPackageInstalled(this, "com.huawei.appmarket")) {
                openMarketDetail(this, "com.mg.aiway", "com.huawei.appmarket");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("oppo")) {
            if (isPackageInstalled(this, "com.oppo.market")) {
                openMarketDetail(this, "com.mg.aiway", "com.oppo.market");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("vivo")) {
            if (isPackageInstalled(this, "com.bbk.appstore")) {
                openMarketDetail(this, "com.mg.aiway", "com.bbk.appstore");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("xiaomi")) {
            if (isPackageInstalled(this, "com.xiaomi.market")) {
                openMarketDetail(this, "com.mg.aiway", "com.xiaomi.market");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("sanxing")) {
            if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
                openMarketDetail(this, "com.mg.aiway", "com.sec.android.app.samsungapps");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("s360")) {
            if (isPackageInstalled(this, "com.qihoo.appstore")) {
                openMarketDetail(this, "com.mg.aiway", "com.qihoo.appstore");
            } else
                openFallbackMarket();
        } else if (AppConstants.appChannel.equals("yingyongbao")) {
            if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
                openMarketDetail(this, "com.mg.aiway", "com.tencent.android.qqdownloader");
            } else
                openFallbackMarket();
        } else {
            if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
                openMarketDetail(this, "com.mg.aiway", "com.wandoujia.phoenix2");
            } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
                openMarketDetail(this, "com.mg.aiway", "com.taobao.appcenter");
            } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
                openMarketDetail(this, "com.mg.aiway", "com.hiapk.marketpho");
            } else if (isPackageInstalled(this, "cn.goapk.market")) {
                openMarketDetail(this, "com.mg.aiway", "cn.goapk.market");
            } else
                openFallbackMarket();
        }
    }

    /*** 启动到应用商店app详情界面 */
    private void openFallbackMarket() {
        // Opens the first installed store in this fixed order. If none is installed, nothing
        // happens and the user sees no feedback. Each check rescans the installed packages, so up
        // to twelve scans can run.
        if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
            openMarketDetail(this, "com.mg.aiway", "com.tencent.android.qqdownloader");
        } else if (isPackageInstalled(this, "com.huawei.appmarket")) {
            openMarketDetail(this, "com.mg.aiway", "com.huawei.appmarket");
        } else if (isPackageInstalled(this, "com.bbk.appstore")) {
            openMarketDetail(this, "com.mg.aiway", "com.bbk.appstore");
        } else if (isPackageInstalled(this, "com.oppo.market")) {
            openMarketDetail(this, "com.mg.aiway", "com.oppo.market");
        } else if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
            openMarketDetail(this, "com.mg.aiway", "com.sec.android.app.samsungapps");
        } else if (isPackageInstalled(this, "com.xiaomi.market")) {
            openMarketDetail(this, "com.mg.aiway", "com.xiaomi.market");
        } else if (isPackageInstalled(this, "com.qihoo.appstore")) {
            openMarketDetail(this, "com.mg.aiway", "com.qihoo.appstore");
        } else if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
            openMarketDetail(this, "com.mg.aiway", "com.wandoujia.phoenix2");
        } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
            openMarketDetail(this, "com.mg.aiway", "com.taobao.appcenter");
        } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
            openMarketDetail(this, "com.mg.aiway", "com.hiapk.marketpho");
        } else if (isPackageInstalled(this, "cn.goapk.market")) {
            openMarketDetail(this, "com.mg.aiway", "cn.goapk.market");
        } else if (isPackageInstalled(this, "com.baidu.appsearch")) {
            openMarketDetail(this, "com.mg.aiway", "com.baidu.appsearch");
        }
    }

    @Override
    protected void initView() {
        getBinding().titleBar.titleTv.setText("关于");
        applyImmersionBarSimple(getBinding().titleBar.containerLayout);
        getBinding().versionNumTv.setText("版本号：" + Utils.getVersionName());
        // The publicity row is shown for one channel only, and both branches set visibility
        // explicitly.
        if (AppConstants.appChannel.equals("oppo")) {
            getBinding().publicityLl.setVisibility(View.VISIBLE);
        } else {
            getBinding().publicityLl.setVisibility(View.GONE);
        }
        // Every listener goes to onViewClicked, which dispatches on the view id, so a new row
        // needs both a listener here and a branch there.
        getBinding().logo.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().versionLl.setOnClickListener(this::onViewClicked);
        getBinding().contactLl.setOnClickListener(this::onViewClicked);
        getBinding().evaluateLl.setOnClickListener(this::onViewClicked);
        getBinding().privacyLl.setOnClickListener(this::onViewClicked);
        getBinding().userStatementLl.setOnClickListener(this::onViewClicked);
        getBinding().shareSdkLl.setOnClickListener(this::onViewClicked);
        getBinding().icpTv.setOnClickListener(this::onViewClicked);
        getBinding().personalLl.setOnClickListener(this::onViewClicked);
        getBinding().publicityLl.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.logo) {
            // Passes 3 taps and a 1000 ms window. The 3 should equal the field's array length,
            // because the method shifts the existing array but resets it with this argument's
            // size.
            handleRapidClicks(3, 1000);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_publicity_ll) {
            startActivity(new Intent(this, PublicityActivity.class));
        } else if (id == R.id.m_contact_ll) {
            startActivity(new Intent(this, ContactActivity.class));
        } else if (id == R.id.m_personal_ll) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (id == R.id.m_eva_ll) {
            startActivity(new Intent(this, EvaActivity.class));
        } else if (id == R.id.m_privacy_ll) {
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        } else if (id == R.id.m_user_statement_ll) {
            HelpActivity.startWithTitle(this, "用户服务条款", Utils.getUserStatementUrl());
        } else if (id == R.id.m_share_sdk_ll) {
            // Unlike the privacy and terms pages, whose addresses come from Utils, this address is
            // fixed here.
            HelpActivity.startWithTitle(this, "第三方SDK共享清单", "https://www.app-vendor.example/app/default/privacy/shareinfo.html");
        } else if (id == R.id.icp_tv) {
            HelpActivity.startWithTitle(this, "ICP备案", "https://beian.miit.gov.cn/#");
        } else if (id == R.id.m_version_ll) {
            // Shows a fixed message; no version check happens here.
            showToast("已是最新版");
        }
    }
}
