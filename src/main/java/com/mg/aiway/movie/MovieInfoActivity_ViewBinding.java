/*
 * Binds the info screen's list and two text views into the activity's fields, and sends clicks on
 * the back, down and save views to the activity's single onViewClicked handler. The three click
 * views are kept in fields of this binding so unbind can detach their listeners as well as clear
 * the activity's fields. The handler receives the clicked view, so it can tell the three apart by
 * id.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class MovieInfoActivity_ViewBinding implements Unbinder {
  private MovieInfoActivity target;

  /**
   * This view and the two below are held only so unbind can remove their click listeners; the
   * activity has no field for them.
   */
  private View backView;

  private View downView;

  private View saveView;

  @UiThread
  public MovieInfoActivity_ViewBinding(MovieInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieInfoActivity_ViewBinding(final MovieInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSizeTv = null;
    target.mTitleTv = null;

    // Removing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    downView.setOnClickListener(null);
    downView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
