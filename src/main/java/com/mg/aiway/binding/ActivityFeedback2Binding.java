/*
 * Gives typed access to the views of the activity_feedback2 layout. These are an included title,
 * three tag texts, description and hint texts, two image views, two edit fields, a picture grid
 * and a commit text. inflate builds the tree and passes its root to bind. bind finds each view by
 * id in a fixed order and keeps them with the ConstraintLayout root. The first absent id stops it
 * with a NullPointerException that names that id, so a binding is only returned when every view
 * exists.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class ActivityFeedback2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final TextView hitTv;

  /**
   * Holds the binding made by CommonTitle4Binding.bind for the included title, so its children are
   * reached through it.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  /**
   * This field and the next four are looked up under ids that carry an m_ prefix the field names
   * drop. For example, commitTv comes from R.id.m_commit_tv.
   */
  @NonNull
  public final TextView commitTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final EditText mobileEt;

  /**
   * Found by id like the other views. If the view under m_pic_gv is not this widget type, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GridViewForScrollView picGv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final TextView thirdTag;

  private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentIv, @NonNull TextView descriptionTv,
      @NonNull TextView firstTag, @NonNull TextView hitTv,
      @NonNull CommonTitle4Binding includeTitle, @NonNull TextView commitTv,
      @NonNull EditText feedbackEt, @NonNull EditText mobileEt,
      @NonNull GridViewForScrollView picGv, @NonNull ImageView picIv,
      @NonNull TextView secondTag, @NonNull TextView thirdTag) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.descriptionTv = descriptionTv;
    this.firstTag = firstTag;
    this.hitTv = hitTv;
    this.includeTitle = includeTitle;
    this.commitTv = commitTv;
    this.feedbackEt = feedbackEt;
    this.mobileEt = mobileEt;
    this.picGv = picGv;
    this.picIv = picIv;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. Otherwise the root stays detached, and the parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, and each one overwrites id before it is checked. If both
    // hit_tv and m_feedback_et are missing, id still holds R.id.hit_tv when the block is left, so
    // only that id is reported.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.first_tag;
      TextView firstTag = rootView.findViewById(id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.hit_tv;
      TextView hitTv = rootView.findViewById(id);
      if (hitTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind always gets a real view.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_commit_tv;
      TextView commitTv = rootView.findViewById(id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView picGv = rootView.findViewById(id);
      if (picGv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTag = rootView.findViewById(id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTag = rootView.findViewById(id);
      if (thirdTag == null) {
        break missingId;
      }

      // The arguments follow the constructor order, which matches the lookup order above.
      return new ActivityFeedback2Binding((ConstraintLayout) rootView, contentIv, descriptionTv,
          firstTag, hitTv, binding_includeTitle, commitTv, feedbackEt, mobileEt, picGv, picIv,
          secondTag, thirdTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
