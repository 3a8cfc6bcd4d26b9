/*
 * Binds the activity_universal_text layout, whose top view is a ConstraintLayout. That view holds
 * a content LinearLayout, an included title wrapped as a nested CommonTitleBinding, two
 * RecyclerViews and a SmartRefreshLayout. bind checks these five IDs in a fixed order and either
 * builds the binding or throws, naming the first one missing. Both inflate overloads end in bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUniversalTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final LinearLayout contentLl;
    /**
     * title is a nested binding over the include_title view rather than a view itself.
     */
    @NonNull
    public final CommonTitleBinding title;
    /**
     * leftRv and rightRv share a type, so they are told apart only by their IDs, left_rv and
     * right_rv, and by their argument position in the constructor.
     */
    @NonNull
    public final RecyclerView leftRv;
    @NonNull
    public final RecyclerView rightRv;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityUniversalTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull CommonTitleBinding commonTitleBinding, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.root = constraintLayout;
        this.contentLl = linearLayout;
        this.title = commonTitleBinding;
        this.leftRv = recyclerView;
        this.rightRv = recyclerView2;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityUniversalTextBinding bind(@NonNull View view) {
        // i is updated before each lookup so that the throw below names the absent view.
        // content_ll is checked first, so a layout missing both content_ll and left_rv reports
        // content_ll.
        int i = R.id.content_ll;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.content_ll);
        if (linearLayout != null) {
            i = R.id.include_title;
            View findViewById = view.findViewById(R.id.include_title);
            if (findViewById != null) {
                CommonTitleBinding bind = CommonTitleBinding.bind(findViewById);
                i = R.id.left_rv;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.left_rv);
                if (recyclerView != null) {
                    i = R.id.right_rv;
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.right_rv);
                    if (recyclerView2 != null) {
                        i = R.id.smartRefreshLayout;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
                        if (smartRefreshLayout != null) {
                            // The top view is cast to ConstraintLayout; a root of a different
                            // class fails with ClassCastException instead of the missing-view
                            // message.
                            return new ActivityUniversalTextBinding((ConstraintLayout) view, linearLayout, bind, recyclerView, recyclerView2, smartRefreshLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityUniversalTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUniversalTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the layout's own root is returned; attaching happens
        // afterwards, only when z is true, and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_universal_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
