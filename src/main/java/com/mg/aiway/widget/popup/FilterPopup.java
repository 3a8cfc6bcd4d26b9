package com.mg.aiway.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mg.aiway.R;

/**
 * A full-width popup window around one layout, opened under an anchor view. Its setters chain;
 * click listeners get the popup so they can dismiss it.
 */
public class FilterPopup {

    public interface OnViewClickListener {
        void onClick(FilterPopup popup, View view);
    }

    private final PopupWindow window;
    private final View contentView;
    private int gravity = Gravity.BOTTOM;

    public FilterPopup(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) contentView.findViewById(id);
    }

    public FilterPopup setAnimStyle(int animStyle) {
        window.setAnimationStyle(animStyle);
        return this;
    }

    public FilterPopup setViewClickListener(int id, OnViewClickListener listener) {
        contentView.findViewById(id).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    /** BOTTOM opens the popup under the anchor; any other gravity places it in the anchor's window. */
    public FilterPopup setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void show(View anchor) {
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            window.showAsDropDown(anchor);
        } else {
            window.showAtLocation(anchor, gravity, 0, 0);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    /** The area/year filter popup of the film screen: a grid list (recycler_view) on a full-screen root (popup_cl) that callers let close the popup when tapped. */
    public static class PopupView extends FilterPopup {
        public PopupView(Context context) {
            super(context, R.layout.popup_movie_area);
        }
    }
}
