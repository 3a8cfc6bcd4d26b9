/*
 * Binds the popup_universal_title layout, whose ConstraintLayout root contains a ConstraintLayout
 * with id more_cl and a RecyclerView, to typed fields. The inflate overloads inflate the layout
 * and call bind. bind resolves the two ids and also exposes the root a second time as container.
 * Only the two id lookups can fail, and the exception names whichever one is missing first.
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

public final class PopupUniversalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupUniversalTitleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout more, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.more = more;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupUniversalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUniversalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent supplies layout params; addView then attaches it
    // only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_universal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUniversalTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // more is checked first, so when both views are missing the error names more_cl.
      id = R.id.more_cl;
      ConstraintLayout more = (ConstraintLayout) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // container is not looked up by id: it is rootView cast to ConstraintLayout, so it and
      // getRoot return the same object and this step cannot break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The recycler_view lookup overwrites id, so a failure here reports recycler_view rather
      // than more_cl.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same rootView is passed as both root and container; a root that is not a
      // ConstraintLayout would already have failed at the container cast.
      return new PopupUniversalTitleBinding((ConstraintLayout) rootView, more, container,
          recyclerView);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
