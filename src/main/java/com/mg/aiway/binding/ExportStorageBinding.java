/*
 * Binds the export-to-storage layout to typed fields for a close button, a scan button, a step
 * text and the storage container. The inflate overloads hand their tree to bind, which checks
 * close, scan and step2 in that order and throws on the first one that is absent.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ExportStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout storageLL;

  @NonNull
  public final Button scan;

  @NonNull
  public final TextView step2;

  private ExportStorageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout storageLL, @NonNull Button scan, @NonNull TextView step2) {
    this.rootView = rootView;
    this.close = close;
    this.storageLL = storageLL;
    this.scan = scan;
    this.step2 = step2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout, which bind
    // needs both as the root and as storageLL.
    View root = inflater.inflate(R.layout.activity_export_u_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root layout itself doubles as the storage container
      LinearLayout storageLL = (LinearLayout) rootView;

      id = R.id.scan;
      Button scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      // storageLL and rootView are the same object, so changes made through either field act on
      // the one root layout.
      return new ExportStorageBinding((LinearLayout) rootView, close, storageLL, scan, step2);
    }
    // Reached only from a break, with id set to the lookup that returned null. getResourceName
    // turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
