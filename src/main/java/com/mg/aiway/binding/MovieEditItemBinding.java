/*
 * Exposes the views of the item_movie_edit layout as final fields: title, content, edit, delete
 * and confirmed-use texts, plus an inner ConstraintLayout. inflate inflates the layout and calls
 * bind. bind locates each of the six children by ID and stops at the first one that is missing,
 * with a NullPointerException naming it.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class MovieEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmedUseTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  /**
   * This is the only child typed as a container rather than a TextView, so the view with ID
   * original_sentence_cl must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout originalSentenceCl;

  @NonNull
  public final TextView titleTv;

  private MovieEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmedUseTv, @NonNull TextView contentTv, @NonNull TextView delTv,
      @NonNull TextView editTv, @NonNull ConstraintLayout originalSentenceCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmedUseTv = confirmedUseTv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.editTv = editTv;
    this.originalSentenceCl = originalSentenceCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, which lets this method attach it
    // conditionally below and still bind the returned root.
    View root = inflater.inflate(R.layout.item_movie_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieEditItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each findViewById, so after a break it still holds the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.confirmed_use_tv;
      TextView confirmedUseTv = rootView.findViewById(id);
      if (confirmedUseTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.original_sentence_cl;
      ConstraintLayout originalSentenceCl = rootView.findViewById(id);
      if (originalSentenceCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this class binds only a layout whose top-level
      // element is a ConstraintLayout.
      return new MovieEditItemBinding((ConstraintLayout) rootView, confirmedUseTv, contentTv,
          delTv, editTv, originalSentenceCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
