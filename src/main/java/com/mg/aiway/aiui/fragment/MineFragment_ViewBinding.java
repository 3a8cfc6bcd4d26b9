/*
 * Connects a MineFragment's views to its fields and sends their events back to it. The constructor
 * looks up each view id under the given root and assigns the typed views to the fragment's fields.
 * It also keeps every view that gets a listener in a private field, so unbind() can later detach
 * those listeners and clear every reference. The list's item clicks go to OnItemClick, and six
 * other views send their clicks to onViewClicked, which has to tell them apart by the clicked
 * view. unbind() works once per instance.
 */
package com.mg.aiway.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind(), which is how a second
   * unbind() is detected.
   */
  private MineFragment target;

  /**
   * Views with listeners are kept here because the fragment has no field for four of them (charge,
   * user info, copy, promotion), and unbind() still has to reach them.
   */
  private View typeLvView;

  private View refreshVipView;

  private View scanView;

  private View chargeView;

  private View userinfoView;

  private View copyView;

  private View promotionView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing under
    // source or the view is not the requested type, so the layout and the fields must agree.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mUserinfoTv = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv, "field 'mUserinfoTv'", TextView.class);
    target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.m_viptime_tv, "field 'mVipTimeTv'", TextView.class);
    View view;
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.m_type_lv, "field 'mTypeLv' and method 'OnItemClick'");
    target.mTypeLv = Utils.castView(view, R.id.m_type_lv, "field 'mTypeLv'", ListViewForScrollView.class);
    typeLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; the parent, the row view and the row id are dropped.
        target.OnItemClick(position);
      }
    });
    target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_vip_tv, "field 'mRefreshVipTv' and method 'onViewClicked'");
    target.mRefreshVipTv = Utils.castView(view, R.id.refresh_vip_tv, "field 'mRefreshVipTv'", TextView.class);
    refreshVipView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_scan_iv, "field 'mScanIv' and method 'onViewClicked'");
    target.mScanIv = Utils.castView(view, R.id.m_scan_iv, "field 'mScanIv'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.m_charge_iv, "method 'onViewClicked'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_copy_ll, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_ll, "method 'onViewClicked'");
    promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind() call is rejected at the check
    // above.
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mUserinfoTv = null;
    target.mVipTimeTv = null;
    target.mTypeLv = null;
    target.mBanTv = null;
    target.mRefreshVipTv = null;
    target.mScanIv = null;

    ((AdapterView<?>) typeLvView).setOnItemClickListener(null);
    typeLvView = null;
    refreshVipView.setOnClickListener(null);
    refreshVipView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    promotionView.setOnClickListener(null);
    promotionView = null;
  }
}
