/*
 * Binds ExtractWordActivity's views by resource id into its fields and sends clicks from five
 * views to its onViewClicked(View): back, extract, copy, delete and photo fetch. unbind reverses
 * both steps. None of the clickable views is also stored on the activity; they are held only here
 * so that unbind can strip their listeners. The constructor needs the layout already in place, and
 * unbind may run at most once.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.widget.ListViewForScrollView;

public class ExtractWordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExtractWordActivity target;

  private View backIvView;

  private View extractTvView;

  private View copyTvView;

  private View deleteLlView;

  private View photoFetchLlView;

  @UiThread
  public ExtractWordActivity_ViewBinding(ExtractWordActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractWordActivity_ViewBinding(final ExtractWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing under source or the view has
    // a different class. The quoted field name appears in that message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    // mCompareLv must be a ListViewForScrollView or a subclass; a plain ListView under this id
    // makes the cast fail.
    target.mCompareLv = Utils.findRequiredViewAsType(source, R.id.m_compare_lv, "field 'mCompareLv'", ListViewForScrollView.class);
    target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    // Clicks on all five views pass through the same kind of debouncing listener into
    // onViewClicked, which has to tell them apart by clickedView. A second tap that arrives before
    // the re-enable post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onViewClicked'");
    extractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    photoFetchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractWordActivity target = this.target;
    // A null target means unbind already ran. The exception is thrown before any listener field is
    // touched, because those fields are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCompareLv = null;
    target.mCompareLl = null;
    target.mScrollView = null;

    // Each anonymous listener holds the activity, so detaching it here ends that reference along
    // with the field references cleared above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    extractTvView.setOnClickListener(null);
    extractTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
  }
}
