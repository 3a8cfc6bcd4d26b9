/*
 * Binds YearEndTopicActivity's root layout, list, tab strip and pager fields from a view tree, and
 * routes clicks on eight views (back, six list entries and a more view) to the activity's single
 * onViewClicked(View), which must tell them apart by id. None of the eight clickable views is
 * stored in the activity; each is kept here only so unbind can remove its listener. unbind clears
 * fields and listeners and may run only once.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiway.R;

public class YearEndTopicActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value marks the binding as released.
     */
    private YearEndTopicActivity activity;
    private View backIvView;
    /**
     * One field per list entry, ids m_list_1 to m_list_6, each bound only for clicks.
     */
    private View list1View;
    private View list2View;
    private View list3View;
    private View list4View;
    private View list5View;
    private View list6View;
    private View moreTvView;

    @UiThread
    public YearEndTopicActivity_ViewBinding(YearEndTopicActivity activity) {
        // Searching the decor view needs the layout inflated first; otherwise the first lookup,
        // m_root_ll, throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        YearEndTopicActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling these lets the pager, tab layout and list be collected even while the activity
        // object is still referenced.
        activity.mRootLl = null;
        activity.mRecyclerView = null;
        activity.mSlideTab = null;
        activity.mViewPager = null;

        // Each listener holds the final activity captured by the constructor, so every one must be
        // detached here.
        backIvView.setOnClickListener(null);
        backIvView = null;
        list1View.setOnClickListener(null);
        list1View = null;
        list2View.setOnClickListener(null);
        list2View = null;
        list3View.setOnClickListener(null);
        list3View = null;
        list4View.setOnClickListener(null);
        list4View = null;
        list5View.setOnClickListener(null);
        list5View = null;
        list6View.setOnClickListener(null);
        list6View = null;
        moreTvView.setOnClickListener(null);
        moreTvView = null;
    }

    @UiThread
    public YearEndTopicActivity_ViewBinding(final YearEndTopicActivity activity, View source) {
        this.activity = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The layout view with this id must be a SlidingTabLayout from the flyco tab library, or
        // the cast check throws.
        activity.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", SlidingTabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view;
        // One local serves every clickable view because each value is copied into its own field
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = view;
        // DebouncingOnClickListener keeps one shared enabled flag, so a click on any of these
        // views blocks the others until its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The six list entries share one handler; onViewClicked learns which was tapped only from
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.m_list_1, "method 'onViewClicked'");
        list1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_list_2, "method 'onViewClicked'");
        list2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_list_3, "method 'onViewClicked'");
        list3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_list_4, "method 'onViewClicked'");
        list4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_list_5, "method 'onViewClicked'");
        list5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_list_6, "method 'onViewClicked'");
        list6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Bound last, so this view is wired only if every earlier lookup succeeded.
        view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
        moreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }
}
