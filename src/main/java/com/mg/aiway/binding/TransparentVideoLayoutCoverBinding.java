/*
 * Binds the transparent_video_layout_cover layout, giving typed access to seventeen views: back
 * buttons, progress bars, current and total time text, fullscreen, lock and close images, loading
 * and start views from the enviews library, the surface container, thumbnail views and a title.
 * Every view is found directly by ID with findViewById; this layout has no nested binding. The
 * inflate overloads create the layout and pass it to bind, which builds an instance only when all
 * seventeen are found, and otherwise throws, naming the first ID that was missing. The
 * RelativeLayout root is kept for getRoot, and the fields never change after construction.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class TransparentVideoLayoutCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one, or ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backTinyImage;

  /**
   * Found under bottom_progressbar as a plain ProgressBar; the SeekBar the user drags is the
   * separate progressSeekBar under the ID progress.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * An ENDownloadView from the enviews library, found under the ID loading; its type must match
   * the layout element, or the assignment in bind fails.
   */
  @NonNull
  public final ENDownloadView loadingView;

  @NonNull
  public final ImageView lockScreenImage;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final ImageView smallCloseImage;

  /**
   * An ENPlayView from the enviews library, found under the ID start.
   */
  @NonNull
  public final ENPlayView startView;

  /**
   * FrameLayout found under surface_container; this binding only keeps the reference and adds no
   * children to it.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * The RelativeLayout under the ID thumb, distinct from thumbImage, which is an ImageView under
   * its own ID thumbImage.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  private TransparentVideoLayoutCoverBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backImage, @NonNull ImageView backTinyImage,
      @NonNull ProgressBar bottomProgress, @NonNull TextView currentText,
      @NonNull ImageView fullscreenImage, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout topLayout, @NonNull ENDownloadView loadingView,
      @NonNull ImageView lockScreenImage, @NonNull SeekBar progressSeekBar,
      @NonNull ImageView smallCloseImage, @NonNull ENPlayView startView,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
      @NonNull ImageView thumbImage, @NonNull TextView titleText, @NonNull TextView totalText) {
    this.root = root;
    this.backImage = backImage;
    this.backTinyImage = backTinyImage;
    this.bottomProgress = bottomProgress;
    this.currentText = currentText;
    this.fullscreenImage = fullscreenImage;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.loadingView = loadingView;
    this.lockScreenImage = lockScreenImage;
    this.progressSeekBar = progressSeekBar;
    this.smallCloseImage = smallCloseImage;
    this.startView = startView;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransparentVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; if
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.transparent_video_layout_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentVideoLayoutCoverBinding bind(@NonNull View rootView) {
    // Set before each of the seventeen lookups, so after an early break it names the missing view.
    int id;
    // A failed lookup breaks out of this block; only when all seventeen succeed does control reach
    // the return.
    missingId: {
      id = R.id.back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTinyImage = rootView.findViewById(id);
      if (backTinyImage == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenImage = rootView.findViewById(id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // findViewById infers the library view type from the assignment, so a different element
      // under loading throws ClassCastException instead of returning null.
      id = R.id.loading;
      ENDownloadView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreenImage = rootView.findViewById(id);
      if (lockScreenImage == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallCloseImage = rootView.findViewById(id);
      if (smallCloseImage == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; thumbImage is checked next, so if both are missing, thumb is
      // the ID reported.
      id = R.id.thumb;
      RelativeLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; many neighbouring parameters share
      // ImageView or TextView types, so a swap would compile but bind the wrong view.
      return new TransparentVideoLayoutCoverBinding((RelativeLayout) rootView, backImage,
          backTinyImage, bottomProgress, currentText, fullscreenImage, bottomLayout, topLayout,
          loadingView, lockScreenImage, progressSeekBar, smallCloseImage, startView,
          surfaceContainer, thumbLayout, thumbImage, titleText, totalText);
    }
    // getResourceName gives the full package:id/entry form, such as package:id/total, which makes
    // up the exception message; an ID with no name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
