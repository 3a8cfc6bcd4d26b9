/*
 * Maps the activity_earn_cash layout onto typed final fields, so callers can reach the title bar,
 * the cash, consume, income and invite counters, the QR image, the share frame and the marquee
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required ID under that root, wraps the included title in its own binding, and
 * throws a NullPointerException naming the first ID it cannot find. The only path to the private
 * constructor is bind, so every field of a live instance is non-null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;
import com.stx.xmarqueeview.XMarqueeView;

public final class ActivityEarnCashBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding for the included title bar, made by CommonTitleBinding2.bind from the
   * include_title view, not a plain view reference.
   */
  @NonNull
  public final CommonTitleBinding2 titleLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final LinearLayout consumeLayout;

  @NonNull
  public final TextView consumeText;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final GradientView inviteButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final XMarqueeView marqueeView;

  /**
   * Only bind calls this, and only after every lookup returned non-null. Argument order must match
   * the parameter list, since many parameters share the TextView or LinearLayout type and a swap
   * would still compile.
   */
  private ActivityEarnCashBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleBinding2 titleLayout, @NonNull ImageView picImage,
      @NonNull LinearLayout cashLayout, @NonNull TextView cashText,
      @NonNull LinearLayout consumeLayout, @NonNull TextView consumeText,
      @NonNull TextView earnText, @NonNull LinearLayout incomeLayout,
      @NonNull TextView incomeText, @NonNull LinearLayout inviteLayout,
      @NonNull TextView inviteText, @NonNull GradientView inviteButton,
      @NonNull ImageView qrImage, @NonNull FrameLayout shareLayout,
      @NonNull XMarqueeView marqueeView) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.picImage = picImage;
    this.cashLayout = cashLayout;
    this.cashText = cashText;
    this.consumeLayout = consumeLayout;
    this.consumeText = consumeText;
    this.earnText = earnText;
    this.incomeLayout = incomeLayout;
    this.incomeText = incomeText;
    this.inviteLayout = inviteLayout;
    this.inviteText = inviteText;
    this.inviteButton = inviteButton;
    this.qrImage = qrImage;
    this.shareLayout = shareLayout;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEarnCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes cannot be turned into layout
    // params; use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind gets the layout's own
    // root, not the parent that inflate returns when it attaches. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_earn_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnCashBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break out of the block it still holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is bound at once, before any of the IDs below are checked.
      CommonTitleBinding2 binding_titleLayout = CommonTitleBinding2.bind(titleLayout);

      id = R.id.ivPic;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.m_cash_ll;
      LinearLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.m_cash_tv;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.m_consume_num_ll;
      LinearLayout consumeLayout = rootView.findViewById(id);
      if (consumeLayout == null) {
        break missingId;
      }

      id = R.id.m_consume_num_tv;
      TextView consumeText = rootView.findViewById(id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.m_earn_tv;
      TextView earnText = rootView.findViewById(id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.m_income_num_ll;
      LinearLayout incomeLayout = rootView.findViewById(id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.m_income_num_tv;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.m_invite_num_ll;
      LinearLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.m_invite_num_tv;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.m_invite_tv;
      // Looked up as a GradientView, so the layout element must be that class or a subclass, or
      // this assignment throws ClassCastException.
      GradientView inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.m_qr_iv;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.m_share_ll;
      FrameLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.m_xmar_ll;
      XMarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityEarnCashBinding((LinearLayout) rootView, binding_titleLayout, picImage,
          cashLayout, cashText, consumeLayout, consumeText, earnText, incomeLayout, incomeText,
          inviteLayout, inviteText, inviteButton, qrImage, shareLayout, marqueeView);
    }
    // Example: if m_cash_ll is absent, id still equals R.id.m_cash_ll and the message ends with
    // its full name, …:id/m_cash_ll. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
