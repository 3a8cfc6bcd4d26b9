/*
 * Provides shared fragment helpers for ImmersionBar system-bar styling, a single reusable loading
 * dialog and a destroyed flag. The styling helpers all end in one of two ImmersionBar chains, both
 * with resize keyboard mode: applyImmersionBarFlag reaches applyImmersionBarFull with the keyboard
 * enabled, and applyImmersionBarPadded reaches applyImmersionBar. showLoading creates the dialog
 * on its first call and reuses it afterwards. onDestroy sets the destroyed flag, which
 * dismissLoading and isInvisible read.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.callback.ContextHelper;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.ui.dialog.LoadingHelper;

public class BaseFragment extends Fragment implements ToastHelper, ContextHelper, HandlerDelegate {
    /**
     * Set only in onDestroy and never reset, so once true it stays true for this instance.
     */
    boolean destroyed;

    /**
     * Always passes true for fitSystemBars, so the keyboard is enabled in the titleBarMarginTop
     * chain.
     */
    protected void applyImmersionBarFlag(View tag,boolean darkFont){
        applyImmersionBarFull(tag,darkFont,true);
    }

    protected void applyImmersionBarDefault(View tag) {
        // Same as applyImmersionBarPadded except for the first chained call, titleBar versus titleBarMarginTop.
        applyImmersionBarFlag(tag,true);

    }

    protected void applyImmersionBarPadded(View tag) {
        applyImmersionBar(tag,true);
    }

    protected void applyImmersionBar(View tag,boolean darkFont) {
        ImmersionBar
                .with(this)
                .titleBar(tag)
                .statusBarDarkFont(darkFont)
                .navigationBarDarkIcon(darkFont)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * The fitSystemBars flag reaches keyboardEnable. applyImmersionBar fixes it at true.
     */
    protected void applyImmersionBarFull(View tag,boolean darkFont,boolean fitSystemBars){
        ImmersionBar
                .with(this)
                .titleBarMarginTop(tag)
                .statusBarDarkFont(darkFont)
                .navigationBarDarkIcon(darkFont)
                .keyboardEnable(fitSystemBars)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Built with the message of the first showLoading call; later messages are never passed to it,
     * so the first text keeps showing.
     */
    protected LoadingHelper loadingDialog;

    public void showLoading(String message) {
        // Work is posted to the activity's UI thread, so callers may invoke this from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    // Both listener callbacks are empty, so completing or cancelling the dialog
                    // triggers nothing here.
                    loadingDialog = new LoadingHelper(getActivity(), message, new LoadingHelper.LoadingListener() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                loadingDialog.show();
            }
        });

    }

    public void dismissLoading() {
        // Does nothing if showLoading never ran or after onDestroy.
        if (loadingDialog != null && !destroyed) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });

        }
    }

    /**
     * True once detached or destroyed; BaseVBFragment overrides this with its own flag.
     */
    public boolean isInvisible() {
        return isDetached() || destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
