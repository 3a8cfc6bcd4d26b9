/*
 * Wraps the item_chat_letf_anim layout, a LinearLayout holding two image views, and exposes those
 * views as final fields. inflate ends in bind, and bind checks anim_iv and then head_iv. It throws
 * for the first one that is missing and builds the instance only when both exist.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ChatLeftAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final ImageView headView;

  private ChatLeftAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView animView,
      @NonNull ImageView headView) {
    this.rootView = rootView;
    this.animView = animView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If anim_iv is missing, the error names it and head_iv is never checked; the error can name
      // head_iv only when anim_iv exists.
      id = R.id.anim_iv;
      ImageView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      return new ChatLeftAnimBinding((LinearLayout) rootView, animView, headView);
    }
    // The message carries the name in package:type/entry form, for example ending in id/head_iv;
    // the method never returns null and throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
