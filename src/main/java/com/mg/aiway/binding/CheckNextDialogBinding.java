/*
 * Binds the dialog_check_next layout. inflate creates the tree from that layout and passes its
 * root to bind, which finds a CheckBox, a LinearLayout and a TextView by id. bind keeps them, with
 * the root, in final fields. The root view must itself be a LinearLayout for the cast in bind to
 * succeed.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class CheckNextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkNextBtn;

  @NonNull
  public final TextView compileContent;

  private CheckNextDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkNextBtn, @NonNull TextView compileContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkNextBtn = checkNextBtn;
    this.compileContent = compileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckNextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckNextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckNextDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.checkBoxId;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checknextbtn;
      LinearLayout checkNextBtn = rootView.findViewById(id);
      if (checkNextBtn == null) {
        break missingId;
      }

      id = R.id.compileContent;
      TextView compileContent = rootView.findViewById(id);
      if (compileContent == null) {
        break missingId;
      }

      // Runs only after all three ids are found; the cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new CheckNextDialogBinding((LinearLayout) rootView, checkBox, checkNextBtn,
          compileContent);
    }
    // Reached only through a break; getResourceName turns the integer id into a package:type/entry
    // name for the message, e.g. naming checknextbtn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
