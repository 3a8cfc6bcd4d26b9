/*
 * Holds typed references to the views of the activity_invited layout: a back icon, a refresh text,
 * an inner linear layout, a SlidingTabLayout and a ViewPager. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by ID in declaration order and fails
 * on the first one that is absent. The root itself must be a LinearLayoutCompat, because bind
 * casts it when it builds the holder.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiway.R;

public final class InvitedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final TextView mRefreshTv;

  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final SlidingTabLayout mSlideTab;

  @NonNull
  public final ViewPager vp;

  private InvitedActivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView mBackIv,
      @NonNull TextView mRefreshTv, @NonNull LinearLayout mRootLl,
      @NonNull SlidingTabLayout mSlideTab, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.mBackIv = mBackIv;
    this.mRefreshTv = mRefreshTv;
    this.mRootLl = mRootLl;
    this.mSlideTab = mSlideTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_refresh_tv;
      TextView mRefreshTv = rootView.findViewById(id);
      if (mRefreshTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = rootView.findViewById(id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout mSlideTab = rootView.findViewById(id);
      if (mSlideTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws a ClassCastException
      // if the layout root is not a LinearLayoutCompat.
      return new InvitedActivityBinding((LinearLayoutCompat) rootView, mBackIv, mRefreshTv,
          mRootLl, mSlideTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
