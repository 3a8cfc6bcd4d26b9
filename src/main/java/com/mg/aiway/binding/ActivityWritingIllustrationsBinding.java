/*
 * Wraps the inflated activity_writing_illustrations layout and keeps direct references to its
 * bottom bar, included title, create label, delete layout, number input, prompt and size labels,
 * and photo fetch layout. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required view in field order and stops at the first one that is missing, throwing
 * rather than returning a partly built object. Several fields carry names that differ from their
 * ids, so a renamed id must also be changed in bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

public final class ActivityWritingIllustrationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout photoFetchLayout;

  private ActivityWritingIllustrationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CommonTitle4Binding includeTitle,
      @NonNull TextView createTv, @NonNull LinearLayout deleteLayout,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView promptTv,
      @NonNull TextView sizeTv, @NonNull LinearLayout photoFetchLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.includeTitle = includeTitle;
    this.createTv = createTv;
    this.deleteLayout = deleteLayout;
    this.inputEt = inputEt;
    this.promptTv = promptTv;
    this.sizeTv = sizeTv;
    this.photoFetchLayout = photoFetchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritingIllustrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingIllustrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; addView attaches the root afterwards
    // when asked to, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_writing_illustrations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingIllustrationsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the exception after the block can name exactly the
    // view that was not found.
    int id;
    missingId: {
      // The field bottomLayout is looked up under R.id.bottomLl, and the m_-prefixed and
      // photo_fetch_ll ids below map to fields with different names in the same way.
      id = R.id.bottomLl;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title view is handed to CommonTitle4Binding.bind only once it is known to be
      // non-null.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // inputEt must be a ChineseNumberEditText in the layout; findViewById infers that type from
      // this assignment, so a different widget class under this id fails with a ClassCastException
      // rather than the missing-view exception.
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_prompt_tv;
      TextView promptTv = rootView.findViewById(id);
      if (promptTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLayout = rootView.findViewById(id);
      if (photoFetchLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root itself must be a ConstraintLayout
      // for the cast to hold.
      return new ActivityWritingIllustrationsBinding((ConstraintLayout) rootView, bottomLayout,
          binding_includeTitle, createTv, deleteLayout, inputEt, promptTv, sizeTv,
          photoFetchLayout);
    }
    // Lookups run in field order, so if both m_prompt_tv and photo_fetch_ll are missing, the
    // message names m_prompt_tv, because the block exits there first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
