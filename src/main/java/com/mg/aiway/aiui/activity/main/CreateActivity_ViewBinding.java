/*
 * Looks up CreateActivity's views by resource id, stores them in its fields, and sends clicks from
 * eight views to its single onViewClicked(View) method. unbind undoes all of this. A constructor
 * runs once the layout is in place: it fills the activity's fields and keeps its own reference to
 * every clickable view. unbind may run at most once; after it, the activity's bound fields are
 * null and those views carry no listener.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

public class CreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CreateActivity target;

  /**
   * Every view given a click listener is kept in one of these fields, even when the activity has
   * no field for it, so that unbind can remove each listener later.
   */
  private View rightTvView;

  private View moreTvView;

  private View backIvView;

  private View deleteLlView;

  private View photoFetchLlView;

  private View createTvView;

  private View copyTvView;

  private View saveTvView;

  @UiThread
  public CreateActivity_ViewBinding(CreateActivity target) {
    // The search starts from the window's decor view, so this must run after the activity's
    // content view is set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActivity_ViewBinding(final CreateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not found under source or
    // the view is not of the given class. The quoted text names the field in that message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mExampleLl = Utils.findRequiredViewAsType(source, R.id.example_ll, "field 'mExampleLl'", LinearLayout.class);
    // When a view is both a field and a click target, the raw View is fetched once, cast into the
    // field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener lets one click through and ignores later ones until its re-enable
    // post runs on the main thread, so a quick double tap reaches onViewClicked once. All bound
    // views share this handler, which must tell them apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The moreIV field is filled from the move_iv id, not from more_tv.
    target.moreIV = Utils.findRequiredViewAsType(source, R.id.move_iv, "field 'moreIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    // The back, delete, photo fetch, create, copy and save views are click targets only. They are
    // held in this class's fields and are never assigned on the activity.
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
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    photoFetchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createTvView = view;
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
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveTvView = view;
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
    // this.target is cleared before anything else, so a repeated call fails at the check below
    // instead of dereferencing view fields that are already null.
    CreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mExampleRv = null;
    target.mNestedScrollView = null;
    target.mExampleLl = null;
    target.mRightTv = null;
    target.moreIV = null;
    target.moreTv = null;
    target.mTipTv = null;

    // The anonymous listeners capture the activity, so removing them from the views drops those
    // references, as nulling the fields above did for the activity's own references.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
