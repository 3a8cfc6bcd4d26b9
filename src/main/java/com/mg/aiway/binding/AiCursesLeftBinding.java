/*
 * Wraps the item_ai_curses_left layout, a LinearLayout holding one required TextView, in a
 * binding; inflate creates it, and bind checks for the single title_tv view before building the
 * holder.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AiCursesLeftBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView titleTv;

    private AiCursesLeftBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AiCursesLeftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AiCursesLeftBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens through addView
        // so bind receives the item root itself.
        View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AiCursesLeftBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With a single lookup, the block ends either in a return or, if title_tv is absent, in
        // the throw below with id still set to R.id.title_tv.
        missingId: {
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout.
                return new AiCursesLeftBinding((LinearLayout) rootView, titleTv);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
