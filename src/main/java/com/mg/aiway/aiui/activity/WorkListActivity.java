/*
 * Titles the screen and hosts a RemoveSubtitlesWorkFragment in content_fl under a fixed tag. If
 * the FragmentManager already holds a fragment with that tag, for example one restored after the
 * activity is recreated, that instance is reused instead of a new one being built. replace()
 * leaves a single fragment in the container either way.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.RemoveSubtitlesWorkFragment;
import com.mg.aiway.binding.ActivityRemoveWatermarkBinding;

public class WorkListActivity extends AudioBaseVBActivity<ActivityRemoveWatermarkBinding> {

    private Fragment workFragment;

    private String fragmentTag = "WorkVideoRemoveSubtitlesFragment";
    LinearLayout titleBar;
    TextView titleView;

    @Override
    protected void initView() {
        titleBar = getBinding().includeTitle.container;
        titleView = getBinding().includeTitle.titleTv;

        applyImmersionBarSimple(titleBar);

        titleView.setText("我的作品");
        final Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("key", 0);
        }
        initBackButton();
        //Fragment逻辑
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTag = "WorkVideoRemoveSubtitlesFragment";
        // The cast means any fragment stored under this tag must be a RemoveSubtitlesWorkFragment,
        // or a ClassCastException is thrown.
        workFragment = (RemoveSubtitlesWorkFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (workFragment == null) {
            workFragment = new RemoveSubtitlesWorkFragment();
        }
        FragmentTransaction transaction2 = fragmentManager.beginTransaction();
        transaction2.replace(R.id.content_fl, workFragment, fragmentTag);
        // commit() is asynchronous, so the fragment is attached after initView returns, not
        // immediately.
        transaction2.commit();
    }
}
