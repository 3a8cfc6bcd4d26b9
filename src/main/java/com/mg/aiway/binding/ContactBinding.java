/*
 * Binds the contact screen's layout to typed fields for its title block and phone text view. Both
 * inflate overloads end in bind, which can also be given a tree inflated elsewhere. bind looks up
 * each required id in order and either builds the holder or throws.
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

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 include1;

  @NonNull
  public final TextView mPhoneTv;

  private ContactBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding2 include1,
      @NonNull TextView mPhoneTv) {
    this.rootView = rootView;
    this.include1 = include1;
    this.mPhoneTv = mPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout root itself. The parent, when given,
    // only supplies layout params, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the shared error path, where id still holds the id that was
    // not found.
    missingId: {
      id = R.id.include_title;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      CommonTitleBinding2 binding_include1 = CommonTitleBinding2.bind(include1);

      id = R.id.m_phone_tv;
      TextView mPhoneTv = rootView.findViewById(id);
      if (mPhoneTv == null) {
        break missingId;
      }

      return new ContactBinding((LinearLayout) rootView, binding_include1, mPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
