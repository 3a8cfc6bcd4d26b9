/*
 * Binds the activity_movie_search layout, which holds two RecyclerViews, a SmartRefreshLayout, a
 * search EditText, a GradientView, two ImageViews, a TextView and two inner ConstraintLayouts
 * besides the root. bind walks ten ids in the order the fields are declared, casting each lookup
 * to its widget class and aborting on the first null. The exception therefore names one missing
 * view even when several are absent. The inflate overloads share the attach-after-inflate step
 * used by the other bindings in this package.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMovieSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RecyclerView loveRv;

  @NonNull
  public final TextView loveTv;

  @NonNull
  public final ImageView mBackIv;

  /**
   * Looked up by m_root_ll under the root, so it is a separate view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mRootLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as GradientView, not TextView; the cast in bind fails if the layout declares search_tv
   * with another class.
   */
  @NonNull
  public final GradientView searchTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Argument order must match bind's return statement; several parameters share a type, so a swap
   * would still compile and bind the wrong view.
   */
  private ActivityMovieSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCl, @NonNull ImageView emptyIv, @NonNull RecyclerView loveRv,
      @NonNull TextView loveTv, @NonNull ImageView mBackIv, @NonNull ConstraintLayout mRootLl,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt,
      @NonNull GradientView searchTv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    this.emptyIv = emptyIv;
    this.loveRv = loveRv;
    this.loveTv = loveTv;
    this.mBackIv = mBackIv;
    this.mRootLl = mRootLl;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated here gets no layout params from a container, because parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movie_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_cl;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree, rootView included, satisfies the check.
      ConstraintLayout emptyCl = (ConstraintLayout) rootView.findViewById(id);
      if (emptyCl == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = (ImageView) rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.love_rv;
      RecyclerView loveRv = (RecyclerView) rootView.findViewById(id);
      if (loveRv == null) {
        break missingId;
      }

      id = R.id.love_tv;
      TextView loveTv = (TextView) rootView.findViewById(id);
      if (loveTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = (ImageView) rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout mRootLl = (ConstraintLayout) rootView.findViewById(id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      GradientView searchTv = (GradientView) rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new ActivityMovieSearchBinding((ConstraintLayout) rootView, emptyCl, emptyIv, loveRv,
          loveTv, mBackIv, mRootLl, recyclerView, searchEt, searchTv, smartRefreshLayout);
    }
    // With several views missing, say empty_iv and search_et, only empty_iv is reported, because
    // its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
