/*
 * Wraps the activity_extract_word layout in a typed holder. inflate loads the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child view by id
 * and stores it in a final field. The included title section is not kept as a raw view: its view
 * goes through CommonTitleBinding2.bind, and the result is reached through includeTitle. If any
 * required view is absent, binding stops with a NullPointerException naming that id, so a
 * constructed instance has every field non-null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.widget.ListViewForScrollView;

public final class ActivityExtractWordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the nested binding for the include_title view, not the view itself.
   */
  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final LinearLayout compareLl;

  @NonNull
  public final ListViewForScrollView compareLv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView extractTv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final ScrollView scrollView;

  private ActivityExtractWordBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull LinearLayout compareLl,
      @NonNull ListViewForScrollView compareLv, @NonNull TextView copyTv,
      @NonNull LinearLayout deleteLl, @NonNull TextView extractTv,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView sizeTv,
      @NonNull LinearLayout photoFetchLl, @NonNull ScrollView scrollView) {
    this.root = root;
    this.includeTitle = includeTitle;
    this.compareLl = compareLl;
    this.compareLv = compareLv;
    this.copyTv = copyTv;
    this.deleteLl = deleteLl;
    this.extractTv = extractTv;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.photoFetchLl = photoFetchLl;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExtractWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is left detached and its layout_ attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still passed so the root gets LayoutParams matching that container, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_extract_word, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractWordBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view in the order checked. For example, if both m_copy_tv
    // and m_size_tv are absent, the error names m_copy_tv.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception thrown by CommonTitleBinding2.bind propagates here, before any of the later
      // ids are checked.
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.m_compare_ll;
      LinearLayout compareLl = (LinearLayout) rootView.findViewById(id);
      if (compareLl == null) {
        break missingId;
      }

      id = R.id.m_compare_lv;
      ListViewForScrollView compareLv = (ListViewForScrollView) rootView.findViewById(id);
      if (compareLv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = (TextView) rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = (LinearLayout) rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      TextView extractTv = (TextView) rootView.findViewById(id);
      if (extractTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = (ChineseNumberEditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = (TextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = (LinearLayout) rootView.findViewById(id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExtractWordBinding((LinearLayout) rootView, binding_includeTitle, compareLl,
          compareLv, copyTv, deleteLl, extractTv, inputEt, sizeTv, photoFetchLl, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
