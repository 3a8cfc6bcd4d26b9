/*
 * Binds the dialog_equity layout to two ImageView fields. inflate builds the tree and passes its
 * root to bind. bind finds the views with ids dialog_equity_close and show_equity_pic and wraps
 * them with the LinearLayout root.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class EquityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView equityPic;

  private EquityDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView equityPic) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.equityPic = equityPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's root; when
    // attachToParent is true, it is added to parent right after.
    View root = inflater.inflate(R.layout.dialog_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A missing dialog_equity_close stops the block before show_equity_pic is looked up, so only
    // the first absent id is ever reported.
    missingId: {
      id = R.id.dialog_equity_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.show_equity_pic;
      ImageView equityPic = rootView.findViewById(id);
      if (equityPic == null) {
        break missingId;
      }

      return new EquityDialogBinding((LinearLayout) rootView, closeButton, equityPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
