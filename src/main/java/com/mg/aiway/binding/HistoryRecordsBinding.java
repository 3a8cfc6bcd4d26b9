/*
 * Binds the activity_history_records layout, a LinearLayout root, to a SlideRecyclerView list, a
 * SmartRefreshLayout and a nested CommonTitleBinding2 for an included title bar. The inflate
 * overloads create the view and call bind, which resolves the three ids in order. bind returns an
 * instance only when all three are present, so the list, the refresh layout and the title binding
 * are never null on it.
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
import com.mg.aiway.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SlideRecyclerView records;

  /**
   * This is a binding of its own, produced by CommonTitleBinding2.bind on the included title bar's
   * root view.
   */
  @NonNull
  public final CommonTitleBinding2 title;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HistoryRecordsBinding(@NonNull LinearLayout root,
      @NonNull SlideRecyclerView records, @NonNull CommonTitleBinding2 title,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.records = records;
    this.title = title;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters here; the explicit addView below
    // needs it non-null when attaching.
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.advanced_original_records_list;
      SlideRecyclerView records = rootView.findViewById(id);
      if (records == null) {
        break missingId;
      }

      // The same include_title id is used in the drawing result layout; this causes no clash
      // because each bind searches only inside its own root view.
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // Failures inside CommonTitleBinding2.bind propagate directly, before the refresh layout is
      // even looked up.
      CommonTitleBinding2 title = CommonTitleBinding2.bind(include_title);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; another type throws ClassCastException.
      return new HistoryRecordsBinding((LinearLayout) rootView, records, title, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
