/*
 * Connects MovieActivity3 to its layout: it assigns the indicator and view pager fields by id and
 * sends debounced clicks on the search view to onViewClicked. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.mg.aiway.movie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MovieActivity3_ViewBinding implements Unbinder {
  private MovieActivity3 target;

  private View searchButton;

  @UiThread
  public MovieActivity3_ViewBinding(MovieActivity3 target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity3_ViewBinding(final MovieActivity3 target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // The listener is removed so the search view no longer refers to the activity.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
