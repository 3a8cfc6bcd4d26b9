/*
 * Binds the activity_consume layout. inflate reads it without attaching and passes the root to
 * bind. bind finds the included title, the RecyclerView and the emptyLayout container by id, then
 * builds the object through the private constructor. A returned ConsumeBinding therefore holds
 * three non-null view references plus the root. Any absent id ends binding with a
 * NullPointerException that names it.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

/**
 * ViewBinding 布局 activity_consume
 * Consume
 */
public final class ConsumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final CommonTitleBinding2 includeTitle;

    @NonNull
    public final RecyclerView consumeList;

    @NonNull
    public final LinearLayout emptyLayout;

    private ConsumeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonTitleBinding2 includeTitle, @NonNull RecyclerView consumeList,
            @NonNull LinearLayout emptyLayout) {
        this.rootLayout = rootView;
        this.includeTitle = includeTitle;
        this.consumeList = consumeList;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConsumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false is what makes this return the inflated root instead of the parent. When
        // attachToParent is true the root is added afterwards, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_consume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsumeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include is bound before the remaining lookups, so any failure it raises comes
            // before m_consume_rv is ever checked.
            CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

            id = R.id.m_consume_rv;
            RecyclerView consumeList = (RecyclerView) rootView.findViewById(id);
            if (consumeList == null) {
                break missingId;
            }

            id = R.id.m_empty_ll;
            LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat to match getRoot's return type; a different
            // root type would throw ClassCastException here.
            return new ConsumeBinding((LinearLayoutCompat) rootView, binding_includeTitle,
                    consumeList, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
