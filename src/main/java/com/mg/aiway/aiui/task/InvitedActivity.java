/*
 * Shows the user's invited accounts on one or two swipeable tabs, chosen by a remote flag.
 * initView builds one InvitedFragment per tab and binds them to a ViewPager and a
 * SlidingTabLayout. It then loads the account history once. loadBills fetches account info, parses
 * its "history" JSON array, splits the entries by level into two lists and pushes them to the
 * fragments. The refresh button repeats the load, throttled to one request per 3 seconds, and
 * shows a success toast only on that path.
 */
package com.mg.aiway.aiui.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.aiui.fragment.InvitedFragment;
import com.mg.aiway.api.AccountApi;
import com.mg.aiway.binding.InvitedActivityBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitedActivity extends BaseVBActivity<InvitedActivityBinding> {

    LinearLayout rootLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles; the array length also sets the page count in getCount, so each array must stay
     * the same size as the pages list built for the same flag.
     */
    private final String[] singleLevelTitles = {"下级用户"};
    private final String[] doubleLevelTitles = {"下级用户", "下下级用户"};

    /**
     * Buckets refilled on every successful load; the fragments receive these same list instances,
     * not copies.
     */
    private List<Bills.HistoryBean> firstLevelBills = new ArrayList<>();
    private List<Bills.HistoryBean> secondLevelBills = new ArrayList<>();
    /**
     * One fragment per tab, indexed by tab position; index 0 always exists, index 1 only when
     * second-level promotion is on.
     */
    private List<InvitedFragment> pages = new ArrayList<>();

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.vp);

        rootLayout = findViewById(R.id.m_root_ll);
        Utils.setStatusBar(this, rootLayout);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        findViewById(R.id.m_refresh_tv).setOnClickListener(this::onRefreshClick);

        // initView may run against a list that already holds fragments, so old pages are dropped
        // before the new ones are added.
        if (!pages.isEmpty()) {
            pages.clear();
        }
        // Read once here; the adapter captures this value, so a later change to the remote flag
        // does not alter the tab count until initView runs again.
        boolean hasSecondLevel = RemoteConfig.getInstance().isShowSecondaryPromotion();

        pages.add(new InvitedFragment());
        if (hasSecondLevel) {
            pages.add(new InvitedFragment());
        }

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Gives 2 when the flag is on and 1 otherwise, matching pages.size(), so getItem
                // never indexes past the list.
                return hasSecondLevel ? doubleLevelTitles.length : singleLevelTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager, hasSecondLevel ? doubleLevelTitles : singleLevelTitles);

        // Type 0 marks the initial load, which shows no success toast; type 1 comes from the
        // refresh button.
        loadBills(0);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefreshClick(View view) {
        // Clicks within 3000 ms of the previous one are rejected with a toast instead of starting
        // another request.
        if (!Utils.isFastDoubleClick(3000)) {
            loadBills(1);
        } else {
            ToastUtils.show(this, "请不要快速点击");
        }
    }

    private void loadBills(int type) {
        new AccountApi(this).getAccountInfo(new AccountApi.AccountCallback() {
            @Override
            public void onSuccess(String data) {
                List<Bills.HistoryBean> historyList = null;
                try {
                    // getString throws JSONException when "history" is absent; the catch leaves
                    // historyList null, so the pages keep their previous data.
                    String history = new JSONObject(data).getString("history");
                    if (!StringUtil.isEmpty(history)) {
                        historyList = new Gson().fromJson(history,
                            new TypeToken<List<Bills.HistoryBean>>() {
                            }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null or empty history skips the whole update, including the refresh toast, so
                // an empty account shows no change at all.
                if (historyList != null && !historyList.isEmpty()) {
                    int count = historyList.size();
                    Bills.HistoryBean historyBean;
                    // Cleared before regrouping so a refresh does not append duplicates to the
                    // lists the fragments already hold.
                    firstLevelBills.clear();
                    secondLevelBills.clear();
                    for (int i = 0; i < count; i++) {
                        historyBean = historyList.get(i);
                        // Entries whose level matches neither label are dropped and appear on no
                        // tab.
                        if ("一级代理".equals(historyBean.getLvl())) {
                            firstLevelBills.add(historyBean);
                        } else if ("二级代理".equals(historyBean.getLvl())) {
                            secondLevelBills.add(historyBean);
                        }
                    }

                    pages.get(0).showHistory(firstLevelBills);
                    // the second page only exists when second-level promotion is enabled
                    if (pages.size() > 1) {
                        pages.get(1).showHistory(secondLevelBills);
                    }
                    if (type == 1) {
                        ToastUtils.show(InvitedActivity.this, "刷新成功");
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // Failures only surface as a toast; the lists and pages keep whatever they last
                // showed.
                ToastUtils.show(InvitedActivity.this, errorMessage);
            }
        });
    }
}
