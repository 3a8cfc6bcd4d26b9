/*
 * Wraps the dialog_more2 layout: four text views for cancel, delete, export and rename under a
 * LinearLayout root. Each inflate path funnels into bind. bind locates the four ids in a fixed
 * order, then either builds the binding or throws with the resource name of the first id it could
 * not find.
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

public final class DialogMore2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Comes from del_tv, just as cancel comes from cancel_tv, so searching the layout by field name
   * will not find these ids.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView export;

  @NonNull
  public final TextView rename;

  private DialogMore2Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull TextView export, @NonNull TextView rename) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.export = export;
    this.rename = rename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation itself; when attachToParent is true it is added
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMore2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // If both export_tv and rename_tv are absent, only export_tv appears in the message, because
    // it is checked first.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancel = rootView.findViewById(R.id.cancel_tv);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delete = rootView.findViewById(R.id.del_tv);
      if (delete == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView export = rootView.findViewById(R.id.export_tv);
      if (export == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView rename = rootView.findViewById(R.id.rename_tv);
      if (rename == null) {
        break missingId;
      }

      return new DialogMore2Binding((LinearLayout) rootView, cancel, delete, export, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
