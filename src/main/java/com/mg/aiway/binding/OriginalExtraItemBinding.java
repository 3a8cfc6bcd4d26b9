/*
 * Holds references to the three child views of the item_orginal_extra layout, a TextView, a nested
 * LinearLayout and an ImageView, under a LinearLayout root. inflate creates the tree and hands it
 * to bind. bind returns an instance only when every lookup succeeds and otherwise throws naming
 * the absent id.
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

public final class OriginalExtraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Found under id iv. WorkListItemBinding also looks up iv but casts it to RoundImageView; both
   * work because each bind searches only within its own root.
   */
  @NonNull
  public final ImageView image;

  private OriginalExtraItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull LinearLayout itemLl, @NonNull ImageView image) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemLl = itemLl;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginalExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches during inflation. Attaching
    // happens by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_orginal_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalExtraItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup, so breaking out lets the message below report exactly
    // which view was missing.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = (LinearLayout) rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root of item_orginal_extra to be a LinearLayout. itemLl is a
      // separate LinearLayout found below that root.
      return new OriginalExtraItemBinding((LinearLayout) rootView, contentTv, itemLl, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
