/*
 * Gives typed access to the two text views of the activity_wxpay_result layout. inflate builds the
 * view tree and hands its root to bind. bind finds wxpay_result_ok and then wxpay_result_title,
 * and throws naming the first one that is missing.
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

public final class ActivityWxpayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultOk;

  @NonNull
  public final TextView resultTitle;

  private ActivityWxpayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultOk,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultOk = resultOk;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens afterwards through
    // addView, so attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_wxpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.wxpay_result_ok;
      TextView resultOk = rootView.findViewById(R.id.wxpay_result_ok);
      if (resultOk == null) {
        break missingId;
      }

      id = R.id.wxpay_result_title;
      TextView resultTitle = rootView.findViewById(R.id.wxpay_result_title);
      if (resultTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, since it is cast and later returned by getRoot
      // under that type.
      return new ActivityWxpayResultBinding((LinearLayout) rootView, resultOk, resultTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/wxpay_result_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
