/*
 * Looks up the title text and two edit fields in the given root view, stores them on the fragment,
 * and routes taps on btn1 to the fragment's onViewClicked. The constructor must run before unbind,
 * and unbind may run only once. It drops every reference it set and detaches the click listener.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class SensitiveWordFragment_ViewBinding implements Unbinder {
  private SensitiveWordFragment target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View btn1View;

  @UiThread
  public SensitiveWordFragment_ViewBinding(final SensitiveWordFragment target, View source) {
    this.target = target;

    View view;
    target.m_title_tv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'm_title_tv'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", AppCompatEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1View = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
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
    SensitiveWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_title_tv = null;
    target.et1 = null;
    target.et2 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
