/*
 * Inflates or binds a selectable-item layout with a LinearLayout root and three children: a
 * ConstraintLayout, a TextView and an ImageView, exposed as final fields. bind resolves them in
 * that order and throws a NullPointerException naming the first missing id. Both inflate overloads
 * end in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class TextSelectItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iv;

  private TextSelectItemBinding2(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView contentTv, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.cl = cl;
    this.contentTv = contentTv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSelectItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSelectItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the layout root is returned. Passing a parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_text_select4, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSelectItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any of the three lookups breaks out with id still holding that lookup's id.
    // Earlier views found before the break are discarded.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of any
      // other type throws ClassCastException at this point.
      return new TextSelectItemBinding2((LinearLayout) rootView, cl, contentTv, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
