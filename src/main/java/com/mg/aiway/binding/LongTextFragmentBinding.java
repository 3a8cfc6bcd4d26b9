/*
 * Inflates or binds a long-text fragment layout and keeps typed references to eleven child views
 * under a ConstraintLayout root. Among them are a Lottie animation view, two custom edit texts, a
 * grid view and a nested scroll view. Both inflate overloads lead into bind, which checks all
 * eleven ids in a fixed order and constructs the instance only when every one is found. An absent
 * id stops the lookup at that point and raises a NullPointerException naming it, so later views
 * are never searched. The fields are final and public, set once by the private constructor.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.aiway.widget.StreamEditText;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class LongTextFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout mContentLl;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  /**
   * Declared as ChineseNumberEditText, so the view under m_input_et must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final GridViewForScrollView mLengthGv;

  @NonNull
  public final StreamEditText mResultTv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout resultMarkdownLl;

  @NonNull
  public final TextView toastTv;

  /**
   * Private, so callers get instances from bind, which supplies only non-null views.
   */
  private LongTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout mContentLl,
      @NonNull TextView mCreateTv, @NonNull LinearLayout mDeleteLl,
      @NonNull ChineseNumberEditText mInputEt, @NonNull GridViewForScrollView mLengthGv,
      @NonNull StreamEditText mResultTv, @NonNull TextView mSizeTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull LinearLayout resultMarkdownLl,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mContentLl = mContentLl;
    this.mCreateTv = mCreateTv;
    this.mDeleteLl = mDeleteLl;
    this.mInputEt = mInputEt;
    this.mLengthGv = mLengthGv;
    this.mResultTv = mResultTv;
    this.mSizeTv = mSizeTv;
    this.nestedScrollview = nestedScrollview;
    this.resultMarkdownLl = resultMarkdownLl;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the caller receives a bare root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the root is returned rather than the parent. A parent, when
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.fragment_long_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out here with id still set to that lookup's id. The eleven checks
    // run in declaration order, so if both m_create_tv and toast_tv are missing, only m_create_tv
    // is reported.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.m_content_ll;
      LinearLayout mContentLl = rootView.findViewById(id);
      if (mContentLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = rootView.findViewById(id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_length_gv;
      GridViewForScrollView mLengthGv = rootView.findViewById(id);
      if (mLengthGv == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // Typed as StreamEditText, so the same runtime cast rule as for mInputEt applies to the view
      // found here.
      StreamEditText mResultTv = rootView.findViewById(id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = rootView.findViewById(id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.result_markdown_ll;
      LinearLayout resultMarkdownLl = rootView.findViewById(id);
      if (resultMarkdownLl == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = rootView.findViewById(id);
      if (toastTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all eleven lookups succeed.
      return new LongTextFragmentBinding((ConstraintLayout) rootView, animationView, mContentLl,
          mCreateTv, mDeleteLl, mInputEt, mLengthGv, mResultTv, mSizeTv, nestedScrollview,
          resultMarkdownLl, toastTv);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
