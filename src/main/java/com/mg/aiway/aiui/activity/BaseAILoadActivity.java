/*
 * Swaps the parent's LoadingHelper for a LoadingDialog2, showing and dismissing it on the UI
 * thread so background callers can use it.
 */
package com.mg.aiway.aiui.activity;

import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.ui.dialog.LoadingDialog2;

public abstract class BaseAILoadActivity extends BaseActivity implements KeyboardHelper {
    protected LoadingDialog2 loadingDialog2;
    @Override
    public void dismissLoading() {
        // The null check runs on the calling thread, before the dialog has ever been created, so a
        // dismiss before any showLoading does nothing.
        if(loadingDialog2 !=null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog2.dismiss();
                }
            });
    }

    @Override
    public void showLoading(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once on the UI thread and reused; msg is not passed to it,
                // and each show restarts progress at 0.
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog2(BaseAILoadActivity.this);
                }
                loadingDialog2.startProgress(0);
                loadingDialog2.show();

            }
        });
    }
}
