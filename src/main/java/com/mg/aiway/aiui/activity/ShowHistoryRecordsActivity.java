/*
 * Displays one saved history record as rendered Markdown and lets a logged-in VIP user copy its
 * raw text. initView reads the record id from the launching Intent and observes that row through
 * the history DAO. Each non-null entity it receives is rendered by Markwon and cached in
 * recordText. onViewClicked later copies that cached text to the clipboard.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.binding.ShowHistoryRecordsActivityBinding;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.utils.Utils;

import io.noties.markwon.Markwon;

public class ShowHistoryRecordsActivity extends BaseVBActivity<ShowHistoryRecordsActivityBinding> implements ToastHelper {

    public static final String KEY_SHOW_HISTORY_RECORD = "KEY_SHOW_HISTORY_RECORD";
    /**
     * Built in initView before the record observer is attached, and the observer renders every
     * delivered record with it. Its Glide image plugins let images inside the Markdown load.
     */
    private Markwon markwon = null;
    /**
     * Raw Markdown of the last non-null record delivered. It stays null until the observer first
     * fires, so a copy click before loading passes null.
     */
    String recordText;

    @Override
    protected void initView() {
        getBinding().titleBar.titleTv.setText("历史记录");
        ImmersionBar.with(this).titleBar(getBinding().titleBar.containerLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        markwon = Markwon.builder(BaseApplication.getInstance())
                .usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(BaseApplication.getInstance()))
                .usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(Glide.with(this)))
                .build();
        // When the extra is absent the default -1 comes back, the database lookup is skipped and
        // the text view stays empty.
        long recordId = getIntent().getIntExtra(KEY_SHOW_HISTORY_RECORD, -1);
        if (recordId != -1) {
            // The observer is bound to this activity's lifecycle, so a later change to the row
            // re-renders the view and refreshes recordText.
            AppDatabase.getHistoryDao().findById(recordId).observe(this, new Observer<RecordEntity>() {
                @Override
                public void onChanged(RecordEntity recordEntity) {
                    if (recordEntity != null) {
                        markwon.setMarkdown(getBinding().showHistoryText, recordEntity.record);
                        recordText = recordEntity.record;
                    }
                }
            });
        }
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().showHistoryButton.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.show_history_records_btn) {
            // Copying is gated in order. A logged-out user is sent to login. A logged-in non-VIP
            // user gets a toast and the VIP center. Only a logged-in VIP reaches the copy.
            if (!UserManager.getInstance().isLoggedIn()) {
                Utils.goLogin(this);
                return;
            }
            if (!VipManager.getInstance().isVip()) {
                showToast("请先开通会员!");
                Utils.goVipCenter(this, 0);
                return;
            }
            ClipboardHelper.getInstance().copy(this, recordText);
        }
    }
}
