/*
 * Exposes the item_chat_right layout's content text view, delete text view and head image view.
 * Both inflate overloads end in bind. bind looks the views up in the order content_tv, del_tv,
 * head_iv and throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView head;

  private ItemChatRightBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView delete, @NonNull ImageView head) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decoupled from inflation: the view is inflated unattached and only added with
    // addView when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The ids content_tv and head_iv also appear in other layouts. findViewById searches only the
    // hierarchy under the given root, so each binding resolves them within its own layout.
    missingId: {
      id = R.id.content_tv;
      TextView content = rootView.findViewById(R.id.content_tv);
      if (content == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delete = rootView.findViewById(R.id.del_tv);
      if (delete == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView head = rootView.findViewById(R.id.head_iv);
      if (head == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here and then returned by getRoot.
      return new ItemChatRightBinding((LinearLayout) rootView, content, delete, head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
