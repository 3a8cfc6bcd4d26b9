/*
 * Connects MovieActivity2 to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and wires the search, back and history views to onViewClicked,
 * which tells them apart by view id. unbind reverses this by clearing the fields and the click
 * listeners, and it can run only once per binding.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieActivity2_ViewBinding implements Unbinder {
    private MovieActivity2 activity;

    /**
     * Kept so that unbind can detach their listeners.
     */
    private View searchButton;
    private View backButton;
    private View historyButton;

    @UiThread
    public MovieActivity2_ViewBinding(MovieActivity2 activity) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MovieActivity2_ViewBinding(MovieActivity2 target, View source) {
        this.activity = target;

        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mSearchEt = Utils.findRequiredViewAsType(source,
                R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTypeRv = Utils.findRequiredViewAsType(source,
                R.id.type_rv, "field 'mTypeRv'", RecyclerView.class);
        target.mAreaRv = Utils.findRequiredViewAsType(source,
                R.id.area_rv, "field 'mAreaRv'", RecyclerView.class);
        target.mYearsRv = Utils.findRequiredViewAsType(source,
                R.id.years_rv, "field 'mYearsRv'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        searchButton = Utils.findRequiredView(source,
                R.id.search_tv, "method 'onViewClicked'");
        // The debouncing listener filters out rapid repeated clicks before onViewClicked runs.
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        backButton = Utils.findRequiredView(source,
                R.id.m_back_iv, "method 'onViewClicked'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        historyButton = Utils.findRequiredView(source,
                R.id.historical_record, "method 'onViewClicked'");
        historyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieActivity2 target = this.activity;
        // A second call throws, since the first call set the stored activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.mSearchEt = null;
        target.mRecyclerView = null;
        target.mTypeRv = null;
        target.mAreaRv = null;
        target.mYearsRv = null;
        target.mSmartRefreshLayout = null;

        // Removing the listeners drops their references to the activity, along with the cleared
        // field references.
        searchButton.setOnClickListener(null);
        searchButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        historyButton.setOnClickListener(null);
        historyButton = null;
    }
}
