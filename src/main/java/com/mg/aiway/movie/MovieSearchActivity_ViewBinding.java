/*
 * Binds the search screen's root layout, search input, search button, a text view, three
 * RecyclerViews, refresh layout and empty-state layout into the activity's fields, and sends
 * clicks on the search button to onViewClicked. The search button is the only view that is both a
 * field and a click target, so it is found once, cast to GradientView, and also kept here for
 * unbind. Unbind clears every field and that listener, and a second call throws.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieSearchActivity_ViewBinding implements Unbinder {
  private MovieSearchActivity target;

  private View searchView;

  @UiThread
  public MovieSearchActivity_ViewBinding(MovieSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieSearchActivity_ViewBinding(final MovieSearchActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ConstraintLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // One lookup serves both the field and the click handler; the description names both uses, so
    // an error for a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    // castView throws, naming the id and field, if the view found at search_tv is not a
    // GradientView.
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", GradientView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'mLoveTv'", TextView.class);
    target.mLoveRv = Utils.findRequiredViewAsType(source, R.id.love_rv, "field 'mLoveRv'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyCl = Utils.findRequiredViewAsType(source, R.id.empty_cl, "field 'mEmptyCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.mLoveTv = null;
    target.mLoveRv = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyCl = null;

    // searchView is the same view as mSearchTv, and setting that field to null above does not
    // remove its listener, so the listener is cleared here.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
