/*
 * Binds the fragment_work_remove_subtitles layout, rooted in a RelativeLayout, to a
 * SmartRefreshLayout, a TextView and a RecyclerView. Both inflate overloads funnel into bind. bind
 * finds the three views by id in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorkRemoveSubtitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView workRv;

  private WorkRemoveSubtitlesBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTip,
      @NonNull RecyclerView workRv) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTip = tvTip;
    this.workRv = workRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so bind receives this layout's root rather
    // than parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_work_remove_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRemoveSubtitlesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.smartRefreshLayout;
      // This lookup works like the others: a view with this id is searched for among rootView and
      // its descendants and cast to SmartRefreshLayout.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workRv = rootView.findViewById(id);
      if (workRv == null) {
        break missingId;
      }

      // Reached only when smartRefreshLayout, tvTip and workRv are all non-null. The root must be
      // a RelativeLayout for the cast.
      return new WorkRemoveSubtitlesBinding((RelativeLayout) rootView, smartRefreshLayout, tvTip,
          workRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
