/*
 * Binds the sensitive-word fragment layout: two AppCompat edit texts, a button and an included
 * title bar wrapped in CommonTitle4Binding. inflate loads fragment_sensitive_word and calls bind.
 * bind checks btn1, et1, et2 and then include_title, creating the binding only when all four are
 * present. Unlike the title-first screens, the nested title binding is built last, after the three
 * direct views are found.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.mg.aiway.R;

public final class FragmentSensitiveWordBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final Button button;

  @androidx.annotation.NonNull
  public final AppCompatEditText firstEditText;

  @androidx.annotation.NonNull
  public final AppCompatEditText secondEditText;

  /**
   * Nested binding over the included title layout, built by CommonTitle4Binding.bind from the view
   * with id include_title.
   */
  @androidx.annotation.NonNull
  public final CommonTitle4Binding includeTitle;

  private FragmentSensitiveWordBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull Button button,
      @androidx.annotation.NonNull AppCompatEditText firstEditText,
      @androidx.annotation.NonNull AppCompatEditText secondEditText,
      @androidx.annotation.NonNull CommonTitle4Binding includeTitle) {
    this.root = root;
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.includeTitle = includeTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentSensitiveWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentSensitiveWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; the explicit addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sensitive_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentSensitiveWordBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing every view reports btn1.
      id = R.id.btn1;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et1;
      AppCompatEditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.et2;
      AppCompatEditText secondEditText = rootView.findViewById(id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the included layout's root is passed on; its inner views are resolved by
      // CommonTitle4Binding.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      // Throws ClassCastException if the root is not a LinearLayout, after all lookups succeed.
      return new FragmentSensitiveWordBinding((LinearLayout) rootView, button, firstEditText,
          secondEditText, binding_includeTitle);
    }
    // id still holds the failed lookup's id when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
