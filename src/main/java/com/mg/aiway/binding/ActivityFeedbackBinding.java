/*
 * Wraps the inflated activity_feedback view tree in an object whose public final fields give typed
 * access to nine views, one of them an included title that is wrapped in its own binding. inflate
 * builds the tree with attachToRoot false, optionally adds it to the parent, then hands the root
 * to bind. bind checks each id in a fixed order and stops at the first one it cannot find, so the
 * exception names that view and later ids are never looked up. No object is built unless every
 * lookup succeeds, so each field is non-null once the constructor runs.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a root of any other class
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTagText;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final GridViewForScrollView picGrid;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView secondTagText;

  @NonNull
  public final TextView thirdTagText;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTagText, @NonNull CommonTitleBinding2 titleBar,
      @NonNull TextView commitText, @NonNull EditText feedbackEdit, @NonNull EditText mobileEdit,
      @NonNull GridViewForScrollView picGrid, @NonNull ImageView picImage,
      @NonNull TextView secondTagText, @NonNull TextView thirdTagText) {
    this.rootView = rootView;
    this.firstTagText = firstTagText;
    this.titleBar = titleBar;
    this.commitText = commitText;
    this.feedbackEdit = feedbackEdit;
    this.mobileEdit = mobileEdit;
    this.picGrid = picGrid;
    this.picImage = picImage;
    this.secondTagText = secondTagText;
    this.thirdTagText = thirdTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent is passed and nothing is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.first_tag;
      // findViewById searches rootView and its descendants; the target type is inferred from the
      // local variable, so a view of another class under this id throws ClassCastException here.
      TextView firstTagText = rootView.findViewById(id);
      if (firstTagText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The include is looked up as a plain View and then passed to CommonTitleBinding2.bind,
      // which runs before the later lookups.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_commit_tv;
      TextView commitText = rootView.findViewById(id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText feedbackEdit = rootView.findViewById(id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      // The same inferred cast applies to the library widget: the view under m_pic_gv must be a
      // GridViewForScrollView or one of its subclasses.
      GridViewForScrollView picGrid = rootView.findViewById(id);
      if (picGrid == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTagText = rootView.findViewById(id);
      if (secondTagText == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTagText = rootView.findViewById(id);
      if (thirdTagText == null) {
        break missingId;
      }

      // Only reached when all nine lookups are non-null; the order of the constructor arguments
      // must match the order of its parameters, since several share a type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, firstTagText, titleBar,
          commitText, feedbackEdit, mobileEdit, picGrid, picImage, secondTagText, thirdTagText);
    }
    // Example: if m_mobile_et is absent, id holds R.id.m_mobile_et when the block is left, and the
    // three views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
