/*
 * Binds the fragment_cata layout to twelve typed view fields plus its LinearLayout root. Besides
 * platform widgets, these include a Lottie animation view, a NestedScrollView, a RecyclerView and
 * the app's StreamEditText. Both inflate overloads end in bind, which resolves every child by id
 * in a fixed order from animation_view to recycler_view. The binding is built only once all twelve
 * are found. The fields are final and set once in the private constructor, so a binding keeps the
 * views it was bound to and does not follow later changes to the tree.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiway.R;
import com.mg.aiway.widget.StreamEditText;

public final class FragmentCataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout mBtnLayout;

  /**
   * This is a separate view from mBtnLayout with its own id, m_btn_layout2, and bind requires both
   * to be present.
   */
  @NonNull
  public final LinearLayout mBtnLayout2;

  @NonNull
  public final LinearLayout mCataLayout;

  @NonNull
  public final TextView mCopy;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final LinearLayout mResLayout;

  @NonNull
  public final TextView mResultTitle;

  @NonNull
  public final StreamEditText mResultTv;

  @NonNull
  public final TextView mSave;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCataBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout mBtnLayout,
      @NonNull LinearLayout mBtnLayout2, @NonNull LinearLayout mCataLayout, @NonNull TextView mCopy,
      @NonNull TextView mCreateTv, @NonNull LinearLayout mResLayout,
      @NonNull TextView mResultTitle, @NonNull StreamEditText mResultTv, @NonNull TextView mSave,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mBtnLayout = mBtnLayout;
    this.mBtnLayout2 = mBtnLayout2;
    this.mCataLayout = mCataLayout;
    this.mCopy = mCopy;
    this.mCreateTv = mCreateTv;
    this.mResLayout = mResLayout;
    this.mResultTitle = mResultTitle;
    this.mResultTv = mResultTv;
    this.mSave = mSave;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view as the
    // inflated LinearLayout itself. Inflating with attachToRoot true would return the parent,
    // which bind could not use as the root.
    View root = inflater.inflate(R.layout.fragment_cata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block stands in for early returns. Each break jumps past the constructor call to
    // the throw below, so a null lookup never reaches the constructor.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.m_btn_layout;
      LinearLayout mBtnLayout = rootView.findViewById(R.id.m_btn_layout);
      if (mBtnLayout == null) {
        break missingId;
      }

      id = R.id.m_btn_layout2;
      LinearLayout mBtnLayout2 = rootView.findViewById(R.id.m_btn_layout2);
      if (mBtnLayout2 == null) {
        break missingId;
      }

      id = R.id.m_cata_layout;
      LinearLayout mCataLayout = rootView.findViewById(R.id.m_cata_layout);
      if (mCataLayout == null) {
        break missingId;
      }

      id = R.id.m_copy;
      TextView mCopy = rootView.findViewById(R.id.m_copy);
      if (mCopy == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(R.id.m_create_tv);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_res_layout;
      LinearLayout mResLayout = rootView.findViewById(R.id.m_res_layout);
      if (mResLayout == null) {
        break missingId;
      }

      id = R.id.m_result_title;
      TextView mResultTitle = rootView.findViewById(R.id.m_result_title);
      if (mResultTitle == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // findViewById's generic result is cast at this assignment. A view under m_result_tv that is
      // not a StreamEditText throws ClassCastException here rather than yielding null.
      StreamEditText mResultTv = rootView.findViewById(R.id.m_result_tv);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save;
      TextView mSave = rootView.findViewById(R.id.m_save);
      if (mSave == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(R.id.nested_scrollview);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // All twelve children were found at this point. The root cast still assumes the layout's
      // root is a LinearLayout.
      return new FragmentCataBinding((LinearLayout) rootView, animationView, mBtnLayout,
          mBtnLayout2, mCataLayout, mCopy, mCreateTv, mResLayout, mResultTitle, mResultTv, mSave,
          nestedScrollview, recyclerView);
    }
    // If m_copy and m_save are both absent, id last held m_copy when the break fired. The message
    // therefore names m_copy, and m_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
