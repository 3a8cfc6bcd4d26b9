/*
 * Holds typed references to the activity_statement layout: a LinearLayout root and five required
 * TextViews. inflate builds the tree and calls bind. bind looks each view up in a fixed order and
 * throws naming the first id not found. The private constructor is reached only once all five
 * views are found.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class StatementBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the id m_cancle_tv; the field name and the id are spelled differently, so searching
     * for one will not find the other.
     */
    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final TextView xieyiTv;

    private StatementBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
                             @NonNull TextView contentTv, @NonNull TextView nameTv,
                             @NonNull TextView sureTv, @NonNull TextView xieyiTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.contentTv = contentTv;
        this.nameTv = nameTv;
        this.sureTv = sureTv;
        this.xieyiTv = xieyiTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run m_cancle_tv, m_content_tv, m_name_tv, m_sure_tv, m_xieyi_tv: if m_name_tv
            // and m_xieyi_tv are both missing, only m_name_tv is reported.
            id = R.id.m_cancle_tv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.m_content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.m_name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView sureTv = rootView.findViewById(id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.m_xieyi_tv;
            TextView xieyiTv = rootView.findViewById(id);
            if (xieyiTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new StatementBinding((LinearLayout) rootView, cancelTv, contentTv, nameTv,
                    sureTv, xieyiTv);
        }
        // id holds the failing lookup, and getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
