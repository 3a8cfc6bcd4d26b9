/*
 * Binds the dialog_tip_3btn layout: a RelativeLayout root holding title and content TextViews plus
 * three TextViews, tv_apply1 to tv_apply3. bind resolves the five ids from content_tv through
 * tv_apply3 and keeps the current id, so a null lookup becomes a NullPointerException naming it.
 * Only then does it call the private constructor. Both inflate overloads delegate to that same
 * bind step.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogTip3btnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvApply1;

  @NonNull
  public final TextView tvApply2;

  @NonNull
  public final TextView tvApply3;

  /**
   * All five children are TextViews, so mixing up argument positions here would still compile; the
   * order follows bind's return call.
   */
  private DialogTip3btnBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView titleTv, @NonNull TextView tvApply1, @NonNull TextView tvApply2,
      @NonNull TextView tvApply3) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.tvApply1 = tvApply1;
    this.tvApply2 = tvApply2;
    this.tvApply3 = tvApply3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTip3btnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip3btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps the return value the RelativeLayout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_tip_3btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTip3btnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_apply1;
      TextView tvApply1 = (TextView) rootView.findViewById(id);
      if (tvApply1 == null) {
        break missingId;
      }

      id = R.id.tv_apply2;
      TextView tvApply2 = (TextView) rootView.findViewById(id);
      if (tvApply2 == null) {
        break missingId;
      }

      id = R.id.tv_apply3;
      TextView tvApply3 = (TextView) rootView.findViewById(id);
      if (tvApply3 == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; any other root class throws
      // ClassCastException here after all lookups have passed.
      return new DialogTip3btnBinding((RelativeLayout) rootView, contentTv, titleTv, tvApply1,
          tvApply2, tvApply3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
