/*
 * Fills the activity's root LinearLayout field from its view tree and nulls it again on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
  }
}
