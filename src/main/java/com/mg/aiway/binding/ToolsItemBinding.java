/*
 * Holds references to the item_tools layout's views: a LinearLayout and two TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up bg_ll, text_tv
 * and title_tv in that order and constructs an instance only when all three exist.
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

public final class ToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root under bg_ll, distinct from rootView. getRoot returns the
   * outer one.
   */
  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private ToolsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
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
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. The optional addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last attempted lookup, so the exception after this block names the first of the
    // three ids that was absent.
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
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // textTv and titleTv share a type, so their order here must match the constructor parameters
      // or the two fields would silently trade views.
      return new ToolsItemBinding((LinearLayout) rootView, bgLl, textTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
