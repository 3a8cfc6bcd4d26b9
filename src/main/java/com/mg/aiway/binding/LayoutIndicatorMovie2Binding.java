/*
 * Binds the layout_indicator_movie2 layout, whose LinearLayout root holds a single TextView.
 * inflate creates the view tree and passes it to bind. bind finds that text by id and throws with
 * the id's resource name if it is absent. The binding then keeps the root and the text as final
 * fields.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mg.aiway.R;

public final class LayoutIndicatorMovie2Binding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView homeIndicatorText;

    private LayoutIndicatorMovie2Binding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView homeIndicatorText
    ) {
        this.rootView = rootView;

        this.homeIndicatorText = homeIndicatorText;

    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutIndicatorMovie2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutIndicatorMovie2Binding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // parent only supplies layout params while inflating. Attaching is done by hand
        // afterwards, so a true attachToParent needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.layout_indicator_movie2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutIndicatorMovie2Binding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the looked-up view id, so a missing view is named in the exception.
        int id;
        missingId:
        {
            id = R.id.home_indicator_text;
            // findViewById searches rootView and all its descendants, so the TextView may sit at
            // any depth in the layout.
            android.widget.TextView homeIndicatorText = rootView.findViewById(id);
            if (homeIndicatorText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes the lookup but fails at this cast with
            // ClassCastException.
            return new LayoutIndicatorMovie2Binding((LinearLayout) rootView, homeIndicatorText);
        }
        // getResourceName turns the stored id into package:type/name text for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
