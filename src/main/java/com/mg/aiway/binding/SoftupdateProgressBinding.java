/*
 * Exposes the softupdate_progress layout's ProgressBar through a typed binding. inflate builds the
 * view tree under a LinearLayout root and passes it to bind. bind finds the bar by id, or throws
 * naming that id. Callers then drive the bar through updateProgress without any further lookups.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mg.aiway.R;

public final class SoftupdateProgressBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar updateProgress;

    private SoftupdateProgressBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ProgressBar updateProgress
    ) {
        this.rootView = rootView;

        this.updateProgress = updateProgress;

    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SoftupdateProgressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SoftupdateProgressBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflation never attaches the view itself, so parent serves only for layout params. When
        // attachToParent is true the view is added here, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SoftupdateProgressBinding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the looked-up view id, so a missing view is named in the exception.
        int id;
        missingId:
        {
            id = R.id.update_progress;
            // findViewById covers rootView and every descendant, so the ProgressBar may be nested
            // anywhere in the layout.
            ProgressBar updateProgress = rootView.findViewById(id);
            if (updateProgress == null) {
                break missingId;
            }

            // The cast happens only after the bar is found. A root of a type other than
            // LinearLayout then fails with ClassCastException.
            return new SoftupdateProgressBinding((LinearLayout) rootView, updateProgress);
        }
        // getResourceName yields the id's package:type/name form, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
