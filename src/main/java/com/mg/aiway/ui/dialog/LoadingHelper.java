/*
 * Wraps a ZLoadingDialog as a loading overlay that the user cannot cancel, with a circle-clock
 * animation, a hint message and a dark translucent background. show, dismiss, isShowing and
 * setMessage forward straight to that dialog. updateProgress posts hint changes onto the UI
 * thread, so worker threads can report progress through it. Tapping the overlay calls the
 * listener's onCancel, if a listener was given, and then dismisses it.
 */
package com.mg.aiway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zyao89.view.zloading.ZLoadingDialog;

public class LoadingHelper {

    private Context context;
    private ZLoadingDialog loadingView;
    private Dialog dialog;
    private LoadingListener listener;

    public LoadingHelper(Context context, String message, LoadingListener listener) {
        this.context = context;
        this.listener = listener;
        loadingView = new ZLoadingDialog(context);

        loadingView
                .setLoadingBuilder(com.zyao89.view.zloading.Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#6045D4"))
                .setHintText(message)
                .setHintTextSize(16)
                .setDurationTime(0.5)
                .setCancelable(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener may be null; the tap still dismisses the overlay.
                        if (listener != null) {
                            listener.onCancel();
                        }
                        dismiss();
                    }
                });

        // Cancellation is blocked both for outside touches and for back, so the overlay closes
        // only through dismiss or the tap handler.
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.setCancelable(false);
        loadingView.setHintTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Runs on a new background thread: it waits 1.5 seconds, then reports 0 through 100 through
     * updateProgress at 65 ms intervals, which takes about 6.6 seconds more.
     */
    private void simulateProgress() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    for (int i = 0; i <= 100; i++) {
                        Thread.sleep(65);
                        updateProgress(i);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        new Thread(runnable).start();
    }

    public void dismiss() {
        loadingView.dismiss();
    }

    public boolean isShowing() {
        return loadingView.isShowing();
    }

    public void onShown() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Requires an Activity context, since it reaches the UI thread through runOnUiThread. Values
     * below 99 show as a percentage, so 42 becomes 处理中42%, while 99 and above show the
     * near-complete text.
     */
    public void updateProgress(int progress) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 99) {
                    loadingView.setHintText("处理中" + progress + "%");
                } else {
                    loadingView.setHintText("即将完成。。。");
                }
            }
        });
    }

    public void show() {
        loadingView.show();
    }

    public void setMessage(String message) {
        loadingView.setHintText(message);
    }

    public interface LoadingListener {
        void onCancel();

        void onComplete();
    }
}
