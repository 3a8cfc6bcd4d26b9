/*
 * Holds typed references to the views of the activity_ai_paragraph layout, so callers reach each
 * child without their own lookups. The inflate overloads build the layout and pass it to bind,
 * which finds each required child by ID, binds the included title view through
 * CommonTitleBinding2, and creates an instance only when all ten are present. After construction
 * the fields never change, and getRoot returns the same LinearLayout that bind received.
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
import com.mg.aiway.widget.ChineseNumberEditText;

public final class ActivityAiParagraphBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Wraps the view found under include_title rather than a single widget, so its own children are
   * reached through this nested binding.
   */
  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final ChineseNumberEditText keyEdit;

  /**
   * Found under m_result_tv but typed as EditText, so the element behind that ID must be an
   * EditText or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText resultEdit;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout photoFetchLayout;

  private ActivityAiParagraphBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleBinding2 titleBar, @NonNull TextView copyText,
      @NonNull LinearLayout createLayout, @NonNull TextView createText,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull ChineseNumberEditText keyEdit, @NonNull EditText resultEdit,
      @NonNull TextView sizeText, @NonNull LinearLayout photoFetchLayout) {
    this.root = root;
    this.titleBar = titleBar;
    this.copyText = copyText;
    this.createLayout = createLayout;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.keyEdit = keyEdit;
    this.resultEdit = resultEdit;
    this.sizeText = sizeText;
    this.photoFetchLayout = photoFetchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent only supply layout params; attaching happens just below, so
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiParagraphBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the ID of the first
    // view that was not found.
    int id;
    // Any missing view breaks out of this labeled block; reaching the return at its end means
    // every lookup succeeded.
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The title is resolved first, so if it and another view are both absent, the error names
      // include_title.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_copy_tv;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLayout = rootView.findViewById(id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_key_et;
      ChineseNumberEditText keyEdit = rootView.findViewById(id);
      if (keyEdit == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      EditText resultEdit = rootView.findViewById(id);
      if (resultEdit == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLayout = rootView.findViewById(id);
      if (photoFetchLayout == null) {
        break missingId;
      }

      return new ActivityAiParagraphBinding((LinearLayout) rootView, titleBar, copyText,
          createLayout, createText, deleteLayout, inputEdit, keyEdit, resultEdit, sizeText,
          photoFetchLayout);
    }
    // getResourceName returns the full package:id/entry name, so the message names the missing
    // view; an ID with no name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
