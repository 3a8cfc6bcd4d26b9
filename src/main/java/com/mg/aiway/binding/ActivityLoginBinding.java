/*
 * Gives typed, checked access to the views of the activity_login layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up nine child views by ID in a
 * fixed order and throws if any one is absent. Only when all nine are found does it wrap them,
 * with the root, in a new instance. Every field is set once in the private constructor, so an
 * instance is a fixed snapshot of one inflated tree.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final LinearLayout oneLoginLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView userStatementText;

  /**
   * Typed as GradientView, so the view with ID wx must be that class or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final GradientView wxView;

  @NonNull
  public final LinearLayout xiaomiLayout;

  private ActivityLoginBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout accountLayout, @NonNull ImageView choiceImage,
      @NonNull LinearLayout oneLoginLayout, @NonNull LinearLayout mobileLayout,
      @NonNull TextView privacyText, @NonNull LinearLayout qqLayout,
      @NonNull TextView userStatementText, @NonNull GradientView wxView,
      @NonNull LinearLayout xiaomiLayout) {
    this.rootLayout = rootLayout;
    this.accountLayout = accountLayout;
    this.choiceImage = choiceImage;
    this.oneLoginLayout = oneLoginLayout;
    this.mobileLayout = mobileLayout;
    this.privacyText = privacyText;
    this.qqLayout = qqLayout;
    this.userStatementText = userStatementText;
    this.wxView = wxView;
    this.xiaomiLayout = xiaomiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; the addView below does that only on request. A
    // non-null parent still shapes the root's layout params. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run top to bottom, so if both m_choice_iv and xiaomi were absent, the message would
    // name m_choice_iv.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(id);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_one_login_ll;
      LinearLayout oneLoginLayout = rootView.findViewById(id);
      if (oneLoginLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementText = rootView.findViewById(id);
      if (userStatementText == null) {
        break missingId;
      }

      id = R.id.wx;
      GradientView wxView = rootView.findViewById(id);
      if (wxView == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomiLayout = rootView.findViewById(id);
      if (xiaomiLayout == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws even after every
      // child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, accountLayout, choiceImage,
          oneLoginLayout, mobileLayout, privacyText, qqLayout, userStatementText, wxView,
          xiaomiLayout);
    }
    // getResourceName returns the package:type/entry form, so a failure reads like Missing
    // required view with ID: <package>:id/qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
