/*
 * Binds the dialog_cash_coupon layout. inflate loads it and optionally attaches it, and bind
 * resolves the close image, the coupon edit field and the pay text view by id, in that order. A
 * successful bind yields an object whose three public fields and getRoot are all non-null. A
 * missing view instead raises a NullPointerException naming its id.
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

public final class DialogCashCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText couponEt;

  @NonNull
  public final TextView payTv;

  private DialogCashCouponBinding(@NonNull LinearLayout root, @NonNull ImageView closeIv,
      @NonNull EditText couponEt, @NonNull TextView payTv) {
    this.root = root;
    this.closeIv = closeIv;
    this.couponEt = couponEt;
    this.payTv = payTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cash_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashCouponBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Ids are checked in the order close, coupon, pay; after the break, the first one not found is
    // the one reported.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_et;
      EditText couponEt = (EditText) rootView.findViewById(id);
      if (couponEt == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      TextView payTv = (TextView) rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogCashCouponBinding((LinearLayout) rootView, closeIv, couponEt, payTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
