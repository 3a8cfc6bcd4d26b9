/*
 * Binds the fragment_year_end_sort layout, exposing a text view and a ListView under a
 * LinearLayout root. inflate delegates to bind, which checks m_more_tv and then m_sort_gv. It
 * throws a NullPointerException naming whichever one is missing first.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class YearEndSortFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTv;

  /**
   * Typed as ListView: bind casts the view at m_sort_gv to this type, and a different widget there
   * throws ClassCastException.
   */
  @NonNull
  public final ListView sortGrid;

  private YearEndSortFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView moreTv,
      @NonNull ListView sortGrid) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.sortGrid = sortGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearEndSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndSortFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but attachToParent is false, the parent still supplies layout params
    // for the root without adding it. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_year_end_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearEndSortFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_more_tv;
      TextView moreTv = (TextView) rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.m_sort_gv;
      ListView sortGrid = (ListView) rootView.findViewById(id);
      if (sortGrid == null) {
        break missingId;
      }

      return new YearEndSortFragmentBinding((LinearLayout) rootView, moreTv, sortGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
