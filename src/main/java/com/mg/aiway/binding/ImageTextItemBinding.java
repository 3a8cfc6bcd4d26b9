/*
 * Binds the item_image_text layout, a LinearLayout root holding one TextView and one ImageView.
 * inflate reads the layout and hands its root to bind. bind looks up content_tv and then iv, and
 * constructs the binding only when both are present. If either is missing, binding ends with a
 * NullPointerException naming the first absent id in that order.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

/**
 * ViewBinding 布局 item_image_text
 * 图文条目
 */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView image;

    private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
            @NonNull ImageView image) {
        this.rootLayout = rootView;
        this.contentText = contentText;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the root take layout params from that parent
     * without being added to it.
     */
    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // findViewById searches the whole subtree under rootView, so the two ids may sit at any
        // depth. If content_tv is absent, iv is never searched.
        missingId: {
            id = R.id.content_tv;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new ImageTextItemBinding((LinearLayout) rootView, contentText, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
