/*
 * Inflates the item_ai_draw_img_ratio layout and keeps typed references to its ConstraintLayout
 * root and four child views, so callers get them without repeated lookups. Both inflate overloads
 * end in bind, which runs every findViewById once and either builds the binding or throws, naming
 * the first id it could not find. The one-argument inflate leaves the view detached; the
 * three-argument form can add it to a parent afterwards.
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

/**
 * AiDrawImgRatioItemBinding 实现 ViewBinding
 * 作用是：持有组件
 *     [ rootLayout ： ConstraintLayout 根布局
 *       bodyText   ： 正文 TextView
 *       iconImage  ： icon ImageView
 *       titleText  ： 标题 TextView
 *       backgroundImage ： 背景图片 ImageView
 *     ]
 */
public final class AiDrawImgRatioItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a layout
     * with any other root type fails in bind with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    private AiDrawImgRatioItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView backgroundImage, @NonNull ImageView iconImage,
            @NonNull TextView bodyText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AiDrawImgRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiDrawImgRatioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated view itself, not the parent, comes back
        // and can be bound; when attachToParent is true, parent must be non-null because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.item_ai_draw_img_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiDrawImgRatioItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be named in the exception
        int id;
        // The labeled block lets a failed lookup jump straight to the throw while id still holds
        // the id just tried; if bg_iv exists but iv does not, the message names iv.
        missingId: {
            id = R.id.bg_iv;
            ImageView backgroundImage = (ImageView) rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.text_tv;
            TextView bodyText = (TextView) rootView.findViewById(id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new AiDrawImgRatioItemBinding((ConstraintLayout) rootView, backgroundImage, iconImage,
                    bodyText, titleText);
        }
        // Turns the numeric id into its package:type/entry resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
