/*
 * Binds OriginalActivity's views by resource id into its fields, attaches click listeners to
 * eleven views that all forward to onViewClicked(View), and reverses both in unbind. Four of those
 * clickable views are also stored on the activity: rightTv, mOriginalExtraDel, mUnoriginalLl and
 * mSecondaryCreationTv. The other seven are held only in this class. The constructor must run once
 * the layout exists, and unbind may run at most once; afterwards the activity's bound fields are
 * null and the views have no listeners.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

public class OriginalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a repeat call is caught.
   */
  private OriginalActivity target;

  /**
   * These fields hold each view that receives a listener, so unbind can detach all of them,
   * including views the activity has no field for.
   */
  private View rightTvView;

  private View originalExtraDelView;

  private View hignOriginalLlView;

  private View secondaryCreationTvView;

  private View backIvView;

  private View deleteLlView;

  private View aiOriginalTvView;

  private View copyTvView;

  private View photoFetchLlView;

  private View saveTvView;

  private View advancedSetupTvView;

  @UiThread
  public OriginalActivity_ViewBinding(OriginalActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the stated class. The quoted text names the field in that message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // For a view that is both a field and a click target, the View is fetched once, cast into the
    // field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener passes one click and drops later ones until its re-enable post runs
    // on the main thread, so a rapid double tap calls onViewClicked once. Every clickable view
    // here uses the same handler, which must branch on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Two separate RecyclerViews are bound, from original_extra_function and
    // original_extra_function2. No adapter or layout manager is set here.
    target.originalExtraFunction = Utils.findRequiredViewAsType(source, R.id.original_extra_function, "field 'originalExtraFunction'", RecyclerView.class);
    target.originalExtraFunction2 = Utils.findRequiredViewAsType(source, R.id.original_extra_function2, "field 'originalExtraFunction2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.original_extra_del, "field 'mOriginalExtraDel' and method 'onViewClicked'");
    target.mOriginalExtraDel = Utils.castView(view, R.id.original_extra_del, "field 'mOriginalExtraDel'", ImageView.class);
    originalExtraDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The seek bar must be an AppCompatSeekBar or a subclass; otherwise the cast throws while
    // binding runs.
    target.rewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'rewriteIntensitySeekBar'", AppCompatSeekBar.class);
    target.showRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity, "field 'showRewriteIntensity'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    target.mCompareTv = Utils.findRequiredViewAsType(source, R.id.m_compare_tv, "field 'mCompareTv'", TextView.class);
    // The m_hign_original_ll view is stored in the field mUnoriginalLl and must be a FrameLayout.
    view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mUnoriginalLl' and method 'onViewClicked'");
    target.mUnoriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mUnoriginalLl'", FrameLayout.class);
    hignOriginalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_creation_tv, "field 'mSecondaryCreationTv' and method 'onViewClicked'");
    target.mSecondaryCreationTv = Utils.castView(view, R.id.secondary_creation_tv, "field 'mSecondaryCreationTv'", TextView.class);
    secondaryCreationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back, delete, AI, copy, photo fetch, save and advanced setup views are click targets
    // only. The activity receives no reference to them; only this class's fields hold them.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "method 'onViewClicked'");
    aiOriginalTvView = view;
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
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    photoFetchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_setup_tv, "method 'onViewClicked'");
    advancedSetupTvView = view;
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
    // The field is copied to a local and cleared before anything else, so a second call throws at
    // the check below instead of dereferencing listener fields that are already null.
    OriginalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of the bound views.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.rightTv = null;
    target.originalExtraFunction = null;
    target.originalExtraFunction2 = null;
    target.mOriginalExtraDel = null;
    target.rewriteIntensitySeekBar = null;
    target.showRewriteIntensity = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mBottomLl = null;
    target.mOriginalityTv = null;
    target.mResultTv = null;
    target.mCompareTv = null;
    target.mUnoriginalLl = null;
    target.mSecondaryCreationTv = null;

    // Each anonymous listener captures the activity, so removing it from its view ends that
    // reference. Dropping the view fields then releases the views from this object too.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    originalExtraDelView.setOnClickListener(null);
    originalExtraDelView = null;
    hignOriginalLlView.setOnClickListener(null);
    hignOriginalLlView = null;
    secondaryCreationTvView.setOnClickListener(null);
    secondaryCreationTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    aiOriginalTvView.setOnClickListener(null);
    aiOriginalTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    advancedSetupTvView.setOnClickListener(null);
    advancedSetupTvView = null;
  }
}
