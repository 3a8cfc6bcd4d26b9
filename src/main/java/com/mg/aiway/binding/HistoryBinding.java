/*
 * Holds typed references to the activity_history layout: a LinearLayout root, a ListView, and the
 * included title bar wrapped in its own CommonTitleBinding2. bind finds and binds the included
 * view first, then finds the list. It throws with the failing id's name if either is absent.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class HistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView historyLv;

    /**
     * Built by CommonTitleBinding2.bind from the include_title view, so that method's own checks
     * and exceptions also apply here.
     */
    @NonNull
    public final CommonTitleBinding2 titleBar;

    private HistoryBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding2 titleBar,
                           @NonNull ListView historyLv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.historyLv = historyLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.include_title;
            View titleBarView = rootView.findViewById(id);
            // If include_title is absent, the block ends without a break and id still holds
            // include_title, which the message then names.
            if (titleBarView != null) {
                CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(titleBarView);

                id = R.id.m_history_lv;
                ListView historyLv = rootView.findViewById(id);
                if (historyLv == null) {
                    break missingId;
                }

                // Throws ClassCastException if the layout's top element is not a LinearLayout.
                return new HistoryBinding((LinearLayout) rootView, titleBar, historyLv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
