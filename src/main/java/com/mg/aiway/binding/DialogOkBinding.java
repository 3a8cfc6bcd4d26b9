/*
 * Binds the dialog_ok layout: a LinearLayout root holding a content text view and an ok text view.
 * The single-argument inflate yields an unattached view, and the three-argument one can add it to
 * a parent. bind serves views inflated elsewhere and runs the same checks.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView okTv;

  private DialogOkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.okTv = okTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content_tv then ok_tv. Whichever is missing first is the one reported, and
    // ok_tv is not searched at all if content_tv is absent.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root passed to bind to be that type.
      return new DialogOkBinding((LinearLayout) rootView, contentTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
