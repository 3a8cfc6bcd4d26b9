/*
 * Binds the dialog_camera_limit layout: a LinearLayout root with three required children, two kept
 * as plain View and one as TextView. The inflate overloads build the tree and pass it to bind.
 * bind either returns a binding holding every child or throws, naming the first one it could not
 * find.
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

public final class DialogCameraLimitBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line1View;

    @NonNull
    public final View closeIv;

    @NonNull
    public final TextView sureTv;

    private DialogCameraLimitBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull View view,
            @NonNull View view2,
            @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.line1View = view;
        this.closeIv = view2;
        this.sureTv = textView;
    }

    @NonNull
    public static DialogCameraLimitBinding bind(@NonNull View view) {
        // Lookups run in the order line1, m_close_iv, m_sure_tv, and i is reassigned before each
        // one. The thrown message therefore reports whichever ID was being searched when the chain
        // stopped, e.g. m_close_iv if only line1 exists.
        int i = R.id.line1;
        View lineView = view.findViewById(i);
        if (lineView != null) {
            i = R.id.m_close_iv;
            // Kept as a plain View, so this child matches whatever view class the layout uses for
            // that ID.
            View closeView = view.findViewById(i);
            if (closeView != null) {
                i = R.id.m_sure_tv;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    return new DialogCameraLimitBinding((LinearLayout) view, lineView, closeView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogCameraLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCameraLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.dialog_camera_limit, viewGroup, false);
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
