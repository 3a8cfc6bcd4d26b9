/*
 * Binds the video preview dialog layout: a ConstraintLayout root with a close image, a
 * SampleCoverVideo player and a title text view. inflate builds the tree and calls bind, which
 * finds each required view by id before calling the private constructor. A missing id stops bind
 * with an exception naming it, so no field of a returned binding is null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.video.SampleCoverVideo;

public final class DialogPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id close_iv, not an id matching this field's name.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SampleCoverVideo previewVideoPlayer;

  @NonNull
  public final TextView previewVideoTitle;

  private DialogPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull SampleCoverVideo previewVideoPlayer,
      @NonNull TextView previewVideoTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.previewVideoPlayer = previewVideoPlayer;
    this.previewVideoTitle = previewVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is dialog_preview_video2. The parent only lends layout parameters,
    // and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run close_iv, then preview_video_player, then preview_video_title; the exception
    // names only the first of these that is absent.
    missingId: {
      id = R.id.close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.preview_video_player;
      // The generic findViewById result is assigned to SampleCoverVideo, so a view of another
      // class under this id would throw a ClassCastException.
      SampleCoverVideo previewVideoPlayer = rootView.findViewById(id);
      if (previewVideoPlayer == null) {
        break missingId;
      }

      id = R.id.preview_video_title;
      TextView previewVideoTitle = rootView.findViewById(id);
      if (previewVideoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type.
      return new DialogPreviewVideoBinding((ConstraintLayout) rootView, closeImage,
          previewVideoPlayer, previewVideoTitle);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
