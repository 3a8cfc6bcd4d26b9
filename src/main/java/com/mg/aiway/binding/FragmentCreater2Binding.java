/*
 * Binds the fragment_creater2 layout, whose LinearLayout root holds a content area, two
 * RecyclerViews, a search text and a sort grid. A tree reaches bind either from inflate or from
 * the caller directly, and bind looks up five ids in order and stops at the first that is absent.
 * The root itself needs no lookup and is stored twice, as the private rootView and as the public
 * container field.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class FragmentCreater2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, so changes made through either reference act on the one root
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final GridView searchSortGrid;

  private FragmentCreater2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView leftRecycler,
      @NonNull RecyclerView rightRecycler, @NonNull TextView searchText,
      @NonNull GridView searchSortGrid) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.searchText = searchText;
    this.searchSortGrid = searchSortGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreater2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreater2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creater2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreater2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRecycler = rootView.findViewById(id);
      if (leftRecycler == null) {
        break missingId;
      }

      // No null check is needed since the root is taken as it is. This step can only throw
      // ClassCastException, when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRecycler = rootView.findViewById(id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.search_et;
      // findViewById is generic, so the assignment casts to TextView, and a search_et view of
      // another type throws ClassCastException before the null check.
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_sort_gv;
      GridView searchSortGrid = rootView.findViewById(id);
      if (searchSortGrid == null) {
        break missingId;
      }

      return new FragmentCreater2Binding((LinearLayout) rootView, container, contentLayout,
          leftRecycler, rightRecycler, searchText, searchSortGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
