/*
 * Binds the item_mine_fun_region layout, a LinearLayout row with an icon, a label, a description
 * and a right-hand image. Either inflate overload builds the row and passes it to bind, which
 * checks the four ids in order and only then builds the binding, so every public field is non-null
 * once an instance exists. The root is kept in the private root field and returned by getRoot.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ItemMineFunRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView desText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  private ItemMineFunRegionBinding(@NonNull LinearLayout root, @NonNull TextView desText,
      @NonNull ImageView iconImage, @NonNull ImageView rightIcon, @NonNull TextView labelText) {
    this.root = root;
    this.desText = desText;
    this.iconImage = iconImage;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineFunRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFunRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_fun_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFunRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.des_tv;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      // Lookups search the whole tree under the root, so these views may sit at any depth, not
      // only as direct children.
      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemMineFunRegionBinding((LinearLayout) rootView, desText, iconImage, rightIcon,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
