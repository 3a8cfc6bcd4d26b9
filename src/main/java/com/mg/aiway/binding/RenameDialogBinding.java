/*
 * Binds the dialog_rename layout, exposing the cancel and submit text views and the rename
 * EditText under a LinearLayout root. Callers go through inflate or straight to bind. bind fails
 * fast with a NullPointerException naming the missing view, so a returned binding never has null
 * fields.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class RenameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText renameEt;

  @NonNull
  public final TextView submitTv;

  private RenameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull EditText renameEt, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.renameEt = renameEt;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attaching inside inflate would make LayoutInflater return the
    // parent. The root is instead attached afterwards with addView, so bind still receives the
    // layout's own root. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.rename_et;
      // The cast assumes the view with this ID is an EditText; any other type throws
      // ClassCastException here.
      EditText renameEt = (EditText) rootView.findViewById(id);
      if (renameEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = (TextView) rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      return new RenameDialogBinding((LinearLayout) rootView, cancelTv, renameEt, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
