/*
 * Binds the sort fragment's layout, whose root is a FrameLayout, to typed fields for a GridView
 * and a LinearLayout with id empty_ll. Both inflate overloads pass the inflated root to bind,
 * which requires both ids and throws naming the first one it cannot find.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class SortFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final GridView mSortGv;

  private SortFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyLl,
      @NonNull GridView mSortGv) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.mSortGv = mSortGv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent afterwards, and
    // bind still receives the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_ll;
      LinearLayout emptyLl = rootView.findViewById(id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.m_sort_gv;
      GridView mSortGv = rootView.findViewById(id);
      if (mSortGv == null) {
        break missingId;
      }

      // The FrameLayout cast ties this binding to the layout's root type, and getRoot later
      // returns that same FrameLayout.
      return new SortFragmentBinding((FrameLayout) rootView, emptyLl, mSortGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
