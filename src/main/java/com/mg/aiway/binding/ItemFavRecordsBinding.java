/*
 * Holds the content text view and head image view of the item_fav_records layout. bind finds
 * content_tv and then head_iv under the given root, and throws with the resource name of the first
 * missing id. The inflate overloads reach bind after inflating that layout.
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

public final class ItemFavRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView head;

  private ItemFavRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView head) {
    this.rootView = rootView;
    this.content = content;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fav_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView content = rootView.findViewById(R.id.content_tv);
      if (content == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView head = rootView.findViewById(R.id.head_iv);
      if (head == null) {
        break missingId;
      }

      // Both views were found, so the binding is built; the cast fails if the layout's root is not
      // a LinearLayout.
      return new ItemFavRecordsBinding((LinearLayout) rootView, content, head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
