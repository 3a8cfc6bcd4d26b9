/*
 * Sets up a title bar padded for the status bar with a fixed title; the rest of the screen is its
 * bound layout.
 */
package com.mg.aiway.aiui.activity.mine;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityPublicityBinding;
import com.mg.aiway.utils.Utils;

public class PublicityActivity extends BaseVBActivity<ActivityPublicityBinding> {

    @Override
    protected void initView() {
        Utils.setStatusBar(this, getBinding().titleBar.containerLayout);
        getBinding().titleBar.titleTv.setText("\u7b97\u6cd5\u5907\u6848\u516c\u793a");
    }
}
