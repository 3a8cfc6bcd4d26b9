package com.mg.aiway.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.PopupWindowCompat;

/**
 * Popup window built by {@link Builder}: a content layout shown against an anchor view, with click
 * listeners bound to views by id.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * Click on a view of the popup's content; the popup is handed over so the listener can
     * dismiss it.
     */
    public interface OnClickListener<V extends View> {
        void onClick(BasePopup popup, V view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private View contentView;
        private BasePopup popup;
        private int animStyle = 0;
        private int gravity = Gravity.TOP | Gravity.START;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Inflates the layout at once, so findViewById works before the popup is shown.
         */
        public B setContentView(@LayoutRes int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return contentView == null ? null : contentView.findViewById(id);
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        /**
         * A later call for the same id replaces the earlier listener.
         */
        public <V extends View> B setOnClickListener(@IdRes int id, OnClickListener<V> listener) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(popup, (V) v));
            }
            return (B) this;
        }

        /**
         * Shows the popup below the anchor, aligned by the builder's gravity. The popup is created
         * on the first call and reused afterwards.
         */
        public BasePopup showAsDropDown(View anchor) {
            if (popup == null) {
                popup = new BasePopup(contentView);
            }
            if (animStyle != 0) {
                popup.setAnimationStyle(animStyle);
            }
            PopupWindowCompat.showAsDropDown(popup, anchor, 0, 0, gravity);
            return popup;
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }
}
