/*
 * Binds a YearEndSortAdapter.ViewHolder to its row by looking up the container layout and the
 * title and content TextViews as required views, so a layout missing any of these ids fails at
 * bind time. unbind clears the three fields once; calling it again throws because target is
 * already null.
 */
package com.mg.aiway.aiui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class YearEndSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YearEndSortAdapter.ViewHolder target;

  @UiThread
  public YearEndSortAdapter$ViewHolder_ViewBinding(YearEndSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSortLl = Utils.findRequiredViewAsType(source, R.id.m_sort_ll, "field 'mSortLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearEndSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortLl = null;
    target.mTitleTv = null;
    target.mContentTv = null;
  }
}
