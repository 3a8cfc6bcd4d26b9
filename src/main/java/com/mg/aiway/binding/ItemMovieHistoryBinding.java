/*
 * Maps the item_movie_history_records layout onto three fields: a content label, a delete icon and
 * a time label. bind checks the three IDs in order, and the first one that is missing ends the
 * lookup with a NullPointerException naming it. A returned binding never holds a null view.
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

public final class ItemMovieHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView timeText;

  private ItemMovieHistoryBinding(@NonNull LinearLayout root, @NonNull TextView contentText,
      @NonNull ImageView deleteIcon, @NonNull TextView timeText) {
    this.root = root;
    this.contentText = contentText;
    this.deleteIcon = deleteIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; the view is inflated unattached and then added
    // by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the failure path can report it.
    int id;
    missingId: {
      id = R.id.item_history_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_history_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.item_history_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMovieHistoryBinding((LinearLayout) rootView, contentText, deleteIcon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
