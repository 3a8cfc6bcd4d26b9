/*
 * Binds the activity_year_end_topic layout, whose root is a FrameLayout, to typed fields. These
 * are a title bar bound through CommonTitle4Binding, six LinearLayouts, a RecyclerView, a
 * SlidingTabLayout, a ViewPager and two TextViews. inflate builds the tree from that layout and
 * passes the root to bind. bind looks up twelve ids in a fixed order and builds the holder only if
 * each one is found; otherwise it throws, naming the first missing id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiway.R;

public final class YearEndTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitle4Binding titleBar;

  /**
   * list1 through list6 map to m_list_1 through m_list_6, in that order.
   */
  @NonNull
  public final LinearLayout list1;

  @NonNull
  public final LinearLayout list2;

  @NonNull
  public final LinearLayout list3;

  @NonNull
  public final LinearLayout list4;

  @NonNull
  public final LinearLayout list5;

  @NonNull
  public final LinearLayout list6;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private YearEndTopicBinding(@NonNull FrameLayout rootView, @NonNull CommonTitle4Binding titleBar,
      @NonNull LinearLayout list1, @NonNull LinearLayout list2, @NonNull LinearLayout list3,
      @NonNull LinearLayout list4, @NonNull LinearLayout list5, @NonNull LinearLayout list6,
      @NonNull TextView moreText, @NonNull RecyclerView recyclerView,
      @NonNull SlidingTabLayout slidingTabs, @NonNull TextView titleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.list5 = list5;
    this.list6 = list6;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.slidingTabs = slidingTabs;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root; parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_year_end_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearEndTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // A found include_title is passed to CommonTitle4Binding.bind before any of the list lookups
      // run.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding titleBar = CommonTitle4Binding.bind(includeTitle);

      // The six list ids are checked in numeric order, so with m_list_2 and m_list_5 both absent,
      // the exception names m_list_2.
      id = R.id.m_list_1;
      LinearLayout list1 = rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.m_list_2;
      LinearLayout list2 = rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.m_list_3;
      LinearLayout list3 = rootView.findViewById(id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.m_list_4;
      LinearLayout list4 = rootView.findViewById(id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.m_list_5;
      LinearLayout list5 = rootView.findViewById(id);
      if (list5 == null) {
        break missingId;
      }

      id = R.id.m_list_6;
      LinearLayout list6 = rootView.findViewById(id);
      if (list6 == null) {
        break missingId;
      }

      id = R.id.m_more_tv;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.m_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById's generic return type lets this assign straight to SlidingTabLayout; a view
      // of another class under this id would throw ClassCastException at this assignment rather
      // than be treated as missing.
      id = R.id.m_slide_tab;
      SlidingTabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point; the cast requires the inflated or
      // supplied root to be a FrameLayout.
      return new YearEndTopicBinding((FrameLayout) rootView, titleBar, list1, list2, list3, list4,
          list5, list6, moreText, recyclerView, slidingTabs, titleText, viewPager);
    }
    // If only m_list_3 is absent, id is left at R.id.m_list_3, and the message reports that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
