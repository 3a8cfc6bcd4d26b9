/*
 * Connects HomeFragment to its inflated layout. The constructor finds each required view by id,
 * assigns the three view fields on the fragment, and installs listeners that forward grid item
 * taps to OnItemClick2 and clicks on six views to onViewClicked. Every view that gets a listener
 * is also kept in a field so unbind can detach it. After that, unbind clears the fragment's fields
 * and listeners exactly once; a second call throws IllegalStateException.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on that view.
   */
  private View gridWriteView;

  private View bannerView;

  private View textGenerationView;

  private View rewriteView;

  private View expandWriteView;

  private View copyExtractionView;

  private View pcView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description is used in that error message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_write_gv2, "field 'mWriteGv2' and method 'OnItemClick2'");
    target.mWriteGv2 = Utils.castView(view, R.id.m_write_gv2, "field 'mWriteGv2'", GridViewForScrollView.class);
    gridWriteView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnItemClick2(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    bannerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset posted
    // after the previous one, so a rapid double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up only to attach listeners; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.text_generation_tv, "method 'onViewClicked'");
    textGenerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewrite_ll, "method 'onViewClicked'");
    rewriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_write_ll, "method 'onViewClicked'");
    expandWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_extraction_ll, "method 'onViewClicked'");
    copyExtractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_ll, "method 'onViewClicked'");
    pcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before anything else, so a repeated call fails at the check instead of running
   * twice. It then clears the fragment's view fields and removes every listener set in the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mWriteGv2 = null;
    target.banner = null;

    ((AdapterView<?>) gridWriteView).setOnItemClickListener(null);
    gridWriteView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    textGenerationView.setOnClickListener(null);
    textGenerationView = null;
    rewriteView.setOnClickListener(null);
    rewriteView = null;
    expandWriteView.setOnClickListener(null);
    expandWriteView = null;
    copyExtractionView.setOnClickListener(null);
    copyExtractionView = null;
    pcView.setOnClickListener(null);
    pcView = null;
  }
}
