/*
 * Binds the activity_pc layout, whose root is a ConstraintLayout, to references for two TextViews
 * and an included title bar. The inflate methods build the view tree and hand it to bind. bind
 * checks the three ids in order, returning the instance or throwing a NullPointerException that
 * names the first missing id.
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

public final class ActivityPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView linkTv;

  private ActivityPcBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyLinkTv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull TextView linkTv) {
    this.rootView = rootView;
    this.copyLinkTv = copyLinkTv;
    this.includeTitle = includeTitle;
    this.linkTv = linkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.copy_link_tv;
      TextView copyLinkTv = rootView.findViewById(id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is wrapped by CommonTitle4Binding, so includeTitle exposes that binding rather
      // than a bare View.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.link_tv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the inflated root is another
      // type.
      return new ActivityPcBinding((ConstraintLayout) rootView, copyLinkTv, binding_includeTitle,
          linkTv);
    }
    // If link_tv is missing but the two earlier lookups succeeded, id is still R.id.link_tv here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
