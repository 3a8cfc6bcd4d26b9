/*
 * The screen FeedBackActivity2 opens after a successful submission. It applies simple immersion
 * styling to its title container, then calls setupContent, which has no body here.
 */
package com.mg.aiway.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.FeedbackResultBinding;

public class FeedBackResultActivity extends BaseVBActivity<FeedbackResultBinding> {
    LinearLayout container;
    TextView titleView;

    @Override
    protected void initView() {
        container=getBinding().includeTitle.container;
        titleView=getBinding().includeTitle.titleTv;

        applyImmersionBarSimple(container);

        setupContent();
    }

    public void setupContent() {

    }

}
