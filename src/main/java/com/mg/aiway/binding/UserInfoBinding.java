/*
 * Binds the user info layout to typed fields for an included title block, three label texts, phone
 * and username inputs, a save control and a text with id m_wx_tv. bind resolves the include first
 * and hands that subtree to CommonTitleBinding2.bind. It then looks up the remaining seven ids in
 * order, throwing with the name of the first absent one.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 include1;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final EditText mPhoneEt;

  @NonNull
  public final GradientView mSaveTv;

  @NonNull
  public final EditText mUsernameEt;

  @NonNull
  public final TextView mWxTv;

  private UserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 include1, @NonNull TextView lable1,
      @NonNull TextView lable2, @NonNull TextView lable3, @NonNull EditText mPhoneEt,
      @NonNull GradientView mSaveTv, @NonNull EditText mUsernameEt, @NonNull TextView mWxTv) {
    this.rootView = rootView;
    this.include1 = include1;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.mPhoneEt = mPhoneEt;
    this.mSaveTv = mSaveTv;
    this.mUsernameEt = mUsernameEt;
    this.mWxTv = mWxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps bind working on this layout's root; adding it to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is fetched as a plain View and wrapped by its own binding class.
      // ContactBinding uses the same include_title id and also wraps it with CommonTitleBinding2.
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever CommonTitleBinding2.bind does with the title
      // subtree happens even if a later id turns out to be missing.
      CommonTitleBinding2 binding_include1 = CommonTitleBinding2.bind(include1);

      id = R.id.lable1;
      TextView lable1 = rootView.findViewById(id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = rootView.findViewById(id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView lable3 = rootView.findViewById(id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = rootView.findViewById(id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      GradientView mSaveTv = rootView.findViewById(id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText mUsernameEt = rootView.findViewById(id);
      if (mUsernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView mWxTv = rootView.findViewById(id);
      if (mWxTv == null) {
        break missingId;
      }

      return new UserInfoBinding((LinearLayout) rootView, binding_include1, lable1, lable2, lable3,
          mPhoneEt, mSaveTv, mUsernameEt, mWxTv);
    }
    // id holds the last id assigned before the break. That is always the lookup that just returned
    // null, since each assignment comes right before its findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
