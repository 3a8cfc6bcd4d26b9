/*
 * Wraps the inflated fragment_work layout and keeps direct references to its background image,
 * toolbar, two RecyclerViews, search field and the CoordinatorLayout root. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up each required child in order. bind
 * throws at the first missing child instead of returning a partial binding. The coordinatorLayout
 * field is not looked up at all: it is the root itself, so it and getRoot return the same object.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final Toolbar homeToolBar;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final RecyclerView inCommonUseRv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText searchEt;

  private FragmentWorkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bgIv, @NonNull Toolbar homeToolBar,
      @NonNull RecyclerView hotRv, @NonNull RecyclerView inCommonUseRv,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.homeToolBar = homeToolBar;
    this.hotRv = hotRv;
    this.inCommonUseRv = inCommonUseRv;
    this.coordinatorLayout = coordinatorLayout;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that, after a break, the exception names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.home_tool_bar;
      Toolbar homeToolBar = rootView.findViewById(id);
      if (homeToolBar == null) {
        break missingId;
      }

      id = R.id.hot_rv;
      // hotRv and inCommonUseRv are both RecyclerViews and are told apart only by their ids,
      // hot_rv and in_common_use_rv.
      RecyclerView hotRv = rootView.findViewById(id);
      if (hotRv == null) {
        break missingId;
      }

      id = R.id.in_common_use_rv;
      RecyclerView inCommonUseRv = rootView.findViewById(id);
      if (inCommonUseRv == null) {
        break missingId;
      }

      // The root is cast here, before the search_et lookup, so a root that is not a
      // CoordinatorLayout throws ClassCastException even if search_et is also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as coordinatorLayout.
      return new FragmentWorkBinding((CoordinatorLayout) rootView, bgIv, homeToolBar, hotRv,
          inCommonUseRv, coordinatorLayout, searchEt);
    }
    // If home_tool_bar is absent, the block exits with id set to R.id.home_tool_bar, and the
    // message carries its package:id/home_tool_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
