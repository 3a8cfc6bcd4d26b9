/*
 * Gives typed access to the views of the activity_movie2 layout: a search field and search text, a
 * history text, a back icon, a title ConstraintLayout, a SmartRefreshLayout and four
 * RecyclerViews. inflate builds the layout and delegates to bind. bind looks up all ten children
 * by ID in a fixed order and builds the holder only if every one of them is found. Otherwise it
 * throws a NullPointerException naming the first ID that is missing.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MovieActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * areaRv, recyclerView, typeRv and yearsRv are four separate RecyclerViews, told apart only by
   * their IDs area_rv, recycler_view, type_rv and years_rv.
   */
  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final TextView historicalRecord;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final RecyclerView yearsRv;

  private MovieActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView areaRv,
      @NonNull TextView historicalRecord, @NonNull ImageView mBackIv,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLl,
      @NonNull RecyclerView typeRv, @NonNull RecyclerView yearsRv) {
    this.rootView = rootView;
    this.areaRv = areaRv;
    this.historicalRecord = historicalRecord;
    this.mBackIv = mBackIv;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLl = titleLl;
    this.typeRv = typeRv;
    this.yearsRv = yearsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params here. Calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_movie2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if area_rv through
    // search_et were found but search_tv is absent, id is left at R.id.search_tv and that name is
    // reported.
    missingId: {
      id = R.id.area_rv;
      RecyclerView areaRv = rootView.findViewById(id);
      if (areaRv == null) {
        break missingId;
      }

      id = R.id.historical_record;
      TextView historicalRecord = rootView.findViewById(id);
      if (historicalRecord == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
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

      // The root cast requires the layout's top-level element to be a LinearLayout, and the ten
      // views that were found are passed in the constructor's parameter order.
      return new MovieActivityBinding((LinearLayout) rootView, areaRv, historicalRecord, mBackIv,
          recyclerView, searchEt, searchTv, smartRefreshLayout, titleLl, typeRv, yearsRv);
    }
    // getResourceName gives the package-qualified name of the ID, and the exception message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
