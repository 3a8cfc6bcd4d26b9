/*
 * Binds the item_tai_curses_left layout, a LinearLayout root holding the ImageView line_iv and the
 * TextView title_tv. inflate reads the layout and passes its root to bind. bind finds both views
 * and only then constructs the binding. When either id is absent, bind throws a
 * NullPointerException naming the first one missing, so a returned binding always has both fields
 * filled.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

/**
 * ViewBinding 布局 item_tai_curses_left
 */
public final class TaiCursesLeftItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView lineImage;

    @NonNull
    public final TextView titleText;

    private TaiCursesLeftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineImage,
            @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.lineImage = lineImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent.
        // attachToParent true then adds it manually and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tai_curses_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaiCursesLeftItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // line_iv is looked up before title_tv, so a layout missing both reports line_iv.
        missingId: {
            id = R.id.line_iv;
            ImageView lineImage = (ImageView) rootView.findViewById(id);
            if (lineImage == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; reached only after both lookups return
            // non-null views.
            return new TaiCursesLeftItemBinding((LinearLayout) rootView, lineImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
