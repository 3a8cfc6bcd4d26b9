/*
 * Binds the fragment_creater layout to references for a content container, a search EditText, a
 * GridView, a MagicIndicator and a ViewPager. The root LinearLayout is exposed twice: as rootView
 * through getRoot and as the public linearLayout field, which bind takes from the root itself
 * without a lookup. bind resolves the other five ids in order and throws naming the first missing
 * one. Otherwise it builds the instance through the private constructor. The inflate methods only
 * produce the tree and hand it to bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCreaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Same object as rootView; bind assigns it from the root itself and never looks it up by id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final GridView searchSortGv;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCreaterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull LinearLayout linearLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull EditText searchEt, @NonNull GridView searchSortGv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.linearLayout = linearLayout;
    this.magicIndicator = magicIndicator;
    this.searchEt = searchEt;
    this.searchSortGv = searchSortGv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      // No id is recorded for this step, so it can never be the one reported missing. The cast
      // runs here, before the magic_indicator lookup, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.magic_indicator;
      // Assigning to MagicIndicator means a view of another type under magic_indicator throws
      // ClassCastException rather than reporting a missing id.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sort_gv;
      GridView searchSortGv = rootView.findViewById(id);
      if (searchSortGv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and linearLayout are the same reference, passed into two constructor slots.
      return new FragmentCreaterBinding((LinearLayout) rootView, contentLl, linearLayout,
          magicIndicator, searchEt, searchSortGv, viewpager);
    }
    // Example: with content_ll and magic_indicator found but search_et absent, id is
    // R.id.search_et here, and search_sort_gv and viewpager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
