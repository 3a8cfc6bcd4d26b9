/*
 * Binds the activity_permission layout, whose LinearLayout root holds a ListView with ID
 * m_permission_lv. The inflate overloads feed the inflated root to bind, which returns the binding
 * or throws.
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

public final class ActivityPermissionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same LinearLayout object as rootView, since bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ListView permissionLv;

    private ActivityPermissionBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ListView listView) {
        this.rootView = linearLayout;
        this.layout = linearLayout2;
        this.permissionLv = listView;
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        // This is the only required child; if it is absent, the exception below names
        // m_permission_lv by its resource name.
        ListView listView = (ListView) view.findViewById(R.id.m_permission_lv);
        if (listView != null) {
            return new ActivityPermissionBinding(linearLayout, linearLayout, listView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.m_permission_lv)));
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the layout root that bind casts;
        // addView attaches it afterwards when z is true.
        View inflate = inflater.inflate(R.layout.activity_permission, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
