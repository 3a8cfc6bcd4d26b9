/*
 * Binds the common_title4 layout, whose top view is a LinearLayout. bind finds seven required
 * child views in order and casts the top view partway through for the container slot. It then
 * builds the binding, or throws naming the first ID it could not find. Both inflate overloads
 * create the tree and always end in bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class CommonTitle4Binding implements ViewBinding {
    @NonNull
    public final ImageView backIv;
    /**
     * container has no ID of its own: bind fills it with the top view, so container and getRoot
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView rightIv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final TextView titleTv;
    /**
     * partline is typed only as View, so a view of any class with the partline ID is accepted.
     */
    @NonNull
    public final View partline;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * bind passes the same object as the first and fifth arguments; the constructor keeps it in
     * two separate fields, root and container.
     */
    private CommonTitle4Binding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull View  view2, @NonNull RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.backIv = imageView;
        this.rightIv = imageView2;
        this.rightTv = textView;
        this.container = linearLayout2;
        this.shareIv = imageView3;
        this.titleTv = textView2;
        this.partline = view2;
        this.titleLayout = relativeLayout;
    }

    @NonNull
    public static CommonTitle4Binding bind(@NonNull View view) {
        int i = R.id.m_back_iv;
        ImageView imageView = (ImageView) view.findViewById(R.id.m_back_iv);
        if (imageView != null) {
            i = R.id.m_right_iv;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.m_right_iv);
            if (imageView2 != null) {
                i = R.id.m_right_tv;
                TextView textView = (TextView) view.findViewById(R.id.m_right_tv);
                if (textView != null) {
                    // The cast happens between lookups, after the first three succeed; a top view
                    // that is not a LinearLayout throws ClassCastException here, never the
                    // missing-view message.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.m_share_iv;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.m_share_iv);
                    if (imageView3 != null) {
                        i = R.id.m_title_tv;
                        TextView textView2 = (TextView) view.findViewById(R.id.m_title_tv);
                        if (textView2 != null) {
                            i = R.id.partline;
                            // Looked up without a cast, so this view only has to exist.
                            View  findViewById = view.findViewById(R.id.partline);
                            if (findViewById != null) {
                                i = R.id.title_layout;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
                                if (relativeLayout != null) {
                                    // Reached only when all seven lookups are non-null; the top
                                    // view fills both the root and container slots.
                                    return new CommonTitle4Binding(linearLayout, imageView, imageView2, textView, linearLayout, imageView3, textView2, findViewById, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the ID held in i, which belongs to the first lookup that returned null; for
        // example, a layout without m_share_iv ends with i equal to R.id.m_share_iv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CommonTitle4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommonTitle4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false; when z is true the root is added to viewGroup
        // afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.common_title4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
