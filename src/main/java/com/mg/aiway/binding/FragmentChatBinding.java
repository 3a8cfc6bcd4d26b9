/*
 * Binds a LinearLayout-rooted screen holding fourteen views: two LinearLayouts, two RecyclerViews,
 * a SlideRecyclerView, a NestedScrollView, an EditText, two ImageViews and five TextViews. bind
 * resolves the ids in declaration order, and the first missing one ends the search with a
 * NullPointerException naming it. The binding is constructed only when all of them resolve. Each
 * lookup assigns into a typed local, so a view of the wrong class under a known id fails with
 * ClassCastException rather than null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.SlideRecyclerView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatExpLl;

  @NonNull
  public final RecyclerView chatExpRv;

  @NonNull
  public final TextView expSubNameTv;

  @NonNull
  public final TextView expTitleTv;

  @NonNull
  public final TextView freeTimesTv;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final ImageView mSendIv;

  @NonNull
  public final LinearLayout mSendLl;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ImageView photoFetchIv;

  /**
   * Typed as SlideRecyclerView, so the view under recycler_view in this layout must be that class.
   * ActivityMovieEditBinding binds the same id as a RecyclerView, so the required type depends on
   * the layout, not the id.
   */
  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RecyclerView sendBottomRecycler;

  @NonNull
  public final TextView tvStopAnswer;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatExpLl,
      @NonNull RecyclerView chatExpRv, @NonNull TextView expSubNameTv,
      @NonNull TextView expTitleTv, @NonNull TextView freeTimesTv, @NonNull EditText mInputEt,
      @NonNull ImageView mSendIv, @NonNull LinearLayout mSendLl,
      @NonNull NestedScrollView nestedScrollview, @NonNull ImageView photoFetchIv,
      @NonNull SlideRecyclerView recyclerView, @NonNull TextView resetTv,
      @NonNull RecyclerView sendBottomRecycler, @NonNull TextView tvStopAnswer) {
    this.rootView = rootView;
    this.chatExpLl = chatExpLl;
    this.chatExpRv = chatExpRv;
    this.expSubNameTv = expSubNameTv;
    this.expTitleTv = expTitleTv;
    this.freeTimesTv = freeTimesTv;
    this.mInputEt = mInputEt;
    this.mSendIv = mSendIv;
    this.mSendLl = mSendLl;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchIv = photoFetchIv;
    this.recyclerView = recyclerView;
    this.resetTv = resetTv;
    this.sendBottomRecycler = sendBottomRecycler;
    this.tvStopAnswer = tvStopAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than the parent, which is what bind
    // needs. The parent still supplies layout params, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.chat_exp_ll;
      LinearLayout chatExpLl = rootView.findViewById(id);
      if (chatExpLl == null) {
        break missingId;
      }

      id = R.id.chat_exp_rv;
      RecyclerView chatExpRv = rootView.findViewById(id);
      if (chatExpRv == null) {
        break missingId;
      }

      id = R.id.exp_subName_tv;
      TextView expSubNameTv = rootView.findViewById(id);
      if (expSubNameTv == null) {
        break missingId;
      }

      id = R.id.exp_title_tv;
      TextView expTitleTv = rootView.findViewById(id);
      if (expTitleTv == null) {
        break missingId;
      }

      id = R.id.free_times_tv;
      TextView freeTimesTv = rootView.findViewById(id);
      if (freeTimesTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView mSendIv = rootView.findViewById(id);
      if (mSendIv == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout mSendLl = rootView.findViewById(id);
      if (mSendLl == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_iv;
      ImageView photoFetchIv = rootView.findViewById(id);
      if (photoFetchIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById infers its return type from this assignment, so a cast happens here. A view
      // of another class at this id throws ClassCastException instead of reaching the null check.
      SlideRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.send_bottom_recycler;
      RecyclerView sendBottomRecycler = rootView.findViewById(id);
      if (sendBottomRecycler == null) {
        break missingId;
      }

      id = R.id.tv_stop_answer;
      TextView tvStopAnswer = rootView.findViewById(id);
      if (tvStopAnswer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, so swapping two TextViews or two RecyclerViews would still compile and bind the
      // wrong views.
      return new FragmentChatBinding((LinearLayout) rootView, chatExpLl, chatExpRv, expSubNameTv,
          expTitleTv, freeTimesTv, mInputEt, mSendIv, mSendLl, nestedScrollview, photoFetchIv,
          recyclerView, resetTv, sendBottomRecycler, tvStopAnswer);
    }
    // Reached only by break, with id left at the first missing id. For example, if chat_exp_ll is
    // present but chat_exp_rv is absent, the message names chat_exp_rv and the twelve later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
