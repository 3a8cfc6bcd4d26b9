/*
 * Holds typed references to the views of the activity_feedback_type layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required view by id under the root, binds the included title view
 * through CommonTitle3Binding, and throws if any view is absent. The root and the five child
 * references are fixed once built, so callers read the fields directly.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final ImageView contentImage;

  /**
   * Unlike the other fields, titleBar is a nested binding rather than a view; it wraps the view
   * with id include_title.
   */
  @NonNull
  public final CommonTitle3Binding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  private ActivityFeedbackTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contact, @NonNull ImageView contentImage,
      @NonNull CommonTitle3Binding titleBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.contact = contact;
    this.contentImage = contentImage;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // Attaching is done afterwards by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Views are checked in the order listed, so if several are missing only the first is reported.
    // For example, with both content_iv and rv absent, the message names content_iv.
    missingId: {
      id = R.id.contact_tv;
      TextView contact = rootView.findViewById(R.id.contact_tv);
      if (contact == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentImage = rootView.findViewById(R.id.content_iv);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs only after the null check above, so CommonTitle3Binding.bind is never handed a
      // null view.
      CommonTitle3Binding titleBar = CommonTitle3Binding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submit = rootView.findViewById(R.id.submit_tv);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than with the missing-view message.
      return new ActivityFeedbackTypeBinding((ConstraintLayout) rootView, contact, contentImage,
          titleBar, recyclerView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
