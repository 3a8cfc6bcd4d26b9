/*
 * Looks up the views of a MovieActivity layout by id, stores nine of them in the activity's
 * fields, and sends clicks on eight views to the activity's single onViewClicked method through
 * debouncing listeners. The constructor must run once the activity's content view is in place,
 * because every lookup is required and fails, naming the quoted field or method, when an id is
 * missing. The private View fields exist only so that unbind can detach those listeners later.
 * unbind undoes the whole binding and may be called once per instance.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: it is non-null from construction until the first unbind,
   * which sets it to null.
   */
  private MovieActivity target;

  /**
   * Each clicked view is kept here because the listeners capture target, and unbind must reach the
   * same view objects to remove them.
   */
  private View typeTvView;

  private View areaTvView;

  private View yearsTvView;

  private View moreClView;

  private View searchTvView;

  private View backIvView;

  private View titleLlView;

  private View historicalRecordView;

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(final MovieActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // This view is both stored in a field and given a click listener, so the lookup description
    // names both; a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the views apart
    // by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'mAreaTv' and method 'onViewClicked'");
    target.mAreaTv = Utils.castView(view, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.years_tv, "field 'mYearsTv' and method 'onViewClicked'");
    target.mYearsTv = Utils.castView(view, R.id.years_tv, "field 'mYearsTv'", TextView.class);
    yearsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get fields and no listeners, so unbind needs no extra reference for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_cl, "field 'mMoreCl' and method 'onViewClicked'");
    target.mMoreCl = Utils.castView(view, R.id.more_cl, "field 'mMoreCl'", ConstraintLayout.class);
    moreClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTypeRV = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'mTypeRV'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMoreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'mMoreLl'", LinearLayout.class);
    // search_tv, m_back_iv, title_ll and historical_record get listeners but no activity field, so
    // the private View field is their only reference.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historical_record, "method 'onViewClicked'");
    historicalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was already cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to a layout it no
    // longer uses.
    target.mSearchEt = null;
    target.mTypeTv = null;
    target.mAreaTv = null;
    target.mYearsTv = null;
    target.mRecyclerView = null;
    target.mMoreCl = null;
    target.mTypeRV = null;
    target.mSmartRefreshLayout = null;
    target.mMoreLl = null;

    // Removing each listener breaks the link from the view back to the activity captured in the
    // anonymous listener; without this, a view that lives on would keep the activity reachable.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    yearsTvView.setOnClickListener(null);
    yearsTvView = null;
    moreClView.setOnClickListener(null);
    moreClView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleLlView.setOnClickListener(null);
    titleLlView = null;
    historicalRecordView.setOnClickListener(null);
    historicalRecordView = null;
  }
}
