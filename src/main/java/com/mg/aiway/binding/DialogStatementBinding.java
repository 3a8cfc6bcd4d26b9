/*
 * Wraps the inflated dialog_statement layout, whose LinearLayout root holds agreement, content and
 * disagreement text views. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the three views in that order. bind either constructs the binding with all three
 * or throws at the first one that is missing.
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

public final class DialogStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView disagreement;

  private DialogStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement, @NonNull TextView content,
      @NonNull TextView disagreement) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.content = content;
    this.disagreement = disagreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters while returning
    // the layout's own root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the constructor call while id still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagreement;
      TextView disagreement = rootView.findViewById(id);
      if (disagreement == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException here.
      return new DialogStatementBinding((LinearLayout) rootView, agreement, content,
          disagreement);
    }
    // For example, a layout without disagreement exits the block with id set to R.id.disagreement,
    // and getResourceName turns that id into a readable package:id/disagreement name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
