/*
 * Binds the fragment's five views (the main list, three more lists and the refresh layout) from a
 * given root view into its fields, and clears them again on unbind. The constructor must run after
 * the fragment's view has been inflated. Unbind can be called only once per binding.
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

public class MovieFragment_ViewBinding implements Unbinder {
  private MovieFragment target;

  @UiThread
  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the found view is not of the
    // expected class, and the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'mTypeRv'", RecyclerView.class);
    target.mAreaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'mAreaRv'", RecyclerView.class);
    target.mYearsRv = Utils.findRequiredViewAsType(source, R.id.years_rv, "field 'mYearsRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFragment target = this.target;
    // A second unbind ends here, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTypeRv = null;
    target.mAreaRv = null;
    target.mYearsRv = null;
    target.mSmartRefreshLayout = null;
  }
}
