/*
 * Binds the dialog_loading layout, whose root is a RelativeLayout rather than a LinearLayout and
 * holds an ImageView and a TextView. bind looks up both children, then casts the root; inflate
 * produces the view tree and delegates to bind, and getRoot returns the RelativeLayout type.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogLoadingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView txtInfo;

    private DialogLoadingBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.txtInfo = textView;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        // i tracks the ID under search, so a missing imageView yields a message with its resource
        // name, and a missing txt_info yields that one instead.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.txt_info;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                // A root that is not a RelativeLayout fails this cast with ClassCastException even
                // when both children were found.
                return new DialogLoadingBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.dialog_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
