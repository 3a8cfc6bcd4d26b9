/*
 * Sets the "联系我们" title and shows the contact number read from RemoteConfig.
 */
package com.mg.aiway.aiui.activity.mine;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ContactBinding;
import com.mg.aiway.config.RemoteConfig;

public class ContactActivity extends BaseVBActivity<ContactBinding> {
    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().include1.containerLayout);
        getBinding().include1.titleTv.setText("联系我们");
        getBinding().mPhoneTv.setText(RemoteConfig.getInstance().getContactNumber());
    }
}
