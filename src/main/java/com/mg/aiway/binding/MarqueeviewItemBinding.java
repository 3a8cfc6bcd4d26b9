/*
 * Wraps the inflated marqueeview_item layout, whose ConstraintLayout root holds a head image and
 * name, notice and time text views. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up the four views in that order. bind returns a binding only when all four are
 * present; otherwise it throws, naming the first id it could not find.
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

public final class MarqueeviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView timeTv;

  private MarqueeviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headIv, @NonNull TextView nameTv,
      @NonNull TextView noticeTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.noticeTv = noticeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters; addView attaches
    // the root afterwards only when attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.marqueeview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeviewItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can report exactly which
    // view was missing.
    int id;
    missingId: {
      // Each field here is looked up under the same name with an m_ prefix, for example headIv
      // under R.id.m_head_iv.
      id = R.id.m_head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_notice_tv;
      TextView noticeTv = rootView.findViewById(id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new MarqueeviewItemBinding((ConstraintLayout) rootView, headIv, nameTv, noticeTv,
          timeTv);
    }
    // If both m_notice_tv and m_time_tv are absent, the message names m_notice_tv, since the block
    // exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
