/*
 * Binds the dialog_select_image layout, whose root is a FrameLayout, to a close ImageView and two
 * TextViews. Both inflate overloads end in bind. bind checks each id in turn and builds the
 * binding through the private constructor only when all three views exist. The public fields are
 * final and set once, so holders can read them without null checks after bind returns.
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
 * ViewBinding 布局 dialog_select_image
 * 图片选择弹窗
 */
public final class SelectImageDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView albumAdditionText;

    @NonNull
    public final TextView photoAddText;

    private SelectImageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
            @NonNull TextView albumAdditionText, @NonNull TextView photoAddText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.albumAdditionText = albumAdditionText;
        this.photoAddText = photoAddText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelectImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectImageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. The optional addView
        // afterwards needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectImageDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run close image, album text, photo text. The first null jumps past the
        // constructor with id still set, so a missing tv_album_addition leaves id at
        // R.id.tv_album_addition and tv_photo_add is never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView closeImage = (ImageView) rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tv_album_addition;
            TextView albumAdditionText = (TextView) rootView.findViewById(id);
            if (albumAdditionText == null) {
                break missingId;
            }

            id = R.id.tv_photo_add;
            TextView photoAddText = (TextView) rootView.findViewById(id);
            if (photoAddText == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast, matching the type getRoot returns.
            return new SelectImageDialogBinding((FrameLayout) rootView, closeImage,
                    albumAdditionText, photoAddText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
