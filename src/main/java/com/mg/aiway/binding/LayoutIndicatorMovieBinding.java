/*
 * Binds the layout_indicator_movie layout, a LinearLayout root holding an ImageView
 * home_indicator_ima and a TextView home_indicator_text, exposed as public final fields. The
 * inflate overloads create the view tree and route it through bind, which returns a complete
 * binding or throws; getRoot hands back the stored root.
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

public final class LayoutIndicatorMovieBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView homeIndicatorIma;

    @NonNull
    public final TextView homeIndicatorText;

    private LayoutIndicatorMovieBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.homeIndicatorIma = imageView;
        this.homeIndicatorText = textView;
    }

    @NonNull
    public static LayoutIndicatorMovieBinding bind(@NonNull View view) {
        // Searching stops at the first missing child. Because i is updated before each lookup, the
        // exception names that child, for example home_indicator_text when only the image was
        // found.
        int i = R.id.home_indicator_ima;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.home_indicator_text;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                return new LayoutIndicatorMovieBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutIndicatorMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndicatorMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns this layout's root, not the parent, so bind
        // sees the expected LinearLayout.
        View inflate = inflater.inflate(R.layout.layout_indicator_movie, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
