/*
 * ButterKnife binding for ShowVipXieyiDialog, created by ButterKnife.bind in its onCreate. It
 * finds the cancel icon, agreement text and confirm button in the dialog's decor view and sends
 * each click to onViewClicked, which tells them apart by view id. No fields of the dialog are set;
 * only listeners are attached. unbind detaches the three listeners and may run only once.
 */
package com.mg.aiway.aiui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class ShowVipXieyiDialog_ViewBinding implements Unbinder {
  private ShowVipXieyiDialog target;

  private View viewCancel;

  private View viewAgreement;

  private View viewSure;

  @UiThread
  public ShowVipXieyiDialog_ViewBinding(ShowVipXieyiDialog target) {
    // Uses the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVipXieyiDialog_ViewBinding(final ShowVipXieyiDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from dialog_vip_xieyi.
    view = Utils.findRequiredView(source, R.id.m_cancle_iv, "method 'onViewClicked'");
    viewCancel = view;
    // Debouncing drops a second click arriving before the first is handled, so a double tap on
    // confirm calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_xieyi_tv, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onViewClicked'");
    viewSure = view;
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
    // A null target marks an earlier unbind, so calling this twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
