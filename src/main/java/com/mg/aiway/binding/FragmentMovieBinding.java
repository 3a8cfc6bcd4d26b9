/*
 * Provides typed access to the fragment_movie layout: four RecyclerViews and a SmartRefreshLayout
 * under a LinearLayout root. Callers either use inflate, which parses the layout, optionally adds
 * it to a parent and then binds, or call bind on a view they already hold. bind returns a holder
 * only when all five ids resolve, and otherwise throws a NullPointerException naming the missing
 * id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final RecyclerView yearsRv;

  private FragmentMovieBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaRv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView typeRv,
      @NonNull RecyclerView yearsRv) {
    this.rootView = rootView;
    this.areaRv = areaRv;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.typeRv = typeRv;
    this.yearsRv = yearsRv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent would make the addView call throw, so attaching
    // requires a parent.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    int id;
    // Ids are searched as area_rv, recycler_view, smartRefreshLayout, type_rv, years_rv. With only
    // years_rv absent, four views are found and the message reports years_rv.
    missingId: {
      id = R.id.area_rv;
      RecyclerView areaRv = rootView.findViewById(id);
      if (areaRv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout comes from an external library, and the view with this id must be that
      // class for the implicit cast to succeed.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = rootView.findViewById(id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.years_rv;
      RecyclerView yearsRv = rootView.findViewById(id);
      if (yearsRv == null) {
        break missingId;
      }

      return new FragmentMovieBinding((LinearLayout) rootView, areaRv, recyclerView,
          smartRefreshLayout, typeRv, yearsRv);
    }
    // getResourceName converts the stored id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
