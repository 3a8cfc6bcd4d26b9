package com.mg.aiway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zyao89.view.zloading.o8u30070u3007;

public class LoadingHelper {

    private Context context;
    private o8u30070u3007 loadingView;
    private Dialog dialog;
    private LoadingListener listener;

    public LoadingHelper(Context context, String message, LoadingListener listener) {
        this.context = context;
        this.listener = listener;
        loadingView = new o8u30070u3007(context);

        loadingView
                .〇o0008(com.zyao89.view.zloading.Oo0u30078.CIRCLE_CLOCK)
                .〇〇0〇Oo8(Color.parseColor("#6045D4"))
                .〇oOOo8(message)
                .o0oO0o0(16)
                .oo(0.5)
                .〇O88〇〇〇(false)
                .〇〇ooO80(Color.parseColor("#cc111111"))
                .oO0(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCancel2();
                        }
                        dismiss();
                    }
                });

        loadingView.o〇0o(false);
        loadingView.〇O88〇〇〇(false);
        loadingView.O88(Color.parseColor("#ffffff"));
    }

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
        loadingView.Oo();
    }

    public boolean isShowing() {
        return loadingView.O〇Oo〇0O00();
    }

    public void onShown() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void updateProgress(int progress) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress < 99) {
                    loadingView.〇oOOo8("处理中" + progress + "%");
                } else {
                    loadingView.〇oOOo8("即将完成。。。");
                }
            }
        });
    }

    public void show() {
        loadingView.〇o08〇8888();
    }

    public void setMessage(String message) {
        loadingView.〇oOOo8(message);
    }

    public interface LoadingListener {
        void onCancel2();

        void onComplete2();
    }
}
