/*
 * Binds the activity_long_text_write layout, which holds a ViewPager2 and an included title bar.
 * The title bar's view is passed to CommonTitle2Binding.bind, so that class binds its children.
 * inflate builds the tree and hands the root to bind. bind either returns a complete instance or
 * throws, naming the first missing ID.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mg.aiway.R;

public final class LongTextWriteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle2Binding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private LongTextWriteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle2Binding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextWriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextWriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_long_text_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextWriteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // Any exception from CommonTitle2Binding.bind propagates from here unchanged, before the
      // view pager is looked up.
      CommonTitle2Binding titleBar = CommonTitle2Binding.bind(include_title);

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LongTextWriteActivityBinding((LinearLayout) rootView, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The ID is resolved through the root's resources so the exception text names the view, for
    // example the viewpager ID when only the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
