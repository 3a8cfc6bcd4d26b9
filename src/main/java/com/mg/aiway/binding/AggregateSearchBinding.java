/*
 * Binds the views of the activity_aggregate_search layout to typed fields, so callers do not have
 * to look them up one by one. Both inflate overloads inflate the layout and pass its root to bind,
 * and a caller can also pass an already inflated root to bind directly. bind looks up fifteen
 * views by id in a fixed order and throws on the first one it cannot find. The private
 * constructor, which only bind calls, sets every field, and all fields are final.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class AggregateSearchBinding implements ViewBinding {
  /**
   * The root of the inflated layout, reachable only through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aiCreationRv;

  @NonNull
  public final TextView aiCreationTv;

  @NonNull
  public final RecyclerView aiToolsRv;

  @NonNull
  public final TextView aiToolsTv;

  @NonNull
  public final RecyclerView aiWorkRv;

  @NonNull
  public final TextView aiWorkTv;

  @NonNull
  public final ImageView mBackIv;

  /**
   * A ConstraintLayout can never be the LinearLayout root itself, so this is always a different
   * view found by id inside the root.
   */
  @NonNull
  public final ConstraintLayout mRootLl;

  @NonNull
  public final RecyclerView privateAssistantRv;

  @NonNull
  public final TextView privateAssistantTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final NestedScrollView searchResultLl;

  @NonNull
  public final GradientView searchTv;

  @NonNull
  public final RecyclerView trendingSearchRv;

  @NonNull
  public final TextView trendingSearchTv;

  private AggregateSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aiCreationRv,
      @NonNull TextView aiCreationTv, @NonNull RecyclerView aiToolsRv,
      @NonNull TextView aiToolsTv, @NonNull RecyclerView aiWorkRv, @NonNull TextView aiWorkTv,
      @NonNull ImageView mBackIv, @NonNull ConstraintLayout mRootLl,
      @NonNull RecyclerView privateAssistantRv, @NonNull TextView privateAssistantTv,
      @NonNull EditText searchEt, @NonNull NestedScrollView searchResultLl,
      @NonNull GradientView searchTv, @NonNull RecyclerView trendingSearchRv,
      @NonNull TextView trendingSearchTv) {
    this.rootView = rootView;
    this.aiCreationRv = aiCreationRv;
    this.aiCreationTv = aiCreationTv;
    this.aiToolsRv = aiToolsRv;
    this.aiToolsTv = aiToolsTv;
    this.aiWorkRv = aiWorkRv;
    this.aiWorkTv = aiWorkTv;
    this.mBackIv = mBackIv;
    this.mRootLl = mRootLl;
    this.privateAssistantRv = privateAssistantRv;
    this.privateAssistantTv = privateAssistantTv;
    this.searchEt = searchEt;
    this.searchResultLl = searchResultLl;
    this.searchTv = searchTv;
    this.trendingSearchRv = trendingSearchRv;
    this.trendingSearchTv = trendingSearchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static AggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout params. Attachment is done separately below,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_aggregate_search, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregateSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets every failed lookup break straight to the throw below, with id still
    // holding the id just tried. The return inside is reached only when all fifteen lookups
    // succeed.
    missingId: {
      id = R.id.ai_creation_rv;
      // findViewById searches rootView and its descendants and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-view report.
      RecyclerView aiCreationRv = rootView.findViewById(id);
      if (aiCreationRv == null) {
        break missingId;
      }

      id = R.id.ai_creation_tv;
      TextView aiCreationTv = rootView.findViewById(id);
      if (aiCreationTv == null) {
        break missingId;
      }

      id = R.id.ai_tools_rv;
      RecyclerView aiToolsRv = rootView.findViewById(id);
      if (aiToolsRv == null) {
        break missingId;
      }

      id = R.id.ai_tools_tv;
      TextView aiToolsTv = rootView.findViewById(id);
      if (aiToolsTv == null) {
        break missingId;
      }

      id = R.id.ai_work_rv;
      RecyclerView aiWorkRv = rootView.findViewById(id);
      if (aiWorkRv == null) {
        break missingId;
      }

      id = R.id.ai_work_tv;
      TextView aiWorkTv = rootView.findViewById(id);
      if (aiWorkTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      ConstraintLayout mRootLl = rootView.findViewById(id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.private_assistant_rv;
      RecyclerView privateAssistantRv = rootView.findViewById(id);
      if (privateAssistantRv == null) {
        break missingId;
      }

      id = R.id.private_assistant_tv;
      TextView privateAssistantTv = rootView.findViewById(id);
      if (privateAssistantTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_result_ll;
      NestedScrollView searchResultLl = rootView.findViewById(id);
      if (searchResultLl == null) {
        break missingId;
      }

      id = R.id.search_tv;
      GradientView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.trending_search_rv;
      RecyclerView trendingSearchRv = rootView.findViewById(id);
      if (trendingSearchRv == null) {
        break missingId;
      }

      id = R.id.trending_search_tv;
      TextView trendingSearchTv = rootView.findViewById(id);
      if (trendingSearchTv == null) {
        break missingId;
      }

      return new AggregateSearchBinding((LinearLayout) rootView, aiCreationRv, aiCreationTv,
          aiToolsRv, aiToolsTv, aiWorkRv, aiWorkTv, mBackIv, mRootLl, privateAssistantRv,
          privateAssistantTv, searchEt, searchResultLl, searchTv, trendingSearchRv,
          trendingSearchTv);
    }
    // For example, if ai_creation_rv is found but ai_creation_tv is not, id holds
    // R.id.ai_creation_tv here, and the message ends with its full resource name in the form
    // package:id/ai_creation_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
