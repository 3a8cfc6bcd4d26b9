/*
 * Binds the five text views of one adapter_bill row into a single object, so the row's views are
 * looked up once and then reused through the fields. The no-parent inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves coins,
 * desc, m_tip_tv, trade and type_tv in that order, and throws naming the first missing id.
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

public final class AdapterBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView desc;

  /**
   * Read from the view with id m_tip_tv, and type below from type_tv; field names here do not
   * always match their ids.
   */
  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView trade;

  @NonNull
  public final TextView type;

  private AdapterBillBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView desc, @NonNull TextView tip, @NonNull TextView trade,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.coins = coins;
    this.desc = desc;
    this.tip = tip;
    this.trade = trade;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching lets the row take layout parameters from that
    // parent. addView runs only when attachToParent is true, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = rootView.findViewById(R.id.coins);
      if (coins == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tip = rootView.findViewById(R.id.m_tip_tv);
      if (tip == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView trade = rootView.findViewById(R.id.trade);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView type = rootView.findViewById(R.id.type_tv);
      if (type == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one, or a
      // ClassCastException is thrown.
      return new AdapterBillBinding((LinearLayout) rootView, coins, desc, tip, trade, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
