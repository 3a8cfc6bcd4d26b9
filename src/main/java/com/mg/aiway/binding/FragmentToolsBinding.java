/*
 * Binds the tools fragment layout, exposing a search field, three recycler views, a content
 * container and the root ConstraintLayout as typed fields. inflate loads fragment_tools and passes
 * the tree to bind, which resolves each required view by id or throws on the first absent one. The
 * root appears twice: privately as root, returned by getRoot, and publicly as rootLayout, both the
 * same object.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;

/**
 * 工具
 */
public final class FragmentToolsBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout contentLl;

  @androidx.annotation.NonNull
  public final RecyclerView leftRv;

  /**
   * Same object as root and as getRoot's result; it has no id lookup of its own.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final RecyclerView rightRv;

  @androidx.annotation.NonNull
  public final EditText searchEt;

  @androidx.annotation.NonNull
  public final RecyclerView searchSortRv;

  private FragmentToolsBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull LinearLayout contentLl,
      @androidx.annotation.NonNull RecyclerView leftRv,
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull RecyclerView rightRv, @androidx.annotation.NonNull EditText searchEt,
      @androidx.annotation.NonNull RecyclerView searchSortRv) {
    this.root = root;
    this.contentLl = contentLl;
    this.leftRv = leftRv;
    this.rootLayout = rootLayout;
    this.rightRv = rightRv;
    this.searchEt = searchEt;
    this.searchSortRv = searchSortRv;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentToolsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentToolsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = rootView.findViewById(id);
      if (leftRv == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so it never triggers the missing-view
      // exception. A root that is not a ConstraintLayout throws ClassCastException at this point,
      // but only once content_ll and left_rv were found, since a missing one of those breaks out
      // first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRv = rootView.findViewById(id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Last id checked; with every other view present, its absence reports search_sort_rv.
      id = R.id.search_sort_rv;
      RecyclerView searchSortRv = rootView.findViewById(id);
      if (searchSortRv == null) {
        break missingId;
      }

      // Second cast of the same root; it cannot fail once the cast above succeeded.
      return new FragmentToolsBinding((ConstraintLayout) rootView, contentLl, leftRv, rootLayout,
          rightRv, searchEt, searchSortRv);
    }
    // getResourceName converts the failing int id into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
