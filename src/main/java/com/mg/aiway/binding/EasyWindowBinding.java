/*
 * Holds typed references to the views of the layout_easy_window layout: its LinearLayout root and
 * a single required ImageView. inflate creates the tree and calls bind, which throws with the
 * resource name if refresh_iv is absent.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class EasyWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView refreshIv;

    private EasyWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshIv) {
        this.rootView = rootView;
        this.refreshIv = refreshIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EasyWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EasyWindowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation, so the binding's root is always the inflated layout.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_easy_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EasyWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.refresh_iv;
            ImageView refreshIv = rootView.findViewById(id);
            if (refreshIv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a LinearLayout.
            return new EasyWindowBinding((LinearLayout) rootView, refreshIv);
        }
        // Reached only through the break above, so id is always refresh_iv here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
