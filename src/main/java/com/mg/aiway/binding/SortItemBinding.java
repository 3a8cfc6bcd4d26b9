/*
 * Binds the adapter_sort2 layout, rooted in a LinearLayout, to an ImageView and two TextViews.
 * inflate leads into bind, which finds collect_iv, m_sort_tv and m_tip_tv in that order and throws
 * on the first one missing, so a built instance never holds a null view.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class SortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView mSortTv;

  @NonNull
  public final TextView mTipTv;

  private SortItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull TextView mSortTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.mSortTv = mSortTv;
    this.mTipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, which the one-argument overload always passes, the root stays
    // detached. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_sort2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView mSortTv = rootView.findViewById(id);
      if (mSortTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = rootView.findViewById(id);
      if (mTipTv == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; a root of another layout type fails
      // with ClassCastException even when all three ids are present.
      return new SortItemBinding((LinearLayout) rootView, collectIv, mSortTv, mTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
