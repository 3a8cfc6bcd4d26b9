/*
 * Builds a binding for the activity_remove_watermark_from_link layout. inflate creates the view
 * tree, and bind finds the content FrameLayout and the included title view. The title view is then
 * wrapped in its own CommonTitle4Binding. The outer binding keeps that nested binding rather than
 * the raw view, so the title's children are reached through includeTitle.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.aiway.R;

public final class ActivityRemoveWatermarkBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final CommonTitle4Binding includeTitle;

    private ActivityRemoveWatermarkBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull FrameLayout contentFrame,
            @androidx.annotation.NonNull CommonTitle4Binding includeTitle
    ) {
        this.rootView = rootView;

        this.contentFrame = contentFrame;

        this.includeTitle = includeTitle;

    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveWatermarkBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveWatermarkBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // parent only supplies layout params here. The view is added afterwards when
        // attachToParent is true, so parent must then be non-null.
        android.view.View root = inflater.inflate(R.layout.activity_remove_watermark_from_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityRemoveWatermarkBinding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is named in the exception.
        int id;
        // Any null lookup breaks out of this block to the exception below. The return inside it
        // runs only when every view is found.
        missingId:
        {
            id = R.id.content_fl;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.include_title;
            // The include is looked up as a plain View. Its inner views are resolved by
            // CommonTitle4Binding.bind on the next line, not by this method.
            android.view.View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // Binding the include happens only after its view has been found, so a missing include
            // is reported as include_title by this method.
            CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

            return new ActivityRemoveWatermarkBinding((ConstraintLayout) rootView, contentFrame,
                    binding_includeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
