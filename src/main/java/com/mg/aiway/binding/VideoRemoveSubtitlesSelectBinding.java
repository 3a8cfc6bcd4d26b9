/*
 * Binds the activity_video_remove_subtitles_select layout, rooted in a ConstraintLayout, to
 * seventeen typed fields. These cover its images, texts, a seek bar, a RecyclerView, a CutView and
 * a SampleCoverVideo player. inflate builds the tree and hands it to bind, which resolves each id
 * in order and throws on the first absent one. One child is an included layout: bind finds that
 * view and wraps it in a CommonTitle4Binding. Callers therefore reach the title's views through
 * that nested binding rather than through this class.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.video.SampleCoverVideo;
import com.mg.aiway.widget.CutView;

public final class VideoRemoveSubtitlesSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final CutView cutView;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Holds the nested binding built from the view under include_title rather than that view itself.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout layoutBottomLl;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final TextView videoText;

  private VideoRemoveSubtitlesSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView currentText, @NonNull CutView cutView,
      @NonNull TextView exportText, @NonNull ImageView fullscreen,
      @NonNull CommonTitle4Binding includeTitle, @NonNull LinearLayout layoutBottomLl,
      @NonNull TextView lineText, @NonNull ImageView playIv,
      @NonNull ConstraintLayout playerContainer, @NonNull LinearLayout progressLl,
      @NonNull SeekBar progressSb, @NonNull RecyclerView recyclerView, @NonNull TextView switchText,
      @NonNull TextView tipText, @NonNull SampleCoverVideo videoPlayer,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.currentText = currentText;
    this.cutView = cutView;
    this.exportText = exportText;
    this.fullscreen = fullscreen;
    this.includeTitle = includeTitle;
    this.layoutBottomLl = layoutBottomLl;
    this.lineText = lineText;
    this.playIv = playIv;
    this.playerContainer = playerContainer;
    this.progressLl = progressLl;
    this.progressSb = progressSb;
    this.recyclerView = recyclerView;
    this.switchText = switchText;
    this.tipText = tipText;
    this.videoPlayer = videoPlayer;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRemoveSubtitlesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation only. A true attachToParent requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static VideoRemoveSubtitlesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks ids and the root type, not which layout produced the tree. Any tree with these
    // ids and a ConstraintLayout root would bind the same way.
    View root = inflater.inflate(R.layout.activity_video_remove_subtitles_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRemoveSubtitlesSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Seventeen lookups run in this order, and each break leaves the block at once, skipping every
    // later lookup.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(R.id.bg_iv);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.current_tv;
      TextView currentText = rootView.findViewById(R.id.current_tv);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.cut_view;
      CutView cutView = rootView.findViewById(R.id.cut_view);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.export_tv;
      TextView exportText = rootView.findViewById(R.id.export_tv);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because its root type belongs to the
      // included file. Only its presence is checked here.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // CommonTitle4Binding.bind runs only after the null check, so it receives a non-null view.
      // Anything it throws propagates out of this method unchanged, since nothing here catches it.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.layout_bottom_ll;
      LinearLayout layoutBottomLl = rootView.findViewById(R.id.layout_bottom_ll);
      if (layoutBottomLl == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineText = rootView.findViewById(R.id.line_tv);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(R.id.play_iv);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.player_container;
      ConstraintLayout playerContainer = rootView.findViewById(R.id.player_container);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(R.id.progress_ll);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.progress_sb;
      SeekBar progressSb = rootView.findViewById(R.id.progress_sb);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      TextView switchText = rootView.findViewById(R.id.switch_tv);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipText = rootView.findViewById(R.id.tip_tv);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The player is typed as SampleCoverVideo, so a view of another class under video_player
      // throws ClassCastException at this assignment.
      SampleCoverVideo videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(R.id.video_tv);
      if (videoText == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, goes into the constructor. The root cast
      // assumes a ConstraintLayout root.
      return new VideoRemoveSubtitlesSelectBinding((ConstraintLayout) rootView, bgImage,
          currentText, cutView, exportText, fullscreen, binding_includeTitle, layoutBottomLl,
          lineText, playIv, playerContainer, progressLl, progressSb, recyclerView, switchText,
          tipText, videoPlayer, videoText);
    }
    // For example, with play_iv and video_tv both absent, the break at play_iv leaves id holding
    // play_iv. The message names play_iv, and later lookups such as video_tv never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
