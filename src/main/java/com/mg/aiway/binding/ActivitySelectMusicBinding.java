/*
 * Connects the views of the activity_select_music layout to typed fields so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and throws if any is absent; otherwise it calls the
 * private constructor. getRoot then returns the top LinearLayout that bind was given.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.mg.aiway.R;

public final class ActivitySelectMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final LinearLayout musicAl;

  @NonNull
  public final SegmentTabLayout musicTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySelectMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv,
      @NonNull LinearLayout musicAl, @NonNull SegmentTabLayout musicTitle,
      @NonNull RelativeLayout titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.mBackIv = mBackIv;
    this.musicAl = musicAl;
    this.musicTitle = musicTitle;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards if asked, while parent still lets the
   * inflater build fitting layout params. A true attachToParent needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only that view is named. If
    // title_layout and viewpager were both absent, the break at title_layout skips the rest and
    // the exception names title_layout.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(R.id.m_back_iv);
      if (mBackIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so musicAl and getRoot() are the same LinearLayout
      // object. A root of another type fails here with ClassCastException before any later lookup
      // runs.
      LinearLayout musicAl = (LinearLayout) rootView;

      id = R.id.music_title;
      SegmentTabLayout musicTitle = rootView.findViewById(R.id.music_title);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySelectMusicBinding((LinearLayout) rootView, mBackIv, musicAl, musicTitle,
          titleLayout, viewpager);
    }
    // Reached only through a break. getResourceName turns the recorded id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
