/*
 * Holds typed references to the adapter_permission layout: a LinearLayout root and two required
 * TextViews. inflate builds the tree and calls bind. bind looks up m_permission_tv, then m_tip_tv,
 * and throws with the name of the first one absent, so a returned instance has both fields
 * non-null.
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

public final class PermissionItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView permissionTv;

    @NonNull
    public final TextView tipTv;

    private PermissionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionTv,
                                  @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.permissionTv = permissionTv;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false lets the root's layout params be resolved
        // against it without adding it; passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.m_permission_tv;
            TextView permissionTv = rootView.findViewById(id);
            if (permissionTv == null) {
                break missingId;
            }

            // Reached only when m_permission_tv was found, so a message naming m_tip_tv means the
            // first lookup succeeded.
            id = R.id.m_tip_tv;
            TextView tipTv = rootView.findViewById(id);
            if (tipTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new PermissionItemBinding((LinearLayout) rootView, permissionTv, tipTv);
        }
        // id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
