/*
 * Fills the fields of one AudioAdapter.ViewHolder with the views of an inflated row, found by id
 * inside that row's view, and clears them again on unbind. Unlike the activity bindings, it sets
 * no listeners, because the adapter attaches its click handlers each time a row is drawn.
 */
package com.mg.aiway.aiui.extract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.baseutils.widget.CircleImageView;

public class AudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioAdapter.ViewHolder holder;

  @UiThread
  public AudioAdapter$ViewHolder_ViewBinding(AudioAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails if the row layout lacks the id or the view is not of the stated class, so
    // the layout and these field types must stay in step.
    holder.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    holder.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    holder.mArtistTv = Utils.findRequiredViewAsType(source, R.id.m_artist_tv, "field 'mArtistTv'", TextView.class);
    holder.mDurationTv = Utils.findRequiredViewAsType(source, R.id.m_duration_tv, "field 'mDurationTv'", TextView.class);
    holder.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    holder.mChoiceLl = Utils.findRequiredViewAsType(source, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    holder.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAdapter.ViewHolder holder = this.holder;
    // unbind may run only once; the holder reference is cleared first, so a repeat call stops
    // here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mHeadIv = null;
    holder.mTitleTv = null;
    holder.mArtistTv = null;
    holder.mDurationTv = null;
    holder.mChoiceIv = null;
    holder.mChoiceLl = null;
    holder.mRootLl = null;
  }
}
