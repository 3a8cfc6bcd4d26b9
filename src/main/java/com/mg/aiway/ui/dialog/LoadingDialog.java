/*
 * Provides a cancelable progress popup with a spinning image and an optional caption. The caption
 * text and its visibility are fixed when onCreate first runs, from the constructor message and the
 * hideText flag. showLoading, hideLoading and showMessage only toggle visibility or change the
 * caption, and each checks isShowing first, so repeated calls do nothing.
 */
package com.mg.aiway.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;

public class LoadingDialog extends AlertDialog {
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView infoView;
    private boolean showText = true;
    private String message = "合成中...";

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }


    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Before the first show, infoView is still null, so msg is dropped and onCreate then sets the
     * constructor message instead.
     */
    public void showMessage(String msg) {
        if (infoView != null) {
            infoView.setText(msg);
        }

        if (!isShowing()) {
            show();
        }
    }

    /**
     * 不显示提示view
     */
    public void hideText() {
        // The flag is read only in onCreate, so hideText must be called before the first show to
        // take effect.
        showText = false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    Context context;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context=context;
    }
    public LoadingDialog(@NonNull Context context,String message) {
        super(context, R.style.Loading_Layout);
        this.context=context;
        this.message=message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        Window win = getWindow();
        if (null != win) {
            win.setContentView(R.layout.dialog_loading);
            infoView = win.findViewById(R.id.txt_info);
            imageView = win.findViewById(R.id.imageView);
            if (!showText) {
                infoView.setVisibility(View.GONE);
            }
            infoView.setText(message);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The animation is reloaded and restarted each time the dialog starts, so the image spins
        // again after every hide and show.
        Animation loadmore = AnimationUtils.loadAnimation(context,
                R.anim.load_animation);
        loadmore.start();
        imageView.startAnimation(loadmore);
    }
}
