/*
 * Binds the smssdk_error_toast_layout layout, a FrameLayout root holding an ImageView and a
 * TextView. inflate inflates the layout and forwards the root to bind. bind finds img_toast and
 * then tvToast before constructing the object. A layout lacking either view makes bind throw a
 * NullPointerException naming the missing id, so a returned binding always has both fields set.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

/**
 * ViewBinding 布局 smssdk_error_toast_layout
 * 错误提示 Toast
 */
public final class SmssdkErrorToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView toastImage;

    @NonNull
    public final TextView toastText;

    private SmssdkErrorToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView toastImage,
                                    @NonNull TextView toastText) {
        this.rootLayout = rootView;
        this.toastImage = toastImage;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SmssdkErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from XML have no container to produce
        // layout params. Whoever later shows this view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmssdkErrorToastBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.smssdk_error_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmssdkErrorToastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // img_toast is checked first, so when both ids are absent the message names img_toast.
        missingId: {
            id = R.id.img_toast;
            ImageView toastImage = (ImageView) rootView.findViewById(id);
            if (toastImage == null) {
                break missingId;
            }

            id = R.id.tvToast;
            TextView toastText = (TextView) rootView.findViewById(id);
            if (toastText == null) {
                break missingId;
            }

            // Only reached with both views found; the root is cast to FrameLayout, so a layout
            // with another root type throws ClassCastException.
            return new SmssdkErrorToastBinding((FrameLayout) rootView, toastImage, toastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
