/*
 * Binds the dialog_note layout to a TextView, a ClearEditText and two LinearLayouts found under
 * cancelBtn and okBtn, inside a LinearLayout root. Both inflate methods produce the tree and
 * delegate to bind. bind looks the four ids up in a fixed order and either builds the instance or
 * throws a NullPointerException naming the first id not found.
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
import com.mg.baseutils.widget.ClearEditText;

public final class DialogNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout okBtn;

  @NonNull
  public final TextView title;

  /**
   * Holds the ClearEditText found under R.id.titleId; the field carries a view, not an id value.
   */
  @NonNull
  public final ClearEditText titleId;

  private DialogNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelBtn,
      @NonNull LinearLayout okBtn, @NonNull TextView title, @NonNull ClearEditText titleId) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.title = title;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      LinearLayout okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleId;
      // The lookup result is assigned straight to ClearEditText, so a different view type under
      // titleId throws ClassCastException here instead of taking the missing-view path.
      ClearEditText titleId = rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      // Fields are set once through the private constructor, and bind is the only place that calls
      // it.
      return new DialogNoteBinding((LinearLayout) rootView, cancelBtn, okBtn, title, titleId);
    }
    // Because each lookup overwrites id before searching, a missing okBtn leaves id at R.id.okBtn,
    // and title and titleId are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
