/*
 * Holds the five required child views of the adapter_sort layout, two ImageViews and three
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind, which finds
 * collect_iv, m_pic_iv, m_sort_tv, m_tip_tv and pic_tv in that order. It constructs the binding
 * only if all of them are present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AdapterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView picTv;

  /**
   * Private; bind is the only place that creates instances, after checking every argument.
   */
  private AdapterSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull ImageView picIv, @NonNull TextView sortTv, @NonNull TextView tipTv,
      @NonNull TextView picTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.picIv = picIv;
    this.sortTv = sortTv;
    this.tipTv = tipTv;
    this.picTv = picTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout params here; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.adapter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSortBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // id is updated before each lookup, so a break leaves the failing id behind.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.m_sort_tv;
      TextView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Example: a layout lacking only pic_tv passes the first four checks and breaks here, so the
      // message names pic_tv.
      id = R.id.pic_tv;
      TextView picTv = rootView.findViewById(id);
      if (picTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new AdapterSortBinding((LinearLayout) rootView, collectIv, picIv, sortTv, tipTv,
          picTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
