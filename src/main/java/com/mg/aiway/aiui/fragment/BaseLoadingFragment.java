/*
 * Gives view-binding fragments one reusable loading dialog: showLoading creates it on first use
 * and shows it, and dismissLoading hides it. Both queue their work through post instead of
 * touching the dialog directly.
 */
package com.mg.aiway.aiui.fragment;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.ui.dialog.LoadingDialog2;

public abstract class BaseLoadingFragment<vb extends ViewBinding>
        extends BaseVBFragment<vb> implements HandlerDelegate, KeyboardHelper {

    protected LoadingDialog2 loadingDialog5;

    @Override
    public void dismissLoading() {
        post(new Runnable() {
            @Override
            public void run() {
                // A dismiss before any show finds no dialog and does nothing.
                if (loadingDialog5 != null) {
                    loadingDialog5.dismiss();
                }
            }
        });
    }

    @Override
    public void showLoading(String s) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog5 == null) {
                    loadingDialog5 = new LoadingDialog2(requireActivity());
                }
                loadingDialog5.startProgress(0);
                loadingDialog5.show();
            }
        });
    }
}
