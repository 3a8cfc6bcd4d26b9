/*
 * Holds direct references to the views of the adapter_original_extra_function layout, so callers
 * reach the background image, item container and button without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, and callers that already have a tree can call
 * bind directly. bind checks every required id before the private constructor runs, so each public
 * field is set once and is never null afterwards.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AdapterOriginalExtraFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView originalFunctionBtn;

  private AdapterOriginalExtraFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView originalFunctionBtn) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.itemContainer = itemContainer;
    this.originalFunctionBtn = originalFunctionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, and
    // the new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_original_extra_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOriginalExtraFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.item_cl;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.original_function_btn;
      TextView originalFunctionBtn = rootView.findViewById(id);
      if (originalFunctionBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new AdapterOriginalExtraFunctionBinding((ConstraintLayout) rootView, bgImage,
          itemContainer, originalFunctionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
