/*
 * Wraps the item_tools_left layout, a ConstraintLayout with an ImageView lineIv and a TextView
 * titleTv. inflate creates a fresh view tree and then calls bind. bind can also be applied on its
 * own to an existing root; it resolves line_iv and then title_tv, and throws a
 * NullPointerException with the resource name of the first id that findViewById cannot resolve.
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

public final class ItemToolsLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextView titleTv;

  private ItemToolsLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lineIv = lineIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the generated layout params match it, but the inflater never
    // attaches the view itself; when attachment is requested, it happens through addView.
    View root = inflater.inflate(R.layout.item_tools_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_iv;
      ImageView lineIv = (ImageView) rootView.findViewById(id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemToolsLeftBinding((ConstraintLayout) rootView, lineIv, titleTv);
    }
    // getResourceName turns the failing int id back into its package:type/entry name for the
    // message. This point is reached only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
