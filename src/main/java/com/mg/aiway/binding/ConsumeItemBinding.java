/*
 * Holds the views of the adapter_consume layout, which are five text views found by ID under a
 * LinearLayout root. Both inflate methods end in bind, which can also be called on a view that is
 * already inflated. It returns an instance only after every view has been found.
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

public final class ConsumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCashTv;

  @NonNull
  public final TextView mConsumeTv;

  @NonNull
  public final TextView mIdTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mTimeTv;

  private ConsumeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mCashTv,
      @NonNull TextView mConsumeTv, @NonNull TextView mIdTv, @NonNull TextView mNameTv,
      @NonNull TextView mTimeTv) {
    this.rootView = rootView;
    this.mCashTv = mCashTv;
    this.mConsumeTv = mConsumeTv;
    this.mIdTv = mIdTv;
    this.mNameTv = mNameTv;
    this.mTimeTv = mTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches by hand, because LayoutInflater returns the parent
    // rather than the new root when it attaches. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set, so the message names the first
    // missing view in lookup order. For example, if m_id_tv is absent, the cash and consume
    // lookups pass and the third lookup reports m_id_tv.
    missingId: {
      id = R.id.m_cash_tv;
      TextView mCashTv = (TextView) rootView.findViewById(id);
      if (mCashTv == null) {
        break missingId;
      }

      id = R.id.m_consume_tv;
      TextView mConsumeTv = (TextView) rootView.findViewById(id);
      if (mConsumeTv == null) {
        break missingId;
      }

      id = R.id.m_id_tv;
      TextView mIdTv = (TextView) rootView.findViewById(id);
      if (mIdTv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView mNameTv = (TextView) rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = (TextView) rootView.findViewById(id);
      if (mTimeTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ConsumeItemBinding((LinearLayout) rootView, mCashTv, mConsumeTv, mIdTv, mNameTv,
          mTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
