/*
 * Maps the popup_copy_clear layout onto four TextView fields for the collect, copy, delete and
 * delete-all entries. The inflate overloads pass the new root to bind. bind looks up each ID,
 * passes the found views to the private constructor, and throws a NullPointerException naming the
 * first missing ID.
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

public final class PopupCopyClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deleteAllText;

  /**
   * The parameter order puts deleteAllText before deleteText, unlike the field order. All four
   * parameters are TextViews, so a caller that swaps them still compiles but fills the wrong
   * fields.
   */
  private PopupCopyClearBinding(@NonNull LinearLayout root, @NonNull TextView collectText,
      @NonNull TextView copyText, @NonNull TextView deleteAllText, @NonNull TextView deleteText) {
    this.root = root;
    this.collectText = collectText;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.deleteAllText = deleteAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCopyClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_copy_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCopyClearBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.collect_tv;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.del_all_tv;
      TextView deleteAllText = rootView.findViewById(id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with deleteAllText before deleteText, so
      // del_all_tv lands in deleteAllText and del_tv in deleteText. The root cast requires a
      // LinearLayout.
      return new PopupCopyClearBinding((LinearLayout) rootView, collectText, copyText, deleteAllText,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
