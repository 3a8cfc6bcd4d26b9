/*
 * Connects WorkFragment to its inflated layout. The constructor looks up the two grids and the
 * search field by id, stores the grids in the fragment's fields and routes search clicks to
 * onViewClicked. unbind undoes each of these and may run only once.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View searchView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    target.mHotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'mHotRv'", RecyclerView.class);
    target.mInCommonUseRv = Utils.findRequiredViewAsType(source, R.id.in_common_use_rv, "field 'mInCommonUseRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_et, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener afterwards.
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotRv = null;
    target.mInCommonUseRv = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
