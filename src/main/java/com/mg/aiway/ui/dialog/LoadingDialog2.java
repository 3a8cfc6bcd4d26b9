/*
 * A non-cancelable loading dialog with a text label, a percentage label and a progress bar. A
 * Handler task advances the bar and reposts itself after each step. startProgress picks a tick
 * delay from its mode, and each tick adds one percent until the bar reaches its max. At the max it
 * switches the label to the next entry of stageTexts and starts over. dismiss resets the stage,
 * progress and labels and clears pending callbacks, so a later show starts from zero. The views
 * are bound in onCreate, so the progress methods and dismiss rely on the dialog having been
 * created.
 */
package com.mg.aiway.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.callback.HandlerDelegate;

public class LoadingDialog2 extends AlertDialog implements HandlerDelegate {
    private Handler handler;
    Context context;
    private static final int STATUS_LOADING = 1;
    /**
     * Static, so a delay set by one instance applies to every LoadingDialog2 until the next
     * startProgress call.
     */
    private static int delayMs = 60;
    private TextView infoView;
    private TextView percentView;
    private ProgressBar progressBar;
    private boolean infoVisible = true;
    private int progress = 0;
    private int stage = 0;

    /**
     * Indexed by stage; entry 0 is the same text as the default message.
     */
    private String[] stageTexts = {"生成中,请稍后", "优化中,请稍后", "合并中,请稍后"};

    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    private void reset() {

    }

    /**
     * Mode 0 ticks every 60 ms, mode 1 every 600 ms and mode 2 every 1000 ms; any other value
     * keeps the last delay. Each tick adds 1, so at 60 ms a hundred steps take about 6 s.
     */
    public void startProgress(int mode) {
        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a thread that has one, normally the UI thread.
        if (handler == null) {
            handler = new Handler();
        }
        switch (mode) {
            case 2:
                delayMs = 1000;
                break;
            case 1:
                delayMs = 600;
                break;
            case 0:
                delayMs = 60;
                break;
        }
        handler.postDelayed(new Runnable() {
            @Override
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void run() {
                progress++;
                // Mode 2 holds at 99% and becomes cancelable
                if ((mode == 2) && progress >= 99) {
                    progress = 99;
                    setCancelable(true);
                }
                progressBar.setProgress(progress);
                percentView.setText(String.format("%d%%", progress));
                if (progress < progressBar.getMax()) {
                    startProgress(mode);
                } else if (mode < stageTexts.length - 1) {
                    // Move on to the next stage and restart the bar
                    stage++;
                    infoView.setText(stageTexts[stage]);
                    progress = 0;
                    progressBar.setProgress(progress);
                    startProgress(stage);
                }
            }
        }, delayMs);
    }

    /**
     * super.dismiss runs first. Then stage, progress and all three views are reset, and the
     * Handler queue is cleared so no queued tick advances the bar after closing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.stage = 0;
        progress = 0;
        infoView.setText(stageTexts[stage]);
        progressBar.setProgress(progress);
        percentView.setText(String.format("%d%%", progress));
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeAllCallbacks();
    }

    public void dismissIfShowing() {
        if (isShowing()) dismiss();
    }

    /**
     * Shows the dialog only if it is hidden. Ten seconds later it forces the dialog back to
     * non-cancelable, which undoes the setCancelable(true) that mode 2 applies at 99%.
     */
    public void showIfHidden() {
        if (!isShowing()) {
            show();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCancelable(false);
                }
            }, 10_000L);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds the views and shows message as the label. The label is hidden if disableInfo was
     * called before creation, since infoVisible is read only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.dialog_loading2);
            infoView = window.findViewById(R.id.txt_info);
            percentView = window.findViewById(R.id.progress_tv);
            progressBar = window.findViewById(R.id.progress_bar);
            if (!infoVisible) infoView.setVisibility(View.GONE);
            infoView.setText(message);
        }
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Before the dialog is first created infoView is null, so the text is dropped and show() falls
     * back to message.
     */
    public void setInfoText(String text) {
        if (infoView != null) infoView.setText(text);
        if (!isShowing()) show();
    }

    public void disableInfo() {
        infoVisible = false;
    }

    private String message = "生成中,请稍后";

    /**
     * The given message becomes the label that onCreate shows.
     */
    public LoadingDialog2(@NonNull Context context, String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message = message;
    }
}
