/*
 * Binds the activity_speed layout, a RelativeLayout root, to a TextView with id ok and a ScaleView
 * with id speed. inflate reads the layout and passes its root to bind. bind finds both views
 * before building the binding through the private constructor. A missing view makes bind throw a
 * NullPointerException that names the id, so callers never receive a partly filled binding.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.ScaleView;

/**
 * ViewBinding 布局 activity_speed
 * 加速
 */
public final class SpeedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView okText;

    @NonNull
    public final ScaleView speedView;

    private SpeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView okText,
            @NonNull ScaleView speedView) {
        this.rootLayout = rootView;
        this.okText = okText;
        this.speedView = speedView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the layout root that bind expects.
        // Attaching happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The ok lookup runs first. If it is null, id still holds R.id.ok when the error message
        // is built and speed is never searched.
        missingId: {
            id = R.id.ok;
            TextView okText = (TextView) rootView.findViewById(id);
            if (okText == null) {
                break missingId;
            }

            id = R.id.speed;
            ScaleView speedView = (ScaleView) rootView.findViewById(id);
            if (speedView == null) {
                break missingId;
            }

            // The cast fixes the layout root as a RelativeLayout, the same type getRoot returns.
            return new SpeedBinding((RelativeLayout) rootView, okText, speedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
