/*
 * Wires YearEndSortFragment to its layout. The list view is stored in mSortGv and given an item
 * listener that calls OnItemClick, and the "more" view routes clicks to onViewClicked. unbind
 * clears the field and both listeners, and throws if called twice.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class YearEndSortFragment_ViewBinding implements Unbinder {
  private YearEndSortFragment target;

  private View listView;

  private View moreView;

  @UiThread
  public YearEndSortFragment_ViewBinding(final YearEndSortFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_sort_gv, "field 'mSortGv' and method 'OnItemClick'");
    // castView checks that the view found for m_sort_gv is a ListView before storing it in the
    // field.
    target.mSortGv = Utils.castView(view, R.id.m_sort_gv, "field 'mSortGv'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and the row id are dropped.
        target.OnItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
    moreView = view;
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
    YearEndSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortGv = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // Clearing both saved views after removing their listeners leaves the binding holding no views
    // once unbound.
    listView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
