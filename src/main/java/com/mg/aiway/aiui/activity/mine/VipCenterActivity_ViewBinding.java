/*
 * Stores VipCenterActivity's views in its fields: a grid, a coupon panel with a countdown, price
 * and tip texts, and payment controls. Taps on five views go to the activity's onViewClicked(View)
 * through debouncing listeners. The constructor fills twelve fields. Three of the clickable views
 * are also fields, while the back view and pay_ll exist only in this binding. unbind nulls the
 * twelve fields, removes the five listeners, and rejects a second call.
 */
package com.mg.aiway.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View payView;

  private View agreeView;

  private View agreementView;

  private View backView;

  private View payLayoutView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Searches from the decor view, so the activity layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The grid is bound as GridViewForScrollView, so the layout view must be that class or the
    // type check throws.
    target.mVipGv = Utils.findRequiredViewAsType(source, R.id.m_vip_gv, "field 'mVipGv'", GridViewForScrollView.class);
    target.mCouponLl = Utils.findRequiredViewAsType(source, R.id.m_get_coupon_ll, "field 'mCouponLl'", ConstraintLayout.class);
    // mCouponTimeTv is typed as CountdownView, not TextView, so the view with id m_coupon_time_tv
    // must be a CountdownView.
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_price_tv, "field 'mCouponPriceTv'", TextView.class);
    target.mCouponPriceTv2 = Utils.findRequiredViewAsType(source, R.id.m_coupon_price_tv2, "field 'mCouponPriceTv2'", TextView.class);
    // This id has no m_ prefix, unlike most ids here, so it must match the layout exactly.
    target.mCouponOriginalCostTv = Utils.findRequiredViewAsType(source, R.id.coupon_original_cost_tv, "field 'mCouponOriginalCostTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // m_pay_tv and pay_ll below are separate click sources with the same handler; only the view
    // passed as v tells them apart.
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id m_agree_iv is stored as mChoiceIv and must be an ImageView; taps on it go
    // to the shared handler.
    view = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mChoiceIv' and method 'onViewClicked'");
    target.mChoiceIv = Utils.castView(view, R.id.m_agree_iv, "field 'mChoiceIv'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The membership_agreement_tv view becomes mXieyiTv and is also clickable.
    view = Utils.findRequiredView(source, R.id.membership_agreement_tv, "field 'mXieyiTv' and method 'onViewClicked'");
    target.mXieyiTv = Utils.castView(view, R.id.membership_agreement_tv, "field 'mXieyiTv'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pay_ll has no field on the activity; payLayoutView is the only reference kept for unhooking
    // it.
    view = Utils.findRequiredView(source, R.id.pay_ll, "method 'onViewClicked'");
    payLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twelve fields leaves the activity holding no views after unbind, so code that
    // runs later must not use them.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVipGv = null;
    target.mCouponLl = null;
    target.mCouponTimeTv = null;
    target.mCouponPriceTv = null;
    target.mCouponPriceTv2 = null;
    target.mCouponOriginalCostTv = null;
    target.mTipTv = null;
    target.mPayTv = null;
    target.mChoiceIv = null;
    target.mXieyiTv = null;

    // All five kept views lose their listeners, breaking the listener-to-activity reference chain.
    payView.setOnClickListener(null);
    payView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    payLayoutView.setOnClickListener(null);
    payLayoutView = null;
  }
}
