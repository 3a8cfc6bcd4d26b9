/*
 * Holds references to the four child views of the layout_table2 layout, two TextViews, an
 * ImageView and an untyped view, under a LinearLayout root. inflate passes the new tree to bind.
 * bind checks each id in field order and builds an instance only when all are present, otherwise
 * it throws naming the first absent id.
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

public final class Table2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starImage;

  /**
   * Kept as a plain View, so bind accepts any view type under id space. No cast is done, so only a
   * missing id can fail here.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView valueTv;

  private Table2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView starImage, @NonNull View space, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.starImage = starImage;
    this.space = space;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Table2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Table2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. addView attaches it only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_table2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Table2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, an absent m_star_iv stops the checks
    // before space and value_tv, and the message names m_star_iv.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starImage = (ImageView) rootView.findViewById(id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // nameTv and valueTv are both TextViews, so swapping them here would compile yet bind each
      // field to the other view.
      return new Table2LayoutBinding((LinearLayout) rootView, nameTv, starImage, space, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
