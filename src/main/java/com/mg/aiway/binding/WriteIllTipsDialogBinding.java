/*
 * Wraps the root of the dialog_write_ill_tips layout. The binding exposes no child views, only the
 * LinearLayout root through getRoot, and the inflate path and a direct bind end in the same
 * constructor.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class WriteIllTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WriteIllTipsDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteIllTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteIllTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_write_ill_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteIllTipsDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws a ClassCastException if the view is not a LinearLayout.
    return new WriteIllTipsDialogBinding((LinearLayout) rootView);
  }
}
