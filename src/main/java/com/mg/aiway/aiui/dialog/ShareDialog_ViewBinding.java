/*
 * ButterKnife binding for ShareDialog, created by ButterKnife.bind in onCreate. It finds the link,
 * close, poster and WeChat views in the dialog's decor view, stores the link row in mLinkLl and
 * routes every click to onViewClicked through debouncing listeners. unbind releases the target and
 * every listener and may run only once.
 */
package com.mg.aiway.aiui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewLink;

  private View viewClose;

  private View viewPoster;

  private View viewWx;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Looks views up in the window's decor view, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // dialog_share.
    view = Utils.findRequiredView(source, R.id.m_link_ll, "field 'mLinkLl' and method 'onViewClicked'");
    target.mLinkLl = Utils.castView(view, R.id.m_link_ll, "field 'mLinkLl'", LinearLayout.class);
    viewLink = view;
    // DebouncingOnClickListener drops a repeated click arriving before the previous one is
    // processed, guarding against double shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_poster_ll, "method 'onViewClicked'");
    viewPoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wx_ll, "method 'onViewClicked'");
    viewWx = view;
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
    ShareDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLinkLl = null;

    // Clearing the listeners breaks the references from the views back to the dialog.
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPoster.setOnClickListener(null);
    viewPoster = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
