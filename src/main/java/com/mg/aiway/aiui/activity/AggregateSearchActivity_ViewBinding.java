/*
 * Binds the search screen's input field, a NestedScrollView result area and five
 * title/RecyclerView pairs (trending search plus four result groups) into the activity. Clicks on
 * the search text view go to target.onViewClicked. That view is the only one given a listener;
 * every other binding is a plain field. unbind clears all twelve fields and the listener, and
 * throws if called again.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class AggregateSearchActivity_ViewBinding implements Unbinder {
  private AggregateSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the search view.
   */
  private View searchView;

  @UiThread
  public AggregateSearchActivity_ViewBinding(AggregateSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateSearchActivity_ViewBinding(final AggregateSearchActivity target, View source) {
    this.target = target;

    target.mTrendingSearchTv = Utils.findRequiredViewAsType(source, R.id.trending_search_tv, "field 'mTrendingSearchTv'", TextView.class);
    target.mTrendingSearchRv = Utils.findRequiredViewAsType(source, R.id.trending_search_rv, "field 'mTrendingSearchRv'", RecyclerView.class);
    // Bound as a field only; no text listener is attached here.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    // The class argument is checked at bind time, so the layout's view must be a NestedScrollView
    // or binding throws.
    target.mSearchResultLl = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'mSearchResultLl'", NestedScrollView.class);
    target.mAiCreationTv = Utils.findRequiredViewAsType(source, R.id.ai_creation_tv, "field 'mAiCreationTv'", TextView.class);
    target.mAiCreationRv = Utils.findRequiredViewAsType(source, R.id.ai_creation_rv, "field 'mAiCreationRv'", RecyclerView.class);
    target.mPrivateAssistantTv = Utils.findRequiredViewAsType(source, R.id.private_assistant_tv, "field 'mPrivateAssistantTv'", TextView.class);
    target.mPrivateAssistantRv = Utils.findRequiredViewAsType(source, R.id.private_assistant_rv, "field 'mPrivateAssistantRv'", RecyclerView.class);
    target.mAiToolsTv = Utils.findRequiredViewAsType(source, R.id.ai_tools_tv, "field 'mAiToolsTv'", TextView.class);
    target.mAiToolsRv = Utils.findRequiredViewAsType(source, R.id.ai_tools_rv, "field 'mAiToolsRv'", RecyclerView.class);
    target.mAiWorkTv = Utils.findRequiredViewAsType(source, R.id.ai_work_tv, "field 'mAiWorkTv'", TextView.class);
    target.mAiWorkRv = Utils.findRequiredViewAsType(source, R.id.ai_work_rv, "field 'mAiWorkRv'", RecyclerView.class);
    View view;
    // The description names the method, so a missing search_tv is reported as missing for
    // 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AggregateSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments follow the constructor's twelve in the same order, so keep both lists in
    // step.
    target.mTrendingSearchTv = null;
    target.mTrendingSearchRv = null;
    target.mSearchEt = null;
    target.mSearchResultLl = null;
    target.mAiCreationTv = null;
    target.mAiCreationRv = null;
    target.mPrivateAssistantTv = null;
    target.mPrivateAssistantRv = null;
    target.mAiToolsTv = null;
    target.mAiToolsRv = null;
    target.mAiWorkTv = null;
    target.mAiWorkRv = null;

    // searchView is set in the constructor, so it is non-null whenever target was.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
