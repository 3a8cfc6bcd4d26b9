/*
 * Binds dialog_progress_view to a holder with a text label, a LinearLayout field cancelBtn, a
 * progress bar and an info text view. Callers get an instance from inflate, which builds the tree
 * and forwards it to bind, or call bind directly on a tree they already hold. bind checks btnText,
 * cancelBtn, checkProgressBar and infoTipTextView in that order. It throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnText;

  /**
   * Typed as a LinearLayout container rather than a Button, so any click listener set on it
   * attaches to the whole container.
   */
  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final ProgressBar checkProgressBar;

  @NonNull
  public final TextView infoTipTextView;

  private DialogProgressViewBinding(@NonNull LinearLayout root, @NonNull TextView btnText,
      @NonNull LinearLayout cancelBtn, @NonNull ProgressBar checkProgressBar,
      @NonNull TextView infoTipTextView) {
    this.root = root;
    this.btnText = btnText;
    this.cancelBtn = cancelBtn;
    this.checkProgressBar = checkProgressBar;
    this.infoTipTextView = infoTipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only sizes the root for that container. Adding it to
    // the container happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.dialog_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Unlike the other ids here, these ids use camelCase names, so the field names match the
    // layout ids exactly.
    missingId: {
      id = R.id.btnText;
      TextView btnText = (TextView) rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      LinearLayout cancelBtn = (LinearLayout) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkProgressBar;
      ProgressBar checkProgressBar = (ProgressBar) rootView.findViewById(id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.infoTipTextView;
      TextView infoTipTextView = (TextView) rootView.findViewById(id);
      if (infoTipTextView == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root element throws ClassCastException
      // instead of the missing-view error.
      return new DialogProgressViewBinding((LinearLayout) rootView, btnText, cancelBtn,
          checkProgressBar, infoTipTextView);
    }
    // getResourceName resolves the id against the root view's own Resources, so the message uses
    // the same package the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
