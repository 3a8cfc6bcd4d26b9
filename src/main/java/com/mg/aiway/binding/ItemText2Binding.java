/*
 * Binds the item_text2 layout, a LinearLayout root with a single required TextView, content_tv.
 * inflate builds the tree and passes it to bind, which returns the binding or throws.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ItemText2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    private ItemText2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.contentTv = textView;
    }

    @NonNull
    public static ItemText2Binding bind(@NonNull View view) {
        // With one lookup there is no ID-tracking variable; the exception below names content_tv
        // directly.
        TextView textView = (TextView) view.findViewById(R.id.content_tv);
        if (textView != null) {
            return new ItemText2Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_tv)));
    }

    @NonNull
    public static ItemText2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemText2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, is used only for layout parameters here. The row is added to it
        // only when z is true, which then requires viewGroup to be non-null.
        View inflate = inflater.inflate(R.layout.item_text2, viewGroup, false);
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
