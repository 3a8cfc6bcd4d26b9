/*
 * Wraps the bind-mobile screen layout so callers get typed references to its phone and code
 * inputs, code label, two gradient buttons and included title bar instead of looking them up by
 * id. Callers either inflate, which builds the view tree and hands it to bind, or call bind
 * directly on an existing tree. bind looks up each required view in a fixed order and throws on
 * the first missing one, so a constructed instance holds every view.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ActivityBindMobileBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final GradientView bindButton;

  @androidx.annotation.NonNull
  public final EditText codeEdit;

  @androidx.annotation.NonNull
  public final TextView codeText;

  @androidx.annotation.NonNull
  public final EditText phoneEdit;

  @androidx.annotation.NonNull
  public final GradientView skipButton;

  /**
   * Nested binding over the included title layout, built by CommonTitleBinding2.bind from the view
   * with id include_title.
   */
  @androidx.annotation.NonNull
  public final CommonTitleBinding2 title;

  private ActivityBindMobileBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull CommonTitleBinding2 title,
      @androidx.annotation.NonNull GradientView bindButton,
      @androidx.annotation.NonNull EditText codeEdit, @androidx.annotation.NonNull TextView codeText,
      @androidx.annotation.NonNull EditText phoneEdit,
      @androidx.annotation.NonNull GradientView skipButton) {
    this.root = root;
    this.title = title;
    this.bindButton = bindButton;
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.phoneEdit = phoneEdit;
    this.skipButton = skipButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityBindMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBindMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the inflater can
    // still use parent to build layout params; the add is done by hand below, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityBindMobileBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the included layout's root is passed on; its inner views are resolved by
      // CommonTitleBinding2.
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.m_bind_tv;
      GradientView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.m_skip_tv;
      GradientView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every id was found.
      return new ActivityBindMobileBinding((LinearLayout) rootView, binding_includeTitle, bindButton,
          codeEdit, codeText, phoneEdit, skipButton);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full resource name, so a missing phone field reports its m_phone_et entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
