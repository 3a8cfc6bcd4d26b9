/*
 * Wraps the inflated activity_check_words view tree in an object whose public final fields give
 * typed access to its views, so callers need no lookups of their own. The inflate overloads create
 * the tree from the layout and pass its root to bind, and a caller holding an existing tree can
 * call bind directly. bind searches for each required id in a fixed order and builds the object
 * only when the included title and all four other views are found; otherwise it throws, naming the
 * first id that was missing.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityCheckWordsBinding implements ViewBinding {
  /**
   * Set only through the private constructor, which bind alone calls; getRoot returns it, and bind
   * casts the passed root to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sizeText;

  private ActivityCheckWordsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 titleBar, @NonNull TextView checkText,
      @NonNull LinearLayout deleteLayout, @NonNull EditText inputEdit,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.checkText = checkText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, so
    // the caller must supply layout params when adding the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not the parent;
    // attaching happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_check_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWordsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups run.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_check_tv;
      TextView checkText = rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new ActivityCheckWordsBinding((LinearLayout) rootView, titleBar, checkText,
          deleteLayout, inputEdit, sizeText);
    }
    // Example: if m_delete_ll is absent, id still holds R.id.m_delete_ll at the break, the title
    // binding and checkText found earlier are dropped, and the message ends with the name in
    // Resources.getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
