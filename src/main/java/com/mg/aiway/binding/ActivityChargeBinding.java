/*
 * Binds the activity_charge layout to typed view references. inflate builds the view tree from
 * that layout and passes it to bind. bind looks up each required child by id, turns the included
 * title into a CommonTitleBinding, and hands everything to the private constructor. All references
 * are final and set once, and callers read them through the public fields and getRoot. A missing
 * id stops binding with a NullPointerException that names it, so a caller gets either a fully
 * populated binding or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

/**
 * Only bind creates instances, since the constructor is private. bind rejects every lookup that
 * returns null, so none of the public fields is ever null.
 */
public final class ActivityChargeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView couponOriginalCostTv;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final TextView couponPriceTv2;

  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final ConstraintLayout fakeComment0;

  @NonNull
  public final ImageView fakeComment0Head;

  @NonNull
  public final TextView fakeComment0Name;

  @NonNull
  public final ConstraintLayout fakeComment1;

  @NonNull
  public final ImageView fakeComment1Head;

  @NonNull
  public final TextView fakeComment1Name;

  @NonNull
  public final ConstraintLayout fakeComment2;

  @NonNull
  public final ImageView fakeComment2Head;

  @NonNull
  public final TextView fakeComment2Name;

  @NonNull
  public final ConstraintLayout getCouponLl;

  /**
   * Holds the nested binding of the included title layout rather than the included View, so the
   * title's own children are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final TextView membershipAgreementTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final GridViewForScrollView vipGv;

  /**
   * Parameter order differs from field order: bgIv comes first and includeTitle sits in the
   * middle. bind must pass arguments in exactly this order, and because many parameters share the
   * TextView or ImageView type, swapping two of them would still compile.
   */
  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView couponOriginalCostTv, @NonNull ConstraintLayout fakeComment0,
      @NonNull ImageView fakeComment0Head, @NonNull TextView fakeComment0Name,
      @NonNull ConstraintLayout fakeComment1, @NonNull ImageView fakeComment1Head,
      @NonNull TextView fakeComment1Name, @NonNull ConstraintLayout fakeComment2,
      @NonNull ImageView fakeComment2Head, @NonNull TextView fakeComment2Name,
      @NonNull CommonTitleBinding includeTitle, @NonNull ImageView agreeIv,
      @NonNull TextView couponPriceTv, @NonNull TextView couponPriceTv2,
      @NonNull CountdownView couponTimeTv, @NonNull ConstraintLayout getCouponLl,
      @NonNull TextView payTv, @NonNull TextView tipTv,
      @NonNull GridViewForScrollView vipGv, @NonNull TextView membershipAgreementTv,
      @NonNull LinearLayout payLl) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.bgIv = bgIv;
    this.couponOriginalCostTv = couponOriginalCostTv;
    this.couponPriceTv = couponPriceTv;
    this.couponPriceTv2 = couponPriceTv2;
    this.couponTimeTv = couponTimeTv;
    this.fakeComment0 = fakeComment0;
    this.fakeComment0Head = fakeComment0Head;
    this.fakeComment0Name = fakeComment0Name;
    this.fakeComment1 = fakeComment1;
    this.fakeComment1Head = fakeComment1Head;
    this.fakeComment1Name = fakeComment1Name;
    this.fakeComment2 = fakeComment2;
    this.fakeComment2Head = fakeComment2Head;
    this.fakeComment2Name = fakeComment2Name;
    this.getCouponLl = getCouponLl;
    this.includeTitle = includeTitle;
    this.membershipAgreementTv = membershipAgreementTv;
    this.payTv = payTv;
    this.payLl = payLl;
    this.tipTv = tipTv;
    this.vipGv = vipGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The returned view is then the layout's own root
    // rather than parent, and parent only supplies layout parameters. Attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the shared error path below this block, so the constructor
    // call at its end runs only when all views exist. The lookup order is fixed, so when several
    // ids are missing only the first one checked is reported; bg_iv is checked first and pay_ll
    // last.
    missingId: {
      id = R.id.bg_iv;
      // Each cast assumes the view with this id has the declared class. A view of another class
      // throws ClassCastException here instead of the missing-view exception.
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.coupon_original_cost_tv;
      TextView couponOriginalCostTv = (TextView) rootView.findViewById(id);
      if (couponOriginalCostTv == null) {
        break missingId;
      }

      id = R.id.fake_comment_0;
      ConstraintLayout fakeComment0 = (ConstraintLayout) rootView.findViewById(id);
      if (fakeComment0 == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_head;
      ImageView fakeComment0Head = (ImageView) rootView.findViewById(id);
      if (fakeComment0Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_0_name;
      TextView fakeComment0Name = (TextView) rootView.findViewById(id);
      if (fakeComment0Name == null) {
        break missingId;
      }

      id = R.id.fake_comment_1;
      ConstraintLayout fakeComment1 = (ConstraintLayout) rootView.findViewById(id);
      if (fakeComment1 == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_head;
      ImageView fakeComment1Head = (ImageView) rootView.findViewById(id);
      if (fakeComment1Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_1_name;
      TextView fakeComment1Name = (TextView) rootView.findViewById(id);
      if (fakeComment1Name == null) {
        break missingId;
      }

      id = R.id.fake_comment_2;
      ConstraintLayout fakeComment2 = (ConstraintLayout) rootView.findViewById(id);
      if (fakeComment2 == null) {
        break missingId;
      }

      id = R.id.fake_comment_2_head;
      ImageView fakeComment2Head = (ImageView) rootView.findViewById(id);
      if (fakeComment2Head == null) {
        break missingId;
      }

      id = R.id.fake_comment_2_name;
      TextView fakeComment2Name = (TextView) rootView.findViewById(id);
      if (fakeComment2Name == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because it is the root of an included layout. Only its presence
      // is checked here, before CommonTitleBinding.bind resolves its children.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      id = R.id.m_agree_iv;
      ImageView agreeIv = (ImageView) rootView.findViewById(id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv;
      TextView couponPriceTv = (TextView) rootView.findViewById(id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.m_coupon_price_tv2;
      TextView couponPriceTv2 = (TextView) rootView.findViewById(id);
      if (couponPriceTv2 == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView couponTimeTv = (CountdownView) rootView.findViewById(id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_get_coupon_ll;
      ConstraintLayout getCouponLl = (ConstraintLayout) rootView.findViewById(id);
      if (getCouponLl == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      TextView payTv = (TextView) rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_vip_gv;
      GridViewForScrollView vipGv = (GridViewForScrollView) rootView.findViewById(id);
      if (vipGv == null) {
        break missingId;
      }

      id = R.id.membership_agreement_tv;
      TextView membershipAgreementTv = (TextView) rootView.findViewById(id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      id = R.id.pay_ll;
      LinearLayout payLl = (LinearLayout) rootView.findViewById(id);
      if (payLl == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout. Otherwise
      // ClassCastException is thrown even though every lookup succeeded.
      return new ActivityChargeBinding((LinearLayout) rootView, bgIv, couponOriginalCostTv,
          fakeComment0, fakeComment0Head, fakeComment0Name, fakeComment1, fakeComment1Head,
          fakeComment1Name, fakeComment2, fakeComment2Head, fakeComment2Name,
          binding_includeTitle, agreeIv, couponPriceTv, couponPriceTv2, couponTimeTv,
          getCouponLl, payTv, tipTv, vipGv, membershipAgreementTv, payLl);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns that int into a readable name, so a missing m_pay_tv is reported by its resource name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
