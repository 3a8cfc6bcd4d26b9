/*
 * Binds the layout_optional_info layout, a LinearLayout root, to an arrow ImageView and three
 * inner LinearLayouts. Both inflate overloads create the view and call bind, which can also wrap a
 * view inflated elsewhere. bind looks up the four ids in order and builds the instance only when
 * all are present. Otherwise it throws, naming the first absent id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class OptionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final LinearLayout optionalInfo;

  @NonNull
  public final LinearLayout titleLayout;

  private OptionalInfoBinding(@NonNull LinearLayout root, @NonNull ImageView arrow,
      @NonNull LinearLayout optionalLayout, @NonNull LinearLayout optionalInfo,
      @NonNull LinearLayout titleLayout) {
    this.root = root;
    this.arrow = arrow;
    this.optionalLayout = optionalLayout;
    this.optionalInfo = optionalInfo;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout parameters; the explicit addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_optional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is arrow, optional layout, optional info, then title; if both m_optional_ll and
      // m_title_ll are absent, id stops at m_optional_ll and only that id is reported.
      id = R.id.m_optional_arrow_iv;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.m_optional_layout;
      // Typed lookups cast on assignment, so a view with this id that is not a LinearLayout throws
      // ClassCastException instead of reaching the null check.
      LinearLayout optionalLayout = rootView.findViewById(id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.m_optional_ll;
      LinearLayout optionalInfo = rootView.findViewById(id);
      if (optionalInfo == null) {
        break missingId;
      }

      id = R.id.m_title_ll;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the root must itself be a LinearLayout for
      // the cast to pass.
      return new OptionalInfoBinding((LinearLayout) rootView, arrow, optionalLayout, optionalInfo,
          titleLayout);
    }
    // The thrown exception is unchecked, so callers of bind or inflate see it only at run time
    // when the layout lacks one of the four ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
