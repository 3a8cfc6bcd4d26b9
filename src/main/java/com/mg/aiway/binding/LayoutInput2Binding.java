/*
 * Binds the layout_input2 layout: a LinearLayout root holding an EditText, two TextViews, an
 * ImageView and one plain View, each required. bind looks them up one after another and builds the
 * binding only when all five are present; otherwise it throws, naming the first absent ID. Both
 * inflate overloads produce the view tree and hand it to bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class LayoutInput2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final ImageView starIv;

    /**
     * Typed as plain View, so this field offers only View methods to callers without a cast.
     */
    @NonNull
    public final View mView;

    private LayoutInput2Binding(
            @NonNull LinearLayout linearLayout,
            @NonNull EditText editText,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ImageView imageView,
            @NonNull View view) {
        this.rootView = linearLayout;
        this.inputEt = editText;
        this.nameTv = textView;
        this.sizeTv = textView2;
        this.starIv = imageView;
        this.mView = view;
    }

    @NonNull
    public static LayoutInput2Binding bind(@NonNull View view) {
        // The lookup order is m_input_et, m_name_tv, m_size_tv, m_star_iv, m_view, and i holds the
        // current ID. If, for example, m_size_tv is absent, the message reports m_size_tv, and
        // m_star_iv and m_view are not searched.
        int i = R.id.m_input_et;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.m_name_tv;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.m_size_tv;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = R.id.m_star_iv;
                    ImageView imageView = (ImageView) view.findViewById(i);
                    if (imageView != null) {
                        i = R.id.m_view;
                        View innerView = view.findViewById(i);
                        if (innerView != null) {
                            return new LayoutInput2Binding((LinearLayout) view, editText, textView, textView2, imageView, innerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInput2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the result is the layout root that bind expects. When z is true
        // the view is attached by hand, which needs a non-null viewGroup.
        View inflate = inflater.inflate(R.layout.layout_input2, viewGroup, false);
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
