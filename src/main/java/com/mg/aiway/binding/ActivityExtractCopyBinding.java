/*
 * Binds the activity_extract_copy layout, giving typed access to its title include, the
 * NavigationTabStrip and the ViewPager. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, and hands it to bind, which resolves each id in turn and fails
 * fast with a NullPointerException naming the first absent id. The root is exposed through getRoot
 * as a LinearLayoutCompat.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;
import com.mg.baseutils.widget.NavigationTabStrip;

public final class ActivityExtractCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final NavigationTabStrip ntsTop;

  @NonNull
  public final ViewPager vp;

  private ActivityExtractCopyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull NavigationTabStrip ntsTop,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ntsTop = ntsTop;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_extract_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Stored as the nested binding returned by CommonTitleBinding2.bind, not as the include's
      // View.
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.nts_top;
      NavigationTabStrip ntsTop = (NavigationTabStrip) rootView.findViewById(id);
      if (ntsTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityExtractCopyBinding((LinearLayoutCompat) rootView, binding_includeTitle,
          ntsTop, vp);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
