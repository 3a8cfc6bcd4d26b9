/*
 * Binds the item_text_select_double layout, which holds two each of TextView, ImageView and
 * LinearLayout under a LinearLayout root. inflate builds the tree, and bind resolves content_tv,
 * content_tv2, iv, iv2, ll and ll2 in that order. It creates the binding only if all six exist,
 * and otherwise throws with the first missing id.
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

public final class ItemTextSelectDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  /**
   * Taken from id ll, while layoutLl2 comes from ll2; field and id names differ, so search by id
   * when editing the layout.
   */
  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final LinearLayout layoutLl2;

  private ItemTextSelectDoubleBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView contentTv2, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull LinearLayout layoutLl, @NonNull LinearLayout layoutLl2) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentTv2 = contentTv2;
    this.iv = iv;
    this.iv2 = iv2;
    this.layoutLl = layoutLl;
    this.layoutLl2 = layoutLl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off; when attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_text_select_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectDoubleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Lookups run in field order, so if iv and ll2 are both absent the error reports iv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView contentTv2 = rootView.findViewById(id);
      if (contentTv2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      // ll is resolved as a LinearLayout, so the view with that id must be one.
      id = R.id.ll;
      LinearLayout layoutLl = rootView.findViewById(id);
      if (layoutLl == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout layoutLl2 = rootView.findViewById(id);
      if (layoutLl2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout root.
      return new ItemTextSelectDoubleBinding((LinearLayout) rootView, contentTv, contentTv2, iv,
          iv2, layoutLl, layoutLl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
