/*
 * Shows the desktop-version screen: it displays the link from RemoteConfig and copies it to the
 * clipboard when the copy view is tapped.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.binding.ActivityPcBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.RemoteConfig;

public class PCActivity extends BaseVBActivity<ActivityPcBinding> {
    TextView linkView;
    TextView copyLinkView;
    TextView titleView;

    /**
     * Copies whatever text the link view currently shows, which is the value set in initView.
     */
    private void onCopyClick(View view) {
        ClipboardHelper.getInstance().copy(this,linkView.getText().toString());
    }

    private void onBackClick(View view) {
        finish();
    }
    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.container);
        findViewById(R.id.m_back_iv).setOnClickListener(view -> onBackClick(view));
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");
        linkView = findViewById(R.id.link_tv);
        linkView.setText(RemoteConfig.getInstance().getPcLink());
        copyLinkView = findViewById(R.id.copy_link_tv);
        copyLinkView.setOnClickListener(v -> onCopyClick(v));
    }
}
