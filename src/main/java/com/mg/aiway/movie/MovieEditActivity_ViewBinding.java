/*
 * Binds MovieEditActivity's layout: two views are stored in activity fields, and clicks on the
 * back, manual and intelligent rewrite views all go to the activity's onViewClicked through
 * debouncing listeners. Lookups are required, so every id must exist in the layout before
 * construction. unbind clears the fields and listeners and may run only once.
 */
package com.mg.aiway.movie;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class MovieEditActivity_ViewBinding implements Unbinder {
  private MovieEditActivity target;

  private View backIvView;

  private View manualRewriteTvView;

  private View intelligentRewriteTvView;

  @UiThread
  public MovieEditActivity_ViewBinding(MovieEditActivity target) {
    // Searches the whole window, starting from its decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieEditActivity_ViewBinding(final MovieEditActivity target, View source) {
    this.target = target;

    View view;
    target.mOriginalSentenceTv = Utils.findRequiredViewAsType(source, R.id.original_sentence_tv, "field 'mOriginalSentenceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These three clickable views have no activity field; the private View fields are kept only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners share one handler, so the activity must tell the views apart by the
        // View argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_rewrite_tv, "method 'onViewClicked'");
    manualRewriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intelligent_rewrite_tv, "method 'onViewClicked'");
    intelligentRewriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieEditActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginalSentenceTv = null;
    target.mRecyclerView = null;

    // Clearing each listener releases the activity that the anonymous listener holds through the
    // captured target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    manualRewriteTvView.setOnClickListener(null);
    manualRewriteTvView = null;
    intelligentRewriteTvView.setOnClickListener(null);
    intelligentRewriteTvView = null;
  }
}
