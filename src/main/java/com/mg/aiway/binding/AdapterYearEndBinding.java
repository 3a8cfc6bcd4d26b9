/*
 * Holds typed references into the adapter_year_end layout: two TextViews and a LinearLayout found
 * under m_sort_ll, all inside a LinearLayout root. Inflation and binding follow one path. inflate
 * builds the tree, adds it to the parent when asked, and passes it to bind. bind resolves the
 * three ids in order and throws for the first one absent.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AdapterYearEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final LinearLayout mSortLl;

  @NonNull
  public final TextView mTitleTv;

  private AdapterYearEndBinding(@NonNull LinearLayout rootView, @NonNull TextView mContentTv,
      @NonNull LinearLayout mSortLl, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mContentTv = mContentTv;
    this.mSortLl = mSortLl;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYearEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_year_end, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so when a required view is missing
      // the root has already been added to the parent by the time bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.m_content_tv;
      TextView mContentTv = rootView.findViewById(id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.m_sort_ll;
      LinearLayout mSortLl = rootView.findViewById(id);
      if (mSortLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = rootView.findViewById(id);
      if (mTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and stored as rootView, and getRoot returns that same
      // object.
      return new AdapterYearEndBinding((LinearLayout) rootView, mContentTv, mSortLl, mTitleTv);
    }
    // Example: with m_content_tv and m_sort_ll present but m_title_tv absent, id ends as
    // R.id.m_title_tv and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
