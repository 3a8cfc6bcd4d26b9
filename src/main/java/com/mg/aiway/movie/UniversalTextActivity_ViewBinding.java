/*
 * Wires the views of a UniversalTextActivity layout into the activity's fields and sends clicks on
 * the title text to its onViewClicked. The constructor looks up each view by id under a root view.
 * If no root is given, it uses the window's decor view. unbind clears those fields and the title's
 * click listener. Because unbind also nulls the stored target, it works once and throws on any
 * later call.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UniversalTextActivity_ViewBinding implements Unbinder {
  private UniversalTextActivity target;

  /**
   * Kept so that unbind can detach the click listener even after the activity's mTitleTv field has
   * been cleared.
   */
  private View titleView;

  @UiThread
  public UniversalTextActivity_ViewBinding(UniversalTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalTextActivity_ViewBinding(final UniversalTextActivity target, View source) {
    this.target = target;

    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // A required lookup throws if the id is missing from the layout, instead of leaving the field
    // null.
    View view = Utils.findRequiredView(source, R.id.m_title_tv, "field 'mTitleTv' and method 'onViewClicked'");
    target.mTitleTv = Utils.castView(view, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    titleView = view;
    // The debouncing listener ignores clicks that follow too closely on one just handled, then
    // passes the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalTextActivity target = this.target;
    // Because target is cleared just below, a second unbind ends here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRv = null;
    target.mRightRv = null;
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mContentLl = null;
    target.mSmartRefreshLayout = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
