/*
 * Binds five RecyclerViews of the setup screen into the activity. Clicks on the back, cancel and
 * OK views all go to the one handler target.onViewClicked, which receives the tapped view. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind then clears
 * everything and cannot be called twice.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class AdvancedSetupActivity_ViewBinding implements Unbinder {
  private AdvancedSetupActivity target;

  private View backView;

  private View cancelView;

  private View okView;

  @UiThread
  public AdvancedSetupActivity_ViewBinding(AdvancedSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetupActivity_ViewBinding(final AdvancedSetupActivity target, View source) {
    this.target = target;

    // These fields are cleared in the same order in unbind, so a new binding needs a line in both
    // places.
    target.mArticleTypeRv = Utils.findRequiredViewAsType(source, R.id.article_type_rv, "field 'mArticleTypeRv'", RecyclerView.class);
    target.mArticleTypeRv2 = Utils.findRequiredViewAsType(source, R.id.article_type_rv2, "field 'mArticleTypeRv2'", RecyclerView.class);
    target.mReaderRv = Utils.findRequiredViewAsType(source, R.id.reader_rv, "field 'mReaderRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mModificationRangeRv = Utils.findRequiredViewAsType(source, R.id.modification_range_rv, "field 'mModificationRangeRv'", RecyclerView.class);
    // One local is reused for every clickable lookup, so each view must be stored in its field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    // The listener captures the constructor parameter, which is why target is declared final.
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
    AdvancedSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleTypeRv = null;
    target.mArticleTypeRv2 = null;
    target.mReaderRv = null;
    target.mStyleRv = null;
    target.mModificationRangeRv = null;

    // Setting each listener to null releases the anonymous class's reference to the activity
    // before the view field is dropped.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
