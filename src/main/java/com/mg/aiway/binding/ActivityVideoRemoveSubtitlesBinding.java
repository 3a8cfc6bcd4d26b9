/*
 * Wraps the video subtitle-removal screen layout and gives typed access to a title include, three
 * text views and two MultiSampleVideo players under a RelativeLayout root. inflate creates the
 * tree and hands it to bind, which resolves each child by id before calling the private
 * constructor. The first id that cannot be found stops bind with an exception naming it, so a
 * returned binding holds no null references.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.video.MultiSampleVideo;

public final class ActivityVideoRemoveSubtitlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView myWorkTv;

  @NonNull
  public final TextView tutorialsTv;

  @NonNull
  public final TextView uploadVideoTv;

  /**
   * The two players are separate fields under separate ids, video_player and video_player2, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final MultiSampleVideo videoPlayer;

  @NonNull
  public final MultiSampleVideo videoPlayer2;

  private ActivityVideoRemoveSubtitlesBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitle4Binding includeTitle, @NonNull TextView myWorkTv,
      @NonNull TextView tutorialsTv, @NonNull TextView uploadVideoTv,
      @NonNull MultiSampleVideo videoPlayer, @NonNull MultiSampleVideo videoPlayer2) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.myWorkTv = myWorkTv;
    this.tutorialsTv = tutorialsTv;
    this.uploadVideoTv = uploadVideoTv;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters; when attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRemoveSubtitlesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked from include_title to video_player2 in this order; for example, if
    // my_work_tv and video_player2 are both missing, only my_work_tv is reported.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title view is wrapped by its own binding class rather than kept as a plain
      // View.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.my_work_tv;
      TextView myWorkTv = rootView.findViewById(id);
      if (myWorkTv == null) {
        break missingId;
      }

      id = R.id.tutorials_tv;
      TextView tutorialsTv = rootView.findViewById(id);
      if (tutorialsTv == null) {
        break missingId;
      }

      id = R.id.upload_video_tv;
      TextView uploadVideoTv = rootView.findViewById(id);
      if (uploadVideoTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      MultiSampleVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player2;
      MultiSampleVideo videoPlayer2 = rootView.findViewById(id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the type returned by getRoot; any other root
      // type throws a ClassCastException here.
      return new ActivityVideoRemoveSubtitlesBinding((RelativeLayout) rootView,
          binding_includeTitle, myWorkTv, tutorialsTv, uploadVideoTv, videoPlayer, videoPlayer2);
    }
    // The numeric id is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
