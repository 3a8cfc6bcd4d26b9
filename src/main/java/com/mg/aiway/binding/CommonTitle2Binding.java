/*
 * Wraps the common_title2 layout. inflate builds the view tree, and bind looks up the back, right
 * and share icons, the right-hand and title texts, the partline view and a RelativeLayout. bind
 * throws on the first of these it cannot find. The LinearLayout root is also exposed as titleBar,
 * so the binding holds the same object under two names. All views are public final fields set once
 * in the constructor.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mg.aiway.R;

public final class CommonTitle2Binding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView backIv;

    @androidx.annotation.NonNull
    public final android.widget.ImageView rightIv;

    @androidx.annotation.NonNull
    public final android.widget.TextView rightTv;

    /**
     * Same object as rootView. bind fills it from the root itself, not from a lookup, so it can
     * never be missing.
     */
    @androidx.annotation.NonNull
    public final LinearLayout titleBar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView shareIv;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleTv;

    /**
     * Kept as a plain View, so a view of any type carrying the partline id satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final android.view.View partline;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    private CommonTitle2Binding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView backIv,
            @androidx.annotation.NonNull android.widget.ImageView rightIv,
            @androidx.annotation.NonNull android.widget.TextView rightTv,
            @androidx.annotation.NonNull LinearLayout titleBar,
            @androidx.annotation.NonNull android.widget.ImageView shareIv,
            @androidx.annotation.NonNull android.widget.TextView titleTv,
            @androidx.annotation.NonNull android.view.View partline, @androidx.annotation.NonNull RelativeLayout titleLayout
    ) {
        this.rootView = rootView;

        this.backIv = backIv;

        this.rightIv = rightIv;

        this.rightTv = rightTv;

        this.titleBar = titleBar;

        this.shareIv = shareIv;

        this.titleTv = titleTv;

        this.partline = partline;

        this.titleLayout = titleLayout;

    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CommonTitle2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CommonTitle2Binding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflation never attaches the view itself. It is added to parent afterwards only when
        // attachToParent is true, so parent must be non-null in that case.
        android.view.View root = inflater.inflate(R.layout.common_title2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CommonTitle2Binding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is named in the exception.
        int id;
        // Each step sets id before its lookup, and the first null breaks out of the block. The
        // exception below therefore names the first missing view in this order.
        missingId:
        {
            id = R.id.m_back_iv;
            android.widget.ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.m_right_iv;
            android.widget.ImageView rightIv = rootView.findViewById(id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            android.widget.TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            // titleBar needs no lookup because it is the root cast to LinearLayout. id is left
            // unchanged since nothing can go missing here.
            LinearLayout titleBar = (LinearLayout) rootView;

            // Lookup resumes after the root step, so a missing share icon is still reported as
            // m_share_iv.
            id = R.id.m_share_iv;
            android.widget.ImageView shareIv = rootView.findViewById(id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            android.widget.TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.partline;
            android.view.View partline = rootView.findViewById(id);
            if (partline == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // rootView is cast again here. A non-LinearLayout root has already failed with
            // ClassCastException at the earlier titleBar cast, so this cast cannot fail.
            return new CommonTitle2Binding((LinearLayout) rootView, backIv, rightIv, rightTv, titleBar, shareIv, titleTv, partline, titleLayout);
        }
        // getResourceName converts the stored id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
