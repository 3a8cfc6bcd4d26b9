/*
 * Binds CreaterFragment's view fields by id and connects taps on the search_sort_gv grid to the
 * fragment's OnItemClick, passing only the tapped position. The grid view is kept in
 * searchSortView so unbind can detach that listener after clearing the fields. A second unbind
 * throws because target is nulled on the first.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreaterFragment_ViewBinding implements Unbinder {
  private CreaterFragment target;

  /**
   * Held only so unbind can remove the item click listener attached in the constructor.
   */
  private View searchSortView;

  @UiThread
  public CreaterFragment_ViewBinding(final CreaterFragment fragment, View source) {
    this.target = fragment;

    fragment.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    fragment.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'homeTabLayout'", MagicIndicator.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    fragment.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.search_sort_gv, "field 'mSearchSortGv' and method 'OnItemClick'");
    fragment.mSearchSortGv = Utils.castView(view, R.id.search_sort_gv, "field 'mSearchSortGv'", GridView.class);
    searchSortView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is forwarded; the parent, row view and row id are dropped.
        fragment.OnItemClick(p2);
      }
    });
    fragment.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootLl = null;
    target.homeTabLayout = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.mSearchSortGv = null;
    target.mContentLl = null;

    ((AdapterView<?>) searchSortView).setOnItemClickListener(null);
    searchSortView = null;
  }
}
