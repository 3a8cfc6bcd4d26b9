/*
 * Holds typed references to the dialog_exit layout: a ConstraintLayout root, one ImageView and
 * four TextViews. inflate builds the tree and calls bind. bind looks the five views up in a fixed
 * order and throws with the name of the first id not found, so a returned instance has no null
 * fields.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ExitDialogBinding implements ViewBinding {

    /**
     * The root view cast to ConstraintLayout. getRoot returns it with that type, unlike the
     * LinearLayout-rooted bindings alongside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final TextView titleTv;

    private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
                              @NonNull TextView closeTv, @NonNull TextView contentTv,
                              @NonNull TextView okTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.closeTv = closeTv;
        this.contentTv = contentTv;
        this.okTv = okTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks follow the order iv_close, tv_close, tv_content, tv_ok, tv_title: with
            // tv_content and tv_title both missing, the message names tv_content.
            id = R.id.iv_close;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ExitDialogBinding((ConstraintLayout) rootView, closeIv, closeTv, contentTv,
                    okTv, titleTv);
        }
        // getResourceName turns the int id back into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
