/*
 * Holds typed references to the views of the common_title layout, either inflated on its own or
 * wrapped around an included title view by ChangeTextBinding and HistoryBinding. inflate creates
 * the tree and calls bind. bind looks up seven child views by id in a fixed order and takes the
 * root itself as the container. It throws naming the first id it cannot find, so a returned
 * instance never has a null field.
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

public final class CommonTitleBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * The same object as rootView: bind sets it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as a plain View, so a view of any class with id partline satisfies the lookup.
     */
    @NonNull
    public final View partline;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * The parameter order differs from the field order: containerLayout comes fifth, after
     * rightTv, and callers must match that.
     */
    private CommonTitleBinding2(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
                                @NonNull ImageView rightIv, @NonNull TextView rightTv,
                                @NonNull LinearLayout containerLayout, @NonNull ImageView shareIv,
                                @NonNull TextView titleTv, @NonNull View partline,
                                @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.rightIv = rightIv;
        this.rightTv = rightTv;
        this.containerLayout = containerLayout;
        this.shareIv = shareIv;
        this.titleTv = titleTv;
        this.partline = partline;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately, so the returned
        // root is always the inflated layout.
        View root = inflater.inflate(R.layout.common_title, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.m_back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.m_right_iv;
            ImageView rightIv = rootView.findViewById(id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            // Needs no null check, because rootView is non-null. The cast throws
            // ClassCastException before m_share_iv and the later ids are looked up, so a wrong
            // root type is reported ahead of any missing view after this point.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.m_share_iv;
            ImageView shareIv = rootView.findViewById(id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.partline;
            View partline = rootView.findViewById(id);
            if (partline == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Casts rootView again for the rootView field, so rootView and containerLayout refer
            // to one object.
            return new CommonTitleBinding2((LinearLayout) rootView, backIv, rightIv, rightTv,
                    containerLayout, shareIv, titleTv, partline, titleLayout);
        }
        // id still holds the lookup that failed. If m_right_iv is missing, the message names
        // m_right_iv even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
