/*
 * Binds the item_tools_search layout: a LinearLayout root containing an inner LinearLayout bg_ll
 * and the TextViews text_tv and title_tv. bind checks these ids in that order and constructs the
 * binding once all three resolve; a null result sends the current id to the exception message.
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

public final class ItemToolsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by bg_ll, separate from rootView although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private ItemToolsSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
      @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tools_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing an id fails after
    // addView has already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static ItemToolsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_ll;
      LinearLayout bgLl = (LinearLayout) rootView.findViewById(id);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = (TextView) rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // title_tv is the last lookup; if both text_tv and title_tv are absent, the error names
      // text_tv.
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemToolsSearchBinding((LinearLayout) rootView, bgLl, textTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
