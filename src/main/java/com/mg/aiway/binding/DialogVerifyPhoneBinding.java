/*
 * Gives typed access to the dialog_verify_phone layout: phone and code edit fields, a code text,
 * and bind and cancel texts under a LinearLayout root. inflate builds the tree and passes its root
 * to bind. bind finds the five views by id in field order and returns them only if all exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class DialogVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  /**
   * Looked up under R.id.m_cancle_tv. The id is spelled differently from the field, so search by
   * the id when tracing this view in the layout.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * Like the other fields, this one comes from an id with the m_ prefix, here R.id.m_code_et.
   */
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  private DialogVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindTv, @NonNull TextView cancelTv, @NonNull EditText codeEt,
      @NonNull TextView codeTv, @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.bindTv = bindTv;
    this.cancelTv = cancelTv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true. In that case it must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. If m_code_et and m_phone_et are both missing, the block
    // is left at the third step and R.id.m_code_et is reported.
    missingId: {
      id = R.id.m_bind_tv;
      TextView bindTv = rootView.findViewById(id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_cancle_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout for the cast
      // to pass.
      return new DialogVerifyPhoneBinding((LinearLayout) rootView, bindTv, cancelTv, codeEt, codeTv,
          phoneEt);
    }
    // getResourceName gives the package:type/entry name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
