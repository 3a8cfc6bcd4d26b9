/*
 * Collects the eight child views of the fragment_home layout beneath a LinearLayout root,
 * including a NestedScrollView, a GridViewForScrollView and several LinearLayouts. inflate parses
 * the layout and passes its root to bind, which resolves each child with findViewById in
 * declaration order. bind stops at the first absent child and throws an exception naming it. A
 * returned instance therefore carries eight non-null children that stay fixed for its lifetime.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout copyExtractionLl;

  @NonNull
  public final LinearLayout expandWriteLl;

  @NonNull
  public final NestedScrollView mRootLl;

  @NonNull
  public final GridViewForScrollView mWriteGv2;

  @NonNull
  public final LinearLayout pcLl;

  @NonNull
  public final LinearLayout rewriteLl;

  @NonNull
  public final LinearLayout textGenerationTv;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it stores views
   * exactly as bind found them.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView banner, @NonNull LinearLayout copyExtractionLl,
      @NonNull LinearLayout expandWriteLl, @NonNull NestedScrollView mRootLl,
      @NonNull GridViewForScrollView mWriteGv2, @NonNull LinearLayout pcLl,
      @NonNull LinearLayout rewriteLl, @NonNull LinearLayout textGenerationTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.copyExtractionLl = copyExtractionLl;
    this.expandWriteLl = expandWriteLl;
    this.mRootLl = mRootLl;
    this.mWriteGv2 = mWriteGv2;
    this.pcLl = pcLl;
    this.rewriteLl = rewriteLl;
    this.textGenerationTv = textGenerationTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only if asked, letting the parent supply layout
    // params either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable, which is overwritten before each, so on failure it
    // holds the id that returned null. For example, if m_write_gv2 is missing, the four earlier
    // views are found, the remaining three are never searched, and the message names m_write_gv2.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = rootView.findViewById(id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.expand_write_ll;
      LinearLayout expandWriteLl = rootView.findViewById(id);
      if (expandWriteLl == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      NestedScrollView mRootLl = rootView.findViewById(id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_write_gv2;
      // findViewById is generic, so the declared GridViewForScrollView type becomes an implicit
      // cast. A view with this id of another class would fail with ClassCastException.
      GridViewForScrollView mWriteGv2 = rootView.findViewById(id);
      if (mWriteGv2 == null) {
        break missingId;
      }

      id = R.id.pc_ll;
      LinearLayout pcLl = rootView.findViewById(id);
      if (pcLl == null) {
        break missingId;
      }

      id = R.id.rewrite_ll;
      LinearLayout rewriteLl = rootView.findViewById(id);
      if (rewriteLl == null) {
        break missingId;
      }

      id = R.id.text_generation_tv;
      LinearLayout textGenerationTv = rootView.findViewById(id);
      if (textGenerationTv == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, banner, copyExtractionLl,
          expandWriteLl, mRootLl, mWriteGv2, pcLl, rewriteLl, textGenerationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
