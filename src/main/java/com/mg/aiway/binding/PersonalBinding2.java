/*
 * Binds activity_personal2: a LinearLayout root holding a name TextView, a ListView and an
 * included title section that is wrapped in its own CommonTitleBinding2. bind resolves the include
 * first, then the two direct views, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class PersonalBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nested binding for the included title; callers reach the title's views through this object,
     * not through fields of this class.
     */
    @NonNull
    public final CommonTitleBinding2 titleInclude;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ListView personalListView;

    private PersonalBinding2(@NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBinding2 titleInclude, @NonNull TextView nameText,
            @NonNull ListView personalListView) {
        this.rootLayout = rootLayout;
        this.titleInclude = titleInclude;
        this.nameText = nameText;
        this.personalListView = personalListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PersonalBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not the parent, is bound; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be named in the exception
        int id;
        missingId: {
            id = R.id.include_title;
            // Found as a plain View because it is only passed on to CommonTitleBinding2.bind,
            // which works from that view.
            View titleInclude = rootView.findViewById(id);
            if (titleInclude == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so anything it raises surfaces before
            // m_name_tv and m_personal_lv are checked.
            CommonTitleBinding2 binding_titleInclude = CommonTitleBinding2.bind(titleInclude);

            id = R.id.m_name_tv;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.m_personal_lv;
            ListView personalListView = (ListView) rootView.findViewById(id);
            if (personalListView == null) {
                break missingId;
            }

            // Root is cast to LinearLayout, so the layout's top element must be one or a
            // ClassCastException results.
            return new PersonalBinding2((LinearLayout) rootView, binding_titleInclude, nameText,
                    personalListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
