/*
 * Binds the mobile login layout to typed fields for its phone and code inputs, the code and login
 * controls, the account and one-login containers, a choice image, the privacy and user statement
 * texts, and three more containers named qq, wx and xiaomi. Every field is required: bind looks up
 * all twelve ids in declaration order and throws on the first one it cannot find, so a layout
 * variant lacking any of them cannot be bound.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class MobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mAccountRl;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final EditText mCodeEt;

  @NonNull
  public final TextView mCodeTv;

  @NonNull
  public final GradientView mLoginTv;

  @NonNull
  public final LinearLayout mOneLoginLl;

  @NonNull
  public final EditText mPhoneEt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final TextView userStatement;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final LinearLayout xiaomi;

  private MobileLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mAccountRl,
      @NonNull ImageView mChoiceIv, @NonNull EditText mCodeEt, @NonNull TextView mCodeTv,
      @NonNull GradientView mLoginTv, @NonNull LinearLayout mOneLoginLl,
      @NonNull EditText mPhoneEt, @NonNull TextView privacy, @NonNull LinearLayout qq,
      @NonNull TextView userStatement, @NonNull LinearLayout wx, @NonNull LinearLayout xiaomi) {
    this.rootView = rootView;
    this.mAccountRl = mAccountRl;
    this.mChoiceIv = mChoiceIv;
    this.mCodeEt = mCodeEt;
    this.mCodeTv = mCodeTv;
    this.mLoginTv = mLoginTv;
    this.mOneLoginLl = mOneLoginLl;
    this.mPhoneEt = mPhoneEt;
    this.privacy = privacy;
    this.qq = qq;
    this.userStatement = userStatement;
    this.wx = wx;
    this.xiaomi = xiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container
   * until it is added to one.
   */
  @NonNull
  public static MobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose. Inflating attached would make inflate return the
    // parent, and bind would then search the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. On a layout missing several views, only the
    // first missing id reached here is reported, so fixing one may reveal the next.
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout mAccountRl = rootView.findViewById(id);
      if (mAccountRl == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = rootView.findViewById(id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText mCodeEt = rootView.findViewById(id);
      if (mCodeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView mCodeTv = rootView.findViewById(id);
      if (mCodeTv == null) {
        break missingId;
      }

      id = R.id.m_login_tv;
      // findViewById is generic, so the result is cast to GradientView at this assignment; a view
      // with this id of another type fails here with ClassCastException.
      GradientView mLoginTv = rootView.findViewById(id);
      if (mLoginTv == null) {
        break missingId;
      }

      id = R.id.m_one_login_ll;
      LinearLayout mOneLoginLl = rootView.findViewById(id);
      if (mOneLoginLl == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = rootView.findViewById(id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = rootView.findViewById(id);
      if (userStatement == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      LinearLayout xiaomi = rootView.findViewById(id);
      if (xiaomi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's top element must be a
      // LinearLayout. The twelve views are passed in the constructor's parameter order.
      return new MobileLoginBinding((LinearLayout) rootView, mAccountRl, mChoiceIv, mCodeEt,
          mCodeTv, mLoginTv, mOneLoginLl, mPhoneEt, privacy, qq, userStatement, wx, xiaomi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
