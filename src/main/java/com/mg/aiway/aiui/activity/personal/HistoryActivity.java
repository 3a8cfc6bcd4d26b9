/*
 * Shows every PersonalInfo record that PersonalInfoStore holds for the key passed in the launching
 * intent, one adapter row per record, under a fixed title bar.
 */
package com.mg.aiway.aiui.activity.personal;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.HistoryBinding;
import com.mg.aiway.network.bean.PersonalInfo;
import com.mg.aiway.ui.adapter.HistoryAdapter;

import java.util.List;

public class HistoryActivity extends BaseVBActivity<HistoryBinding>{
    HistoryAdapter adapter;
    String key;

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);
        getBinding().titleBar.titleTv.setText("个人信息收集清单");
        key = getIntent().getStringExtra("key");
        // When nothing is stored under the key, loadList returns a new empty list, so the screen
        // shows no rows.
        List<PersonalInfo> list = PersonalInfoStore.getInstance().loadList(key);
        adapter = new HistoryAdapter(this);
        adapter.setInfos(list);
        getBinding().historyLv.setAdapter(adapter);
    }
}
