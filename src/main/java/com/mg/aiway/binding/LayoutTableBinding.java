/*
 * Binds the layout_table layout, whose LinearLayout root holds a ConstraintLayout, a
 * ChineseNumberEditText, two text views, an image view, a GridViewForScrollView and a plain View,
 * to typed fields. The inflate overloads inflate the layout and pass it to bind, which can also
 * wrap an existing tree. bind looks up the seven ids in constructor order and casts each to its
 * field type. It returns the binding only when all are found, and otherwise throws with the first
 * missing id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class LayoutTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ChineseNumberEditText input;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final ImageView star;

  @NonNull
  public final GridViewForScrollView table;

  @NonNull
  public final View space;

  private LayoutTableBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout customLayout, @NonNull ChineseNumberEditText input,
      @NonNull TextView name, @NonNull TextView size, @NonNull ImageView star,
      @NonNull GridViewForScrollView table, @NonNull View space) {
    this.root = root;
    this.customLayout = customLayout;
    this.input = input;
    this.name = name;
    this.size = size;
    this.star = star;
    this.table = table;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only provides layout params; the addView below is
    // the one attach step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run custom_cl, m_input_et, m_name_tv, m_size_tv, m_star_iv, m_table_gv, space,
      // and id always holds the one currently being checked.
      id = R.id.custom_cl;
      ConstraintLayout customLayout = (ConstraintLayout) rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The cast to ChineseNumberEditText means a view with this id of another class raises
      // ClassCastException instead of the missing-view error.
      ChineseNumberEditText input = (ChineseNumberEditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView star = (ImageView) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      // The grid view is a GridViewForScrollView from another package, cast the same way as the
      // other views.
      GridViewForScrollView table = (GridViewForScrollView) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.space;
      // space is kept as a plain View with no cast, so a view of any type with this id satisfies
      // the lookup.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must itself be a LinearLayout.
      return new LayoutTableBinding((LinearLayout) rootView, customLayout, input, name, size, star,
          table, space);
    }
    // For example, if m_size_tv is absent, the first three lookups pass and the message names the
    // m_size_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
