/*
 * ViewBinding base activity. onCreate inflates the binding from the subclass's type argument,
 * makes the status bar transparent, locks portrait when asked, and then runs initView followed by
 * the back-button wiring. It rescales resources to a 414dp width and hides the keyboard on outside
 * touches. On state restore it checks the ad settings and restarts the app if they are missing.
 * The activity doubles as the LoadingHelper listener, so subclasses override onCancel and
 * onComplete to react to the loading dialog.
 */
package com.mg.aiway.aiui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.ui.dialog.LoadingHelper;
import com.mg.aiway.utils.Utils;
import com.fenvero.common.AdSettings;
import logging.core.util.Logger;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * ViewBinding基础类
 */
public abstract class BaseVBActivity<VB extends ViewBinding>  extends AppCompatActivity implements ToastHelper, HandlerDelegate, KeyboardHelper, LoadingHelper.LoadingListener {
    protected VB binding;
    protected String titleText="";
    protected LoadingHelper loadingDialog;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Takes everything from the base context's current configuration except uiMode, so only
        // the requested night or day mode is overridden.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    protected void setTranslucentStatus() {
        applyImmersionBarFully(null,true,false);
    }

    public String pageTitle;

    /**
     * initBackButton runs after initView, so a listener that initView sets on m_back_iv is
     * replaced by the finish handler.
     */
    private void init() {
        initView();
        initBackButton();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev))
                hideKeyboard(v);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The back button is clicked.
     */
    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public Resources getResources() {
        // Only on the main thread, and only once AutoSize is initialised, are resources rescaled
        // so 414dp fills the screen width.
        if (AutoSize.checkInit() && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414f, true);
        }
        return super.getResources();
    }

    /**
     * Set title text.
     */
    protected void setTitleText(String pamtext){
        titleText=pamtext;
        TextView title = (TextView) findViewById(R.id.m_title_tv);
        if(title!=null)title.setText(pamtext);
    }

    protected void applyImmersionBarSimple(View view) {
        applyImmersionBarFully(view,true,false);
    }

    protected void applyImmersionBarDefault(View view) {
        applyImmersionBar(view,false,false);
    }

    /**
     * Apply immersion bar with flags.
     */
    protected void applyImmersionBar(View view, boolean bdark,boolean afdark) {
        // Shifts view by a top margin and uses bdark for icon colours. afdark turns on
        // ImmersionBar's keyboard handling, which uses adjust-resize.
        ImmersionBar.with(this).titleBarMarginTop(view).statusBarDarkFont(bdark).navigationBarDarkIcon(bdark).keyboardEnable(afdark).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    }
    /**
     * Apply immersion bar with flags.
     */
    protected void applyImmersionBarFully(View view, boolean bdark,boolean afdark) {

        // Same as applyImmersionBar, but pads view as the title bar instead of adding a margin.
        ImmersionBar.with(this).titleBar(view).statusBarDarkFont(bdark).navigationBarDarkIcon(bdark).keyboardEnable(afdark).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {
            // A missing app key after process recreation restarts the app, and a missing ad config
            // is re-initialised in place. Any exception thrown while checking also restarts the
            // app.
            if (AdSettings.getInstance().getAppKey() == null)
                BaseApplication.getInstance().restartApp();
            else if (AdSettings.getInstance().getAdConfig() == null)
                AdSettings.getInstance().init(BaseApplication.getInstance());
        } catch (Exception e) {
            BaseApplication.getInstance().restartApp();
        }
    }


    public void dismissLoading() {
        if(loadingDialog !=null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
    }

    public boolean isActivityDestroyed(){

        // True once finish was called or the activity is destroyed; useful before touching views
        // from async callbacks.
        return isFinishing()||isDestroyed();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {

    }

    public VB getBinding() {
        return binding;
    }

    public void showLoading(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    // The activity is passed as the listener, so subclasses receive cancel and
                    // complete through onCancel and onComplete. Later calls update the message
                    // of the existing dialog.
                    loadingDialog = new LoadingHelper(BaseVBActivity.this, title, BaseVBActivity.this);
                }
                else {
                    loadingDialog.setMessage(title);
                }

                loadingDialog.show();
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only entering landscape rescales density; returning to portrait relies on getResources
        // doing it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横向
            AutoSize.autoConvertDensity(this, 414f, true);


        }
    }

    /** initialize view.
     *
     */
    protected abstract void initView();
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The binding class comes from the generic VB argument; if inflation fails, the error
            // is only logged, binding stays null and no content view is set.
            binding = com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric(this,getLayoutInflater());
            setContentView(this.binding.getRoot());
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        Utils.setStatusBarFullTransparent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (shouldForcePortrait())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed view tree is not held; getBinding returns
        // null afterwards.
        binding = null;
    }


    protected void initBackButton() {
        View view = findViewById(R.id.m_back_iv);
        if (view != null)
            view.setOnClickListener(v -> onBackClicked(v));
    }

    /** Plays the closing transition that slides the screen out to the right. */
    protected void slideToRight() {
        // Passes 0 as the enter animation, so only the leaving screen slides right; call it right
        // after finish or startActivity.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    /**If this activity is forced portrait.
     * 强制使用竖屏
     */
    protected boolean shouldForcePortrait() {return true;}
}
