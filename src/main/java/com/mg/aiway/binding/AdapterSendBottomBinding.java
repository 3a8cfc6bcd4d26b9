/*
 * Holds the views of the adapter_send_bottom layout: a ConstraintLayout root with an ImageView and
 * a TextView. inflate builds the view tree and hands it to bind, which resolves both children by
 * id. bind throws, naming the absent id, instead of returning a binding with a null field.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mg.aiway.R;

public final class AdapterSendBottomBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView sendBottomPic;

    @androidx.annotation.NonNull
    public final android.widget.TextView sendBottomTitle;

    private AdapterSendBottomBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView sendBottomPic,
            @androidx.annotation.NonNull android.widget.TextView sendBottomTitle
    ) {
        this.rootView = rootView;

        this.sendBottomPic = sendBottomPic;

        this.sendBottomTitle = sendBottomTitle;

    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AdapterSendBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdapterSendBottomBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToParent is passed to the inflater as false, so parent only supplies layout
        // params. The view is added by hand when requested, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.adapter_send_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdapterSendBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is named in the exception.
        int id;
        // The first null lookup breaks to the exception below, so the exception always names the
        // first missing view in lookup order: the picture, then the title.
        missingId:
        {
            id = R.id.send_bottom_pic;
            android.widget.ImageView sendBottomPic = rootView.findViewById(id);
            if (sendBottomPic == null) {
                break missingId;
            }

            id = R.id.send_bottom_title;
            android.widget.TextView sendBottomTitle = rootView.findViewById(id);
            if (sendBottomTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails
            // here with ClassCastException, after both lookups have already succeeded.
            return new AdapterSendBottomBinding((ConstraintLayout) rootView, sendBottomPic,
                    sendBottomTitle);
        }
        // getResourceName gives the id's package:type/name string, so the message shows which view
        // is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
