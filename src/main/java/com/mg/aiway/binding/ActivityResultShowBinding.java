/*
 * Holds typed references to the thirteen public child views of the result screen layout: an
 * animation view, a nested title binding, text and button views, linear layouts, a scroll view and
 * a StreamEditText. Creation runs from inflate to bind to the private constructor, and bind can
 * also be used on an existing view tree. bind checks the ids in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. Because of that check, every
 * field of a returned binding refers to a view that was found.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiway.R;
import com.mg.aiway.widget.StreamEditText;

public final class ActivityResultShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout mCompareLl;

  @NonNull
  public final TextView mCompareTv;

  @NonNull
  public final Button mCopyTv;

  @NonNull
  public final TextView mOriginalityTv;

  @NonNull
  public final LinearLayout mResultLl;

  /**
   * Assigned from the generic findViewById, so a view of another class under m_result_tv would
   * fail with a ClassCastException at that assignment instead of being stored.
   */
  @NonNull
  public final StreamEditText mResultTv;

  @NonNull
  public final Button mSaveTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView showCompareTv;

  @NonNull
  public final LinearLayout showResultBtnRoot;

  @NonNull
  public final TextView sizeTv;

  private ActivityResultShowBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CommonTitle4Binding includeTitle,
      @NonNull LinearLayout mCompareLl, @NonNull TextView mCompareTv, @NonNull Button mCopyTv,
      @NonNull TextView mOriginalityTv, @NonNull LinearLayout mResultLl,
      @NonNull StreamEditText mResultTv, @NonNull Button mSaveTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView showCompareTv,
      @NonNull LinearLayout showResultBtnRoot, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.includeTitle = includeTitle;
    this.mCompareLl = mCompareLl;
    this.mCompareTv = mCompareTv;
    this.mCopyTv = mCopyTv;
    this.mOriginalityTv = mOriginalityTv;
    this.mResultLl = mResultLl;
    this.mResultTv = mResultTv;
    this.mSaveTv = mSaveTv;
    this.nestedScrollview = nestedScrollview;
    this.showCompareTv = showCompareTv;
    this.showResultBtnRoot = showResultBtnRoot;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only provides layout parameters; the addView call below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported: if both m_copy_tv and size_tv are absent, the
    // exception names m_copy_tv, because that lookup comes first and the block is left there.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This only runs after the include was found; its root view is wrapped in its own binding
      // class.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_compare_ll;
      LinearLayout mCompareLl = rootView.findViewById(id);
      if (mCompareLl == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView mCompareTv = rootView.findViewById(id);
      if (mCompareTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      Button mCopyTv = rootView.findViewById(id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView mOriginalityTv = rootView.findViewById(id);
      if (mOriginalityTv == null) {
        break missingId;
      }

      id = R.id.m_result_ll;
      LinearLayout mResultLl = rootView.findViewById(id);
      if (mResultLl == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText mResultTv = rootView.findViewById(id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      Button mSaveTv = rootView.findViewById(id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.show_compare_tv;
      TextView showCompareTv = rootView.findViewById(id);
      if (showCompareTv == null) {
        break missingId;
      }

      id = R.id.show_result_btn_root;
      LinearLayout showResultBtnRoot = rootView.findViewById(id);
      if (showResultBtnRoot == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // All lookups succeeded at this point; the cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is raised.
      return new ActivityResultShowBinding((LinearLayout) rootView, animationView,
          binding_includeTitle, mCompareLl, mCompareTv, mCopyTv, mOriginalityTv, mResultLl,
          mResultTv, mSaveTv, nestedScrollview, showCompareTv, showResultBtnRoot, sizeTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
