/*
 * Binds activity_show_history_records, which has a title bar brought in by an include, a Button
 * and a TextView under a LinearLayout root. Unlike the other bindings here, one field is itself a
 * binding. bind finds the include's root by id and hands it to CommonTitleBinding2.bind, so the
 * title's own views are reached through titleBar rather than through fields of this class.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ShowHistoryRecordsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included title view, not a view itself. Its views are bound by
   * CommonTitleBinding2.bind.
   */
  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final Button showHistoryButton;

  @NonNull
  public final TextView showHistoryText;

  private ShowHistoryRecordsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 titleBar, @NonNull Button showHistoryButton,
      @NonNull TextView showHistoryText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.showHistoryButton = showHistoryButton;
    this.showHistoryText = showHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHistoryRecordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHistoryRecordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. addView attaches it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHistoryRecordsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Kept as a plain View because only the included root is needed, to be passed on to the
      // nested binding.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the button and text lookups, so any exception from the nested bind surfaces
      // before those two ids are checked.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(includeTitle);

      id = R.id.show_history_records_btn;
      Button showHistoryButton = (Button) rootView.findViewById(id);
      if (showHistoryButton == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      TextView showHistoryText = (TextView) rootView.findViewById(id);
      if (showHistoryText == null) {
        break missingId;
      }

      return new ShowHistoryRecordsActivityBinding((LinearLayout) rootView, titleBar,
          showHistoryButton, showHistoryText);
    }
    // Reached only by a break, with id set to the first of include_title, the button or the text
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
