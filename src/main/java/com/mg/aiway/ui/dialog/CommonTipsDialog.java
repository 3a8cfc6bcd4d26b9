/*
 * Builds a full-window tips dialog with a title, a message, up to two buttons and several progress
 * indicators, shown as soon as the object is constructed. The constructor shows an AlertDialog and
 * then fills its window with the custom layout. After that, callers set content through
 * showWithButtons or its shorter variants, the progress methods, setTitle and setCancelable. A
 * button tap, or the back key when cancelable, calls the ClickCallback first and then
 * dismissDialog. dismissDialog leaves the dialog alone once the owning activity is finishing or
 * destroyed.
 */
package com.mg.aiway.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.utils.Utils;

public class CommonTipsDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    protected AlertDialog dialog;
    protected TextView titleView;
    protected View titleSpace;
    protected TextView contentView;
    protected TextView leftButton;
    protected TextView rightButton;
    protected ImageView leftLine;
    protected ImageView leftLineClick;
    protected ProgressBar lineProgress;
    protected TextView progressText;
    protected ProgressBar roundProgress;
    protected ProgressBar indeterminateProgress;
    protected boolean cancelable = false;
    protected ClickCallback callback;
    private Activity activity;
    /**
     * No-op callback used when the constructor receives null, so onClick and onKey can call
     * callback without a null check.
     */
    private ClickCallback defaultCallback = new ClickCallback() {
        @Override
        public void onRightClick() {
        }

        @Override
        public void onLeftClick() {
        }
    };
    /**
     * While the left button is visible, pressing either button swaps the normal divider image for
     * the pressed one, and releasing swaps it back. Returning false leaves the event unconsumed,
     * so the click listener still fires.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (leftButton.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftLine.setVisibility(View.GONE);
                    leftLineClick.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    leftLine.setVisibility(View.VISIBLE);
                    leftLineClick.setVisibility(View.GONE);
                }
            }
            return false;
        }
    };

    public CommonTipsDialog(Context context, ClickCallback callback) {
        this.callback = callback;
        if (this.callback == null) {
            this.callback = defaultCallback;
        }
        // The activity kept here is checked by isDialogShowing, dismissDialog and showWithButtons
        // before they touch the dialog.
        activity = (Activity) context;
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        if (context == null) {
            return;
        }
        // initWindow runs after show, so the custom layout is set on the window of a dialog that
        // is already showing.
        dialog.show();
        initWindow(context);
    }

    private void initWindow(Context context) {
        if (context == null) {
            return;
        }
        Window window = dialog.getWindow();
        int[] deviceInfo = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The window is sized from the first two values returned by Utils.getDeviceInfo.
        attributes.width = deviceInfo[0];
        attributes.height = deviceInfo[1];
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_common_tips);
        titleView = (TextView) window.findViewById(R.id.dialog_common_tv_title);
        titleSpace = window.findViewById(R.id.dialog_common_view_title_space);
        contentView = (TextView) window.findViewById(R.id.dialog_common_content);
        leftButton = (TextView) window.findViewById(R.id.dialog_common_tv_left);
        rightButton = (TextView) window.findViewById(R.id.dialog_common_tv_rigth);
        leftLine = (ImageView) window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineClick = (ImageView) window.findViewById(R.id.dialog_common_iv_left_line_click);
        lineProgress = (ProgressBar) window.findViewById(R.id.dialog_common_progress_line);
        progressText = (TextView) window.findViewById(R.id.dialog_common_progress_txt);
        roundProgress = (ProgressBar) window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgress = (ProgressBar) window.findViewById(R.id.indeterminate_progress);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // cancelable is still false at this point, so a new dialog ignores the back key until
        // setCancelable(true) is called.
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);
    }

    /**
     * Resets the bar to 0 with the new maximum, shows the bar and a "0%" label, and hides the
     * spinner. The lineProgress check covers the case where initWindow never ran.
     */
    public void showDeterminateProgress(int maxPro) {
        if (dialog == null) {
            return;
        }
        if (lineProgress != null) {
            lineProgress.setProgress(0);
            lineProgress.setMax(maxPro);
            lineProgress.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            indeterminateProgress.setVisibility(View.GONE);
            progressText.setText("0%");
        }
    }

    /**
     * Reports false once the activity is finishing, whatever the dialog's own state.
     */
    public boolean isDialogShowing() {
        if (dialog == null || activity.isFinishing()) {
            return false;
        }
        return dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        try {
            // Dismissal is skipped for a finishing or destroyed activity, and any exception from
            // dismiss is only printed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCancelable(boolean isCancelable) {
        if (dialog == null) {
            return;
        }
        // The flag is stored as well as applied, because onKey reads it to decide whether back
        // acts as the left button.
        this.cancelable = isCancelable;
        dialog.setCancelable(cancelable);
    }


    public void setTitle(String title) {
        if (dialog == null) {
            return;
        }
        // Only null hides the title and shows the spacer in its place; an empty string still shows
        // the title view.
        if (title == null) {
            titleView.setVisibility(View.GONE);
            titleSpace.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleSpace.setVisibility(View.GONE);
        }
    }


    public void showRoundProgress() {
        if (dialog == null) {
            return;
        }
        roundProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Both buttons run their callback before closing the dialog.
        if (v == rightButton) {
            callback.onRightClick();
            dismissDialog();
        }
        if (v == leftButton) {
            callback.onLeftClick();
            dismissDialog();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back event reacts, since repeats are ignored. When cancelable, back
        // counts as a left-button click and is consumed; otherwise false passes the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!cancelable) {
                return false;
            }
            callback.onLeftClick();
            dismissDialog();
            return true;
        }
        return false;
    }

    public void showWithRightButton(String content, String rightButtonText) {
        showWithButtons(content, null, rightButtonText);
    }

    public void hideProgress() {
        if (dialog == null) {
            return;
        }
        lineProgress.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    public void showContent(String content) {
        showWithButtons(content, null, null);
    }

    public void setProgress(int maxProgress, int progress) {
        if (dialog == null) {
            return;
        }
        lineProgress.setMax(maxProgress);
        // The bar updates only when progress moves more than one hundredth of the maximum past the
        // current value. For example, with a max of 1000 the threshold is 10: a jump from 0 to 10
        // is ignored, while 0 to 11 updates the label to 11*100/1000 = "1%" by integer division.
        // Lower values never update the bar.
        if ((progress - lineProgress.getProgress() > (maxProgress / 100))) {
            int percent = progress * 100 / maxProgress;
            lineProgress.setProgress(progress);
            progressText.setText(percent + "%");
        }
    }

    public void showIndeterminateProgress() {
        if (dialog == null) {
            return;
        }
        // Switches from the determinate bar and label to the spinner.
        if (lineProgress != null) {
            lineProgress.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            indeterminateProgress.setVisibility(View.VISIBLE);
        }
    }

    public void showWithButtons(final String content, String leftButtonText, String rightButtonText) {
        if (dialog == null) {
            return;
        }
        if (rightButton == null) {
            return;
        }
        // A null label hides its button.
        if (rightButtonText != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        if (leftButtonText != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            leftLine.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            // With no left button, the right button gets the centered background so it spans the
            // row alone.
            rightButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }
        contentView.setText(content);
        // The dialog is re-shown if it was dismissed, unless the activity is finishing. Exceptions
        // from show are swallowed.
        try {
            if (activity.isFinishing()) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * onLeftClick also fires for the back key when the dialog is cancelable.
     */
    public interface ClickCallback {
        void onRightClick();

        void onLeftClick();
    }
}
