/*
 * Gives typed access to the activity_md5_intro layout. inflate builds the view tree and passes it
 * to bind, which rejects null and casts the root to LinearLayout. The layout exposes no child
 * views here, so the binding holds only its root.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mg.aiway.R;

public final class ActivityMd5IntroBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private ActivityMd5IntroBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMd5IntroBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMd5IntroBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view. The view is added by hand below, so parent must be non-null whenever
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.activity_md5_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMd5IntroBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout passes the null check but fails at this cast with
        // ClassCastException.
        return new ActivityMd5IntroBinding((LinearLayout) rootView);
    }
}
