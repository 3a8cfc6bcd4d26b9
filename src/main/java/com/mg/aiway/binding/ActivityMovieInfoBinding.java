/*
 * Binds the activity_movie_info layout by finding five child views plus an included title section
 * under a LinearLayout root and keeping them in public final fields. Both inflate overloads create
 * the tree and route it through bind. bind either returns a binding in which every looked-up view
 * is present or throws. The included section is wrapped in its own CommonTitle4Binding, built from
 * the view found for it.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityMovieInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView downTv;

    @NonNull
    public final CommonTitle4Binding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final TextView titleTv;

    private ActivityMovieInfoBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull CommonTitle4Binding commonTitle4Binding,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.downTv = textView;
        this.includeTitle = commonTitle4Binding;
        this.recyclerView = recyclerView;
        this.saveTv = textView2;
        this.sizeTv = textView3;
        this.titleTv = textView4;
    }

    @NonNull
    public static ActivityMovieInfoBinding bind(@NonNull View view) {
        // i always holds the ID currently being searched, so a failed lookup is reported by the
        // exception below under that ID. For example, if down_tv is found but include_title is
        // not, the message ends with the resource name of include_title, and the later IDs are
        // never searched.
        int i = R.id.down_tv;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.include_title;
            View titleView = view.findViewById(i);
            if (titleView != null) {
                CommonTitle4Binding bind = CommonTitle4Binding.bind(titleView);
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.save_tv;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.size_tv;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.title_tv;
                            TextView textView4 = (TextView) view.findViewById(i);
                            if (textView4 != null) {
                                // Only reached when all six lookups succeed; the cast requires the
                                // layout root to be a LinearLayout.
                                return new ActivityMovieInfoBinding((LinearLayout) view, textView, bind, recyclerView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout
        // parameters while returning the new root itself rather than the parent, which is what
        // bind expects. Attaching then happens by hand, and when z is true viewGroup must be
        // non-null.
        View inflate = inflater.inflate(R.layout.activity_movie_info, viewGroup, false);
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
