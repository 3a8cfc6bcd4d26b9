/*
 * Wraps the favourite-records screen layout and gives typed access to its title include and its
 * RecyclerView. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each required child by id and creates the binding through the private constructor, and it can
 * also be called on a tree that was inflated elsewhere. If a child is absent, bind throws an
 * exception naming that id, so it never returns a partly filled binding.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityFavoriteRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final RecyclerView recordsList;

  private ActivityFavoriteRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull RecyclerView recordsList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recordsList = recordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters and attaching happens below;
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's view goes to its own binding class, so the title's children are reached
      // through includeTitle rather than through fields here.
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.records_list;
      RecyclerView recordsList = rootView.findViewById(id);
      if (recordsList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityFavoriteRecordsBinding((LinearLayout) rootView, binding_includeTitle,
          recordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
