/*
 * Swaps the parent's LoadingHelper for a LoadingDialog2, showing and dismissing it on the UI
 * thread.
 */
package com.mg.aiway.aiui.activity;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.ui.dialog.LoadingDialog2;

public abstract class BaseVBAILoadActivity<VB extends ViewBinding> extends BaseVBActivity<VB> implements KeyboardHelper {
    protected LoadingDialog2 loadingDialog3;
    @Override
    public void dismissLoading() {
        if(loadingDialog3 !=null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog3.dismiss();
                }
            });
    }

    @Override
    public void showLoading(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and reused; msg is ignored, and startProgress(0)
                // restarts the progress on every show.
                if (loadingDialog3 == null) {
                    loadingDialog3 = new LoadingDialog2(BaseVBAILoadActivity.this);
                }
                loadingDialog3.startProgress(0);
                loadingDialog3.show();

            }
        });
    }
}
