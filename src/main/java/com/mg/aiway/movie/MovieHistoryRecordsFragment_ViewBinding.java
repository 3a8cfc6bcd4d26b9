/*
 * Finds the fragment's record list and refresh layout in the given root view, assigns them to its
 * fields, and sets them to null on unbind. MovieHistoryRecordsFragment builds it through
 * ButterKnife.bind in onCreateView, before initViews uses those fields.
 */
package com.mg.aiway.movie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieHistoryRecordsFragment_ViewBinding implements Unbinder {
  private MovieHistoryRecordsFragment target;

  @UiThread
  public MovieHistoryRecordsFragment_ViewBinding(MovieHistoryRecordsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHistoryRecordsFragment target = this.target;
    // After the first unbind, target is null, so a repeated unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
