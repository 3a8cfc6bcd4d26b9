/*
 * Wraps the popup_movie_area layout and exposes a nested ConstraintLayout, a RecyclerView and the
 * root itself as final fields. inflate ends in bind, and bind checks more_cl and then
 * recycler_view by id, throwing for the first one that is absent. containerLayout is not looked
 * up: it is the root cast to ConstraintLayout, so it and getRoot return the same object.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class PopupMovieAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout moreLayout;

  /**
   * Refers to the same view as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupMovieAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moreLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMovieAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMovieAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_movie_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMovieAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_cl;
      ConstraintLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container layout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when recycler_view is present.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopupMovieAreaBinding((ConstraintLayout) rootView, moreLayout, containerLayout,
          recyclerView);
    }
    // The container step never sets id, so after a break id holds either more_cl or recycler_view,
    // and the message names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
