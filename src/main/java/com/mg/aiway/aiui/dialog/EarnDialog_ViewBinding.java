/*
 * Connects EarnDialog to its views. It finds the tip and confirm TextViews and routes clicks on
 * the confirm text and the close icon to onViewClicked through debouncing listeners. It keeps its
 * own references to the two clickable views so that unbind can detach their listeners after
 * clearing the dialog's fields.
 */
package com.mg.aiway.aiui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class EarnDialog_ViewBinding implements Unbinder {
  private EarnDialog target;

  private View sureView;

  private View closeView;

  @UiThread
  public EarnDialog_ViewBinding(EarnDialog dialog) {
    // The decor view holds the dialog's views only after setContentView, which is why EarnDialog
    // binds after setting its content.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public EarnDialog_ViewBinding(final EarnDialog target, View source) {
    this.target = target;

    View view;
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeView = view;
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
    EarnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipTv = null;
    target.mSureTv = null;

    // The listeners are cleared so that the views no longer reference the dialog through these
    // anonymous classes.
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
