/*
 * Wraps the root of the activity_audio_base layout, a LinearLayout, in a ViewBinding. No child
 * views are looked up, so binding only checks the root for null and casts it; the inflate
 * overloads build the view tree and hand it to bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

import java.util.Objects;

public final class ActivityAudioBaseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityAudioBaseBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ActivityAudioBaseBinding bind(@NonNull View view) {
        // A null view fails here with the message rootView; a root that is not a LinearLayout
        // instead fails the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ActivityAudioBaseBinding((LinearLayout) view);
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.activity_audio_base, viewGroup, false);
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
