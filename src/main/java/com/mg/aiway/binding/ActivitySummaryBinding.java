/*
 * Wraps the inflated activity_summary view tree in an object whose public final fields give typed
 * access to twelve views, one of them an included title that gets its own binding. inflate creates
 * the tree with attachToRoot false, optionally adds it to the given parent, then passes the root
 * to bind. bind checks the ids in a fixed order; the first one it cannot find ends the checks and
 * produces an exception naming it, so views further down the list are not examined. The object is
 * built only after every lookup succeeds, so no field is ever null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so another root class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final TextView copySummaryText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout photoFetchLayout;

  @NonNull
  public final TextView saveSummaryText;

  @NonNull
  public final ScrollView scrollView;

  private ActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 titleBar, @NonNull TextView copySummaryText,
      @NonNull TextView copyText, @NonNull LinearLayout deleteLayout,
      @NonNull ChineseNumberEditText inputEdit, @NonNull TextView resultText,
      @NonNull TextView sizeText, @NonNull LinearLayout summaryLayout,
      @NonNull TextView summaryText, @NonNull LinearLayout photoFetchLayout,
      @NonNull TextView saveSummaryText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.copySummaryText = copySummaryText;
    this.copyText = copyText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.resultText = resultText;
    this.sizeText = sizeText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.photoFetchLayout = photoFetchLayout;
    this.saveSummaryText = saveSummaryText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, comes back; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The title binding is created right after its include is found, before the remaining eleven
      // lookups.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_copy_summary_tv;
      TextView copySummaryText = rootView.findViewById(id);
      if (copySummaryText == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The variable's type makes findViewById cast to ChineseNumberEditText, so a plain EditText
      // under m_input_et would throw ClassCastException instead of the missing-view error.
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_summary_ll;
      LinearLayout summaryLayout = rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.m_summary_tv;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLayout = rootView.findViewById(id);
      if (photoFetchLayout == null) {
        break missingId;
      }

      id = R.id.save_summary_tv;
      TextView saveSummaryText = rootView.findViewById(id);
      if (saveSummaryText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Checked last; a missing scroll_view is reported only after all ten earlier lookups
      // succeeded.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order; with several
      // TextView and LinearLayout parameters a swap would still compile.
      return new ActivitySummaryBinding((LinearLayout) rootView, titleBar, copySummaryText,
          copyText, deleteLayout, inputEdit, resultText, sizeText, summaryLayout, summaryText,
          photoFetchLayout, saveSummaryText, scrollView);
    }
    // Example: if m_summary_tv is absent, id holds R.id.m_summary_tv at the break, the seven views
    // found before it are discarded, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
