/*
 * Inflates or wraps the activity_bills layout and keeps typed references to its title include,
 * bill list and empty-state container. Both inflate overloads end in bind, which looks the views
 * up by id in a fixed order and builds the instance only when each one exists, otherwise throwing
 * with the first missing id. All references are final and set once, so a binding stays tied to the
 * tree it was bound from.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class ActivityBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final ListViewForScrollView mBillLv;

  @NonNull
  public final LinearLayout mEmptyLl;

  private ActivityBillsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull ListViewForScrollView mBillLv,
      @NonNull LinearLayout mEmptyLl) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mBillLv = mBillLv;
    this.mEmptyLl = mEmptyLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the root by hand makes the call return the layout root
    // rather than the parent, while parent still supplies the root's layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.m_bill_lv;
      ListViewForScrollView mBillLv = (ListViewForScrollView) rootView.findViewById(id);
      if (mBillLv == null) {
        break missingId;
      }

      id = R.id.m_empty_ll;
      LinearLayout mEmptyLl = (LinearLayout) rootView.findViewById(id);
      if (mEmptyLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityBillsBinding((LinearLayout) rootView, binding_includeTitle, mBillLv,
          mEmptyLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
