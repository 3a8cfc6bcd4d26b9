/*
 * Binds the item_article_type layout: a text view, a nested LinearLayout and an image view, held
 * beside the LinearLayout root. Both inflate overloads inflate the layout and end in bind, which
 * can also be called on an existing tree. bind checks the ids content_tv, item_ll and iv in that
 * order and throws on the first one it cannot find.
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

public final class ItemArticleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView icon;

  private ItemArticleTypeBinding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull LinearLayout item, @NonNull ImageView icon) {
    this.root = root;
    this.content = content;
    this.item = item;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so its layout params come from parent; addView attaches it
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // item is found by its own id, item_ll, rather than taken from rootView, so it is a separate
      // field from the root that getRoot returns.
      id = R.id.item_ll;
      LinearLayout item = (LinearLayout) rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // The field icon is filled from the id iv.
      id = R.id.iv;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // All three lookups passed here, and rootView itself must be a LinearLayout for the cast to
      // succeed.
      return new ItemArticleTypeBinding((LinearLayout) rootView, content, item, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
