/*
 * Binds the dialog_pay layout: a RelativeLayout root with two LinearLayout children and a cancel
 * TextView. The inflate overloads create the tree, and bind resolves m_alipay_ll, m_cancle_tv and
 * m_wx_ll in that order. bind throws for the first one absent, so a constructed instance always
 * holds all three.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Private; bind is the only caller, and it has already checked each argument.
   */
  private DialogPayBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout alipayLayout, @NonNull TextView cancelText,
      @NonNull LinearLayout wxLayout) {
    this.rootLayout = rootLayout;
    this.alipayLayout = alipayLayout;
    this.cancelText = cancelText;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below. A non-null parent only affects the root's layout
    // params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so on a break it still holds the failing view's ID for the
    // message below.
    missingId: {
      id = R.id.m_alipay_ll;
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even after
      // all three children were found.
      return new DialogPayBinding((RelativeLayout) rootView, alipayLayout, cancelText, wxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
