/*
 * Wraps the dialog_earn layout, whose root is a RelativeLayout, with typed references to three
 * child views. Every inflation goes through bind, which resolves the children in order and throws
 * on the first absent ID. An instance therefore exists only when all three were found.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogEarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipText;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private DialogEarnBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView closeImage, @NonNull TextView sureText,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.sureText = sureText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is a separate step.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order is close, sure, tip; if the first two were both absent, the error would name
    // m_close_iv.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogEarnBinding((RelativeLayout) rootView, closeImage, sureText, tipText);
    }
    // The thrown message carries the full resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
