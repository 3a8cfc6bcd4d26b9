/*
 * Looks up the activity's page indicator and view pager, stores them in its fields, and sets them
 * back to null on unbind. The one-argument constructor searches the whole window, so it must be
 * called after the activity has set its content view.
 */
package com.mg.aiway.movie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MovieHistoryRecordsActivity_ViewBinding implements Unbinder {
  private MovieHistoryRecordsActivity target;

  @UiThread
  public MovieHistoryRecordsActivity_ViewBinding(MovieHistoryRecordsActivity target) {
    // The decor view is the window's top-level view, so any view in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieHistoryRecordsActivity_ViewBinding(MovieHistoryRecordsActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHistoryRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
