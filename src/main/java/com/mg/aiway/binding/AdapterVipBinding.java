/*
 * Binds the adapter_vip layout to typed view references. inflate builds the view tree and passes
 * it to bind, which resolves seven required children by id and hands them to the private
 * constructor. If any child is missing, bind throws a NullPointerException naming the first
 * missing id.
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

public final class AdapterVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView: bind casts the view with id discounts_iv to TextView, so that view must be
   * one or a ClassCastException follows.
   */
  @NonNull
  public final TextView discountsIv;

  @NonNull
  public final TextView oldPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final LinearLayout layout;

  /**
   * This parameter list puts layout second, unlike the field order, and bind's call must follow
   * it. Since most parameters are TextViews, a swapped pair would still compile.
   */
  private AdapterVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountsIv, @NonNull LinearLayout layout,
      @NonNull TextView oldPriceTv, @NonNull TextView priceTv,
      @NonNull TextView timeTv, @NonNull TextView tipTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.discountsIv = discountsIv;
    this.oldPriceTv = oldPriceTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.tipTv = tipTv;
    this.unitTv = unitTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the item's own LinearLayout. Attaching is done
    // by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path after this block, so only the first missing id in
    // this order is reported, from discounts_iv through m_unit_tv.
    missingId: {
      id = R.id.discounts_iv;
      TextView discountsIv = (TextView) rootView.findViewById(id);
      if (discountsIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_old_price_tv;
      TextView oldPriceTv = (TextView) rootView.findViewById(id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitTv = (TextView) rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      return new AdapterVipBinding((LinearLayout) rootView, discountsIv, layout, oldPriceTv,
          priceTv, timeTv, tipTv, unitTv);
    }
    // getResourceName converts the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
