package com.mg.aiway.aiui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.u3007oOOo8_2;
import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.AIDrawFragment;
import com.mg.aiway.binding.ActivityChatBinding;

public class AIDrawActivity extends BaseVBActivity<ActivityChatBinding> {

    private AIDrawFragment drawFragment;

    @Override
    protected void initView() {
        u3007oOOo8_2.oOOoO〇8O(this)
                .〇OO80o(getBinding().includeTitle.titleBarLayout)
                .O0O80088(true)
                .〇〇o(true)
                .OoOo〇(true)
                .o8Oo(16)
                .O00OO88();
        initBackButton();
        setTitleText("AI绘画");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuse a fragment the FragmentManager restored under this tag, so recreation does not
        // stack a second copy.
        drawFragment = (AIDrawFragment) fragmentManager.findFragmentByTag("AiDrawFragment");
        if (drawFragment == null) {
            drawFragment = new AIDrawFragment();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag must match the lookup above, or the restored fragment is never found.
        transaction.OO888o〇(R.id.content_fl, drawFragment, "AiDrawFragment");
        transaction.〇o08〇8888();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        drawFragment = null;
    }
}
