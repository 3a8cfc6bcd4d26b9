/*
 * Binds a LinearLayout-rooted layout with three LinearLayouts, an ImageView, two TextViews, an
 * EditText and a GradientView. bind resolves those eight ids in order and stops at the first
 * missing one with a NullPointerException carrying its resource name. Otherwise it casts the root
 * and builds the binding. Both inflate overloads end in bind, so every path applies the same
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class FragmentExtractCopyTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mAddLl;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final LinearLayout mChoiceLl;

  @NonNull
  public final LinearLayout mClearTxtLl;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final EditText mResultEt;

  /**
   * The view under m_sure_tv is held as a GradientView. The layout must declare that class at this
   * id, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final GradientView mSureTv;

  @NonNull
  public final TextView mTimeTv;

  private FragmentExtractCopyTxtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mAddLl, @NonNull ImageView mChoiceIv,
      @NonNull LinearLayout mChoiceLl, @NonNull LinearLayout mClearTxtLl,
      @NonNull TextView mNameTv, @NonNull EditText mResultEt, @NonNull GradientView mSureTv,
      @NonNull TextView mTimeTv) {
    this.rootView = rootView;
    this.mAddLl = mAddLl;
    this.mChoiceIv = mChoiceIv;
    this.mChoiceLl = mChoiceLl;
    this.mClearTxtLl = mClearTxtLl;
    this.mNameTv = mNameTv;
    this.mResultEt = mResultEt;
    this.mSureTv = mSureTv;
    this.mTimeTv = mTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, so bind searches the new tree
    // rather than the whole parent. attachToParent true then calls addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_extract_copy_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtractCopyTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.m_add_ll;
      LinearLayout mAddLl = rootView.findViewById(id);
      if (mAddLl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = rootView.findViewById(id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout mChoiceLl = rootView.findViewById(id);
      if (mChoiceLl == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout mClearTxtLl = rootView.findViewById(id);
      if (mClearTxtLl == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText mResultEt = rootView.findViewById(id);
      if (mResultEt == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView mSureTv = rootView.findViewById(id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = rootView.findViewById(id);
      if (mTimeTv == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all eight children are found; a root of
      // another type throws ClassCastException at this point.
      return new FragmentExtractCopyTxtBinding((LinearLayout) rootView, mAddLl, mChoiceIv,
          mChoiceLl, mClearTxtLl, mNameTv, mResultEt, mSureTv, mTimeTv);
    }
    // id keeps the value of the last assignment before the break. If m_add_ll through m_result_et
    // resolve but m_sure_tv does not, the message names m_sure_tv, and m_time_tv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
