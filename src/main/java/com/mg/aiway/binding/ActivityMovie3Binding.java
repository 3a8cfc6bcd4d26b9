/*
 * Binds the activity_movie3 layout, whose ConstraintLayout root holds a title include, a
 * MagicIndicator, a search TextView and a ViewPager. Every instance is created through bind: the
 * inflate overloads only produce the view tree, and bind checks the four ids in declaration order
 * before calling the private constructor. When a lookup returns null, the id variable still holds
 * that view's id, which becomes the exception message.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMovie3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonTitle2Binding, a different class from the CommonTitleBinding2 used by the bills
   * and extract-copy bindings.
   */
  @NonNull
  public final CommonTitle2Binding includeTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMovie3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle2Binding includeTitle, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView searchTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.magicIndicator = magicIndicator;
    this.searchTv = searchTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned without a new lookup; the type matches the cast applied in bind.
    return rootView;
  }

  @NonNull
  public static ActivityMovie3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovie3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is attached below so that the method still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_movie3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovie3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle2Binding binding_includeTitle = CommonTitle2Binding.bind(includeTitle);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = (TextView) rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMovie3Binding((ConstraintLayout) rootView, binding_includeTitle,
          magicIndicator, searchTv, viewPager);
    }
    // For example, if view_pager is missing after the first three lookups succeed, id holds
    // R.id.view_pager and the message ends with id/view_pager in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
