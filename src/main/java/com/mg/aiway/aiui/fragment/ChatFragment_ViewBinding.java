/*
 * Connects a ChatFragment to its inflated layout. The constructor fills twelve view fields on the
 * fragment and routes taps on four views to the fragment's onViewClicked. Three of those clickable
 * views (send, reset, stop answer) are stored in fragment fields as well. The photo-fetch view is
 * only listened to. Each clickable view is also kept here so unbind can remove its listener.
 * unbind nulls all fragment fields and throws on a second call.
 */
package com.mg.aiway.aiui.fragment;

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
import com.mg.aiway.widget.SlideRecyclerView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ChatFragment target;

  private View sendView;

  private View resetView;

  private View stopAnswerView;

  private View photoFetchView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException at bind time. The
    // quoted text names the affected field so the error points at it.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.sendBottomRecycler = Utils.findRequiredViewAsType(source, R.id.send_bottom_recycler, "field 'sendBottomRecycler'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener. castView then checks the found view
    // is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.m_send_iv, "field 'mSendIv' and method 'onViewClicked'");
    target.mSendIv = Utils.castView(view, R.id.m_send_iv, "field 'mSendIv'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onViewClicked'");
    target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain lookups are interleaved with the click wiring, but each stands alone, so their
    // order does not matter.
    target.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times_tv, "field 'mFreeTimesTv'", TextView.class);
    target.mChatExpLl = Utils.findRequiredViewAsType(source, R.id.chat_exp_ll, "field 'mChatExpLl'", LinearLayout.class);
    target.mExpTitleTv = Utils.findRequiredViewAsType(source, R.id.exp_title_tv, "field 'mExpTitleTv'", TextView.class);
    target.mExpSubNameTv = Utils.findRequiredViewAsType(source, R.id.exp_subName_tv, "field 'mExpSubNameTv'", TextView.class);
    target.mChatExpRv = Utils.findRequiredViewAsType(source, R.id.chat_exp_rv, "field 'mChatExpRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_stop_answer, "field 'mStopAnswer' and method 'onViewClicked'");
    target.mStopAnswer = Utils.castView(view, R.id.tv_stop_answer, "field 'mStopAnswer'", TextView.class);
    stopAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no fragment field. Only this binding holds it, so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.photo_fetch_iv, "method 'onViewClicked'");
    photoFetchView = view;
    // Shares onViewClicked with the other three views, so the handler must branch on the clicked
    // View. Debouncing drops a second tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Clearing target right after this check makes a repeated unbind fail fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.mInputEt = null;
    target.sendBottomRecycler = null;
    target.mSendIv = null;
    target.mResetTv = null;
    target.mFreeTimesTv = null;
    target.mChatExpLl = null;
    target.mExpTitleTv = null;
    target.mExpSubNameTv = null;
    target.mChatExpRv = null;
    target.mStopAnswer = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, and through
    // them to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    stopAnswerView.setOnClickListener(null);
    stopAnswerView = null;
    photoFetchView.setOnClickListener(null);
    photoFetchView = null;
  }
}
