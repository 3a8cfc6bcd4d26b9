package com.mg.aiway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.mg.aiway.R;

/**
 * Dialog built by {@link BottomDialogBuilder}: a content layout shown at the bottom of the screen
 * (or wherever the builder's gravity puts it), with click listeners bound to views by id.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Click on a view of the dialog's content; the dialog is handed over so the listener can
     * dismiss it.
     */
    public interface ItemListener<V extends View> {
        void onClick(BottomDialog dialog, V view);
    }

    @SuppressWarnings("unchecked")
    public static class BottomDialogBuilder<B extends BottomDialogBuilder<?>> {

        private final Context context;
        private View contentView;
        private BottomDialog dialog;
        private int gravity = Gravity.BOTTOM;
        private int animStyle = 0;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean fullWidth = false;
        /** Height in percent of the screen height; 0 keeps the content's own height. */
        private int heightPercent = 0;

        public BottomDialogBuilder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Inflates the layout at once, so findViewById works before show().
         */
        public B setContentView(@LayoutRes int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        public B setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return (B) this;
        }

        public B setHeight(int heightPercent) {
            this.heightPercent = heightPercent;
            return (B) this;
        }

        /**
         * A later call for the same id replaces the earlier listener.
         */
        public <V extends View> B setOnClick(@IdRes int id, ItemListener<V> listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, (V) v));
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return contentView == null ? null : contentView.findViewById(id);
        }

        /**
         * The dialog is created on the first call and reused afterwards.
         */
        public BottomDialog show() {
            if (dialog == null) {
                dialog = new BottomDialog(context);
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravity;
                params.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = heightPercent > 0
                        ? context.getResources().getDisplayMetrics().heightPixels * heightPercent / 100
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (animStyle != 0) {
                    params.windowAnimations = animStyle;
                }
                window.setAttributes(params);
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
