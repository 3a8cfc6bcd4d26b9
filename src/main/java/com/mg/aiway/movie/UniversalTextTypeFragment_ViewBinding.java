/*
 * Binds the fragment's RecyclerView from a source view when constructed and clears it in unbind.
 * unbind nulls the stored target, so it can run only once per binding and throws after that.
 */
package com.mg.aiway.movie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class UniversalTextTypeFragment_ViewBinding implements Unbinder {
  private UniversalTextTypeFragment target;

  @UiThread
  public UniversalTextTypeFragment_ViewBinding(UniversalTextTypeFragment target, View source) {
    this.target = target;

    // The required lookup throws if recycler_view is absent, instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalTextTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
