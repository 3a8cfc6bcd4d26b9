/*
 * Binds the item_provider_create_right_txt_search layout, rooted in a ConstraintLayout, to four
 * ImageViews and a TextView. inflate creates the tree and passes it to bind. bind resolves each id
 * in order and either constructs the binding or throws naming the first absent view. The field
 * names do not match the ids one to one, so the mapping is defined only in bind.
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

public final class ItemProviderCreateRightTxtSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView collectImage;

  /**
   * iconImage comes from id iv and ivImage from iv2, so the field whose name resembles iv is not
   * the view with id iv. Check bind before renaming either field.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView titleText;

  private ItemProviderCreateRightTxtSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView collectImage, @NonNull ImageView iconImage,
      @NonNull ImageView ivImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.collectImage = collectImage;
    this.iconImage = iconImage;
    this.ivImage = ivImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderCreateRightTxtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only, and the view is added by hand. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static ItemProviderCreateRightTxtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider_create_right_txt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderCreateRightTxtSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in id order (bg_iv, collect_iv, iv, iv2, title_tv), and the first null ends the
    // block.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.collect_iv;
      ImageView collectImage = rootView.findViewById(R.id.collect_iv);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(R.id.iv);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView ivImage = rootView.findViewById(R.id.iv2);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemProviderCreateRightTxtSearchBinding((ConstraintLayout) rootView, bgImage,
          collectImage, iconImage, ivImage, titleText);
    }
    // For example, with collect_iv absent, id holds collect_iv at the break and the message ends
    // in id/collect_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
