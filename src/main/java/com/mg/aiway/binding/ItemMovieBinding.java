/*
 * Maps the item_movie layout onto typed fields: five TextViews, a ShadowLayout and a nested
 * RecyclerView, under a ConstraintLayout root. The inflate overloads pass the new root to bind.
 * bind resolves the seven IDs in order and throws a NullPointerException that names the first
 * missing ID. Since the constructor is private and bind checks every view first, every field of a
 * returned binding is non-null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.mg.aiway.R;

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView creationText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  /**
   * Private, and called only once all seven lookups in bind have succeeded.
   */
  private ItemMovieBinding(@NonNull ConstraintLayout root, @NonNull TextView areaText,
      @NonNull TextView creationText, @NonNull TextView directorText,
      @NonNull ShadowLayout shadowLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView yearText) {
    this.root = root;
    this.areaText = areaText;
    this.creationText = creationText;
    this.directorText = directorText;
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the item's layout_ attributes produce params
    // suited to that parent. attachToParent true requires a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID whose view was missing.
    int id;
    missingId: {
      // Lookups run in the order area, creation, director, item_sl, recycler_view, title, year,
      // and that order decides which missing ID the exception reports.
      id = R.id.area_tv;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.creation_tv;
      TextView creationText = rootView.findViewById(id);
      if (creationText == null) {
        break missingId;
      }

      id = R.id.director_tv;
      TextView directorText = rootView.findViewById(id);
      if (directorText == null) {
        break missingId;
      }

      id = R.id.item_sl;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The nested list view is only located here; setting its adapter or layout manager is left
      // to the caller.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // The cast requires the item_movie root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new ItemMovieBinding((ConstraintLayout) rootView, areaText, creationText, directorText,
          shadowLayout, recyclerView, titleText, yearText);
    }
    // Example: if only title_tv and year_tv are absent, the loop breaks at title_tv, so the
    // message names title_tv alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
