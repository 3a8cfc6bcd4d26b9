/*
 * Binds the adapter_year_end_hot layout, whose root is a LinearLayout, to a holder exposing a name
 * TextView and a nested LinearLayout. Both inflate overloads funnel into bind, so every entry path
 * shares the same lookups and failure message.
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

public final class AdapterYearEndHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final LinearLayout mPicLl;

  private AdapterYearEndHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mNameTv, @NonNull LinearLayout mPicLl) {
    this.rootView = rootView;
    this.mNameTv = mNameTv;
    this.mPicLl = mPicLl;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterYearEndHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterYearEndHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment and adds the view afterwards, so the inflater returns,
    // and bind receives, the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_year_end_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterYearEndHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_pic_ll;
      LinearLayout mPicLl = rootView.findViewById(id);
      if (mPicLl == null) {
        break missingId;
      }

      return new AdapterYearEndHotBinding((LinearLayout) rootView, mNameTv, mPicLl);
    }
    // This point is reached only via break. getResourceName turns the numeric id into a readable
    // package:id/name string for the exception text, for example one ending in m_pic_ll when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
