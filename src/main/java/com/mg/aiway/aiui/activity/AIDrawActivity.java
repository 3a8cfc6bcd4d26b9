/*
 * Hosts the AI drawing screen. It styles the status bar around the title bar and sets the back
 * button and title. It then places a single AIDrawFragment into the content container under a
 * fixed tag.
 */
package com.mg.aiway.aiui.activity;

import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.AIDrawFragment;
import com.mg.aiway.binding.ActivityChatBinding;

public class AIDrawActivity extends BaseVBActivity<ActivityChatBinding> {

    private AIDrawFragment drawFragment;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(getBinding().includeTitle.container)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        initBackButton();
        setTitleText("AI绘画");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reusing a fragment already registered under the tag, such as one restored after
        // recreation, avoids creating a second instance; replace then swaps out whatever occupies
        // content_fl.
        drawFragment = (AIDrawFragment) fragmentManager.findFragmentByTag("AiDrawFragment");
        if (drawFragment == null) {
            drawFragment = new AIDrawFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_fl, drawFragment, "AiDrawFragment");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference so that the finished activity no longer holds the fragment.
        drawFragment = null;
    }
}
