/*
 * Binds the dialog_notice layout: a RelativeLayout root with three images, a confirm row with its
 * text, and a tip text. inflate builds the tree from the layout and passes it to bind, which
 * resolves all six ids in a fixed order and only then calls the private constructor, so no binding
 * exists with a null view. The fields are final and public, so callers read them directly and the
 * set of views stays fixed for the binding's lifetime.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView speakIcon;

  @NonNull
  public final LinearLayout sureLayout;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipText;

  private DialogNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView noticeIcon, @NonNull ImageView speakIcon,
      @NonNull LinearLayout sureLayout, @NonNull TextView sureText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.noticeIcon = noticeIcon;
    this.speakIcon = speakIcon;
    this.sureLayout = sureLayout;
    this.sureText = sureText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, in which case the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so attachToParent true requires
    // a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if m_close_iv and m_notice_iv are found but m_speak_iv is not, id still holds
    // R.id.m_speak_iv when the block is left, so the exception names that view and the last three
    // ids are never looked up.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.m_notice_iv;
      ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.m_speak_iv;
      ImageView speakIcon = rootView.findViewById(id);
      if (speakIcon == null) {
        break missingId;
      }

      id = R.id.m_sure_ll;
      LinearLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogNoticeBinding((RelativeLayout) rootView, closeIcon, noticeIcon, speakIcon,
          sureLayout, sureText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
