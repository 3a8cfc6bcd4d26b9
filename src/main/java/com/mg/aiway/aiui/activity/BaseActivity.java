/*
 * Base activity for layout-id screens. onCreate sets the layout from getLayoutId, wires the back
 * icon, makes the status bar transparent, locks portrait when asked, and then calls initView. It
 * also hides the soft keyboard when a touch lands outside the focused EditText, and rescales
 * resources to a 414dp-wide design on the main thread. It shows a title-bearing LoadingHelper
 * dialog, posted to the UI thread.
 */
package com.mg.aiway.aiui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.R;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.ui.dialog.LoadingHelper;
import com.mg.aiway.utils.Utils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ToastHelper, HandlerDelegate, KeyboardHelper {
    protected String titleText="";
    protected LoadingHelper loadingDialog;

    /**
     * Subclasses do their view setup here; it runs last in onCreate, after the layout is set.
     */
    private void init() { initView(); }

    /**
     * Setup the immersion bar for this activity.
     * 设置沉浸式栏
     */
    protected void initImmersionBar() { applyImmersionBar(null,true);}

    /**
     * Uses view as the title bar, so ImmersionBar pads it below the status bar, with dark status
     * and navigation icons.
     */
    protected void setTitleView(View view) {
        applyImmersionBar(view,true);
    }

    protected void applyImmersionBarNoFit(View view) {
        // Offsets view by a top margin instead of padding, with light icons.
        applyImmersionBarFlags(view,false);
    }

    /**If this activity is forced portrait.
     * 强制使用竖屏
     */
    protected boolean shouldForcePortrait() {return true;}

    protected void hideLoading() { dismissLoading(); }

    /**
     * Delegates to postDelayed from HandlerDelegate.
     */
    protected void runDelayed(Runnable runnable, long delayMillis) { postDelayed(runnable, delayMillis); }

    public void dismissLoading() {
        if(loadingDialog !=null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
    }

    /** initialize view.
     *
     */
    protected abstract void initView();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, once per gesture; the event is always passed on, so the
        // touched view still receives it.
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
        // Rescales density so 414dp spans the screen width. Only done on the main thread, and only
        // after AutoSize is initialised.
        if (AutoSize.checkInit() && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414f, true);
        }
        return super.getResources();
    }
    /**
     * Set title text.
     */
    protected void setTitle(String pamtext){
        // The text is stored even when the layout has no m_title_tv view, so titleText stays
        // readable.
        titleText=pamtext;
        TextView title = (TextView) findViewById(R.id.m_title_tv);
        if(title!=null)title.setText(pamtext);
    }
    /**Apply immersion bar.
     */
    protected void applyImmersionBar(View view, boolean isDark) {

        // titleBar pads the given view by the status bar height; null leaves layout unchanged and
        // only sets icon colours.
        ImmersionBar.with(this).titleBar(view).statusBarDarkFont(isDark).navigationBarDarkIcon(isDark) .init();
    }

    /**
     * Apply immersion bar with flags.
     */
    protected void applyImmersionBarFlags(View view, boolean isDark) {
        // Same as applyImmersionBar but shifts the view with a top margin instead of padding.
        ImmersionBar.with(this).titleBarMarginTop(view).statusBarDarkFont(isDark).navigationBarDarkIcon(isDark).init();
    }

    public void showLoading(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once with the first title; later calls show that same
                // dialog and ignore the new title.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingHelper(BaseActivity.this, title, new LoadingHelper.LoadingListener() {
                        @Override
                        public void onCancel() {

                        }
                        @Override
                        public void onComplete() {
                        }
                    });
                }
                loadingDialog.show();
            }
        });
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initBackButton and init, since both look up views in it.
        setContentView(getLayoutId());
        initBackButton();
        Utils.setStatusBarFullTransparent(this);
        // On API 23 and above, lets content draw under the status bar and switches its icons to
        // dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Runs before init, so initView already sees the portrait orientation request.
        if (shouldForcePortrait())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initBackButton() {
        View view = findViewById(R.id.m_back_iv);
        if (view != null)
            view.setOnClickListener(v -> onBackClicked(v));
    }

    /**Get the layout id.
     * 获取布局ID
     */
    protected abstract int getLayoutId();
}
