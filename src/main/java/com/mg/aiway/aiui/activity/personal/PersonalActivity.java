/*
 * Shows three lists of personal-information categories, each with its own PersonalInfoAdapter in
 * mode 1, and turns a tap in any list into one numeric type passed as the "type" extra to
 * Personal2Activity. The three click handlers map their list positions onto one continuous range:
 * 0 for the basic list, 1 and 2 for the usage list, and 3 for the device list. openDetail is the
 * single exit point for all of them.
 */
package com.mg.aiway.aiui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.PersonalBinding;
import com.mg.aiway.ui.adapter.PersonalInfoAdapter;

public class PersonalActivity extends BaseVBActivity<PersonalBinding> {

    PersonalInfoAdapter firstListAdapter;
    PersonalInfoAdapter secondListAdapter;
    PersonalInfoAdapter thirdListAdapter;
    /**
     * The item counts here fix the type numbers: the usage handler adds 1 and the device handler
     * adds 3, so a third usage entry would also produce 3 and collide with the device entry.
     */
    String[] basicInfoItems = {"用户基本信息"};
    String[] usageItems = {"使用记录", "设备内容读取"};
    String[] deviceItems = {"设备属性信息"};

    private void onBasicInfoItemClick(AdapterView<?> parent, View view, int position, long id) {
        openDetail(0);
    }

    private void onUsageItemClick(AdapterView<?> parent, View view, int position, long id) {
        openDetail(position + 1);
    }

    private void openDetail(int type){
        Intent intent = new Intent(PersonalActivity.this, Personal2Activity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void onDeviceItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 of the device list becomes type 3, following the two usage types 1 and 2.
        openDetail(position + 3);
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.containerLayout);
        getBinding().titleBar.titleTv.setText("个人信息收集清单");
        firstListAdapter = new PersonalInfoAdapter(this);
        firstListAdapter.setTitles(basicInfoItems);
        firstListAdapter.setMode(1);
        getBinding().personalList.setAdapter(firstListAdapter);

        secondListAdapter = new PersonalInfoAdapter(this);
        secondListAdapter.setTitles(usageItems);
        secondListAdapter.setMode(1);
        getBinding().useList.setAdapter(secondListAdapter);

        thirdListAdapter = new PersonalInfoAdapter(this);
        thirdListAdapter.setTitles(deviceItems);
        thirdListAdapter.setMode(1);
        getBinding().deviceList.setAdapter(thirdListAdapter);

        getBinding().personalList.setOnItemClickListener((parent, view, position, id) -> {
            onBasicInfoItemClick(parent, view, position, id);
        });
        getBinding().useList.setOnItemClickListener((parent, view, position, id) -> {
            onUsageItemClick(parent, view, position, id);
        });
        getBinding().deviceList.setOnItemClickListener((parent, view, position, id) -> {
            onDeviceItemClick(parent, view, position, id);
        });
    }
}
