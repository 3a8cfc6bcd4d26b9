/*
 * Wraps the inflated fragment_mine view tree in an object whose public final fields give typed
 * access to thirteen views, with a ScrollView as the root. Unlike the other bindings here, it has
 * no included title binding, so every field is a direct lookup. inflate creates the tree with
 * attachToRoot false, adds it to the parent when asked, and passes the root to bind. bind checks
 * the thirteen ids in a fixed order and throws at the first missing one, naming it; only when all
 * are found does it build the object.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.CircleImageView;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ScrollView type; bind casts the passed root to ScrollView, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView banText;

  @NonNull
  public final ImageView chargeImage;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ListViewForScrollView typeList;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final LinearLayout myCopyLayout;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final TextView refreshVipText;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView banText,
      @NonNull ImageView chargeImage, @NonNull LinearLayout chargeLayout,
      @NonNull CircleImageView headImage, @NonNull TextView nameText,
      @NonNull ImageView scanImage, @NonNull ListViewForScrollView typeList,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userInfoText,
      @NonNull TextView vipTimeText, @NonNull LinearLayout myCopyLayout,
      @NonNull LinearLayout promotionLayout, @NonNull TextView refreshVipText) {
    this.rootView = rootView;
    this.banText = banText;
    this.chargeImage = chargeImage;
    this.chargeLayout = chargeLayout;
    this.headImage = headImage;
    this.nameText = nameText;
    this.scanImage = scanImage;
    this.typeList = typeList;
    this.userInfoLayout = userInfoLayout;
    this.userInfoText = userInfoText;
    this.vipTimeText = vipTimeText;
    this.myCopyLayout = myCopyLayout;
    this.promotionLayout = promotionLayout;
    this.refreshVipText = refreshVipText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.m_ban_iv;
      // The lookup casts to the variable's type, so the view under m_ban_iv must be a TextView;
      // any other class throws ClassCastException rather than the missing-view error.
      TextView banText = rootView.findViewById(id);
      if (banText == null) {
        break missingId;
      }

      id = R.id.m_charge_iv;
      ImageView chargeImage = rootView.findViewById(id);
      if (chargeImage == null) {
        break missingId;
      }

      id = R.id.m_charge_ll;
      LinearLayout chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // The library widget type is checked the same way, by the cast that findViewById performs
      // through inference.
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_scan_iv;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.m_type_lv;
      // Must be a ListViewForScrollView or one of its subclasses for the inferred cast to succeed.
      ListViewForScrollView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userInfoText = rootView.findViewById(id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView vipTimeText = rootView.findViewById(id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = R.id.my_copy_ll;
      LinearLayout myCopyLayout = rootView.findViewById(id);
      if (myCopyLayout == null) {
        break missingId;
      }

      id = R.id.promotion_ll;
      LinearLayout promotionLayout = rootView.findViewById(id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipText = rootView.findViewById(id);
      if (refreshVipText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null; arguments follow the constructor's
      // parameter order, and since several share TextView, ImageView or LinearLayout a swap would
      // still compile.
      return new FragmentMineBinding((ScrollView) rootView, banText, chargeImage, chargeLayout,
          headImage, nameText, scanImage, typeList, userInfoLayout, userInfoText, vipTimeText,
          myCopyLayout, promotionLayout, refreshVipText);
    }
    // Example: if refresh_vip_tv is absent, the twelve earlier lookups succeed and are discarded,
    // id holds R.id.refresh_vip_tv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
