/*
 * Binds the item_ai_draw_style layout, which holds two parallel sets of a text view, an image view
 * and a LinearLayout. These are exposed as content, icon and layout, and as content2, icon2 and
 * layout2. inflate produces the tree, and bind walks the six ids in order, stopping at the first
 * missing one and throwing with its resource name.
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

public final class ItemAiDrawStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  /**
   * layout comes from id ll and layout2 from ll2; both are looked up under the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  private ItemAiDrawStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView content2, @NonNull ImageView icon, @NonNull ImageView icon2,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.content = content;
    this.content2 = content2;
    this.icon = icon;
    this.icon2 = icon2;
    this.layout = layout;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDrawStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching through addView afterwards keeps the parent's layout
    // parameters while still allowing a detached view. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_ai_draw_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDrawStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView content = rootView.findViewById(R.id.content_tv);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView content2 = rootView.findViewById(R.id.content_tv2);
      if (content2 == null) {
        break missingId;
      }

      // icon and icon2 come from iv and iv2. All six ids must be present, so a layout without the
      // second set cannot be bound by this class.
      id = R.id.iv;
      ImageView icon = rootView.findViewById(R.id.iv);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView icon2 = rootView.findViewById(R.id.iv2);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout layout = rootView.findViewById(R.id.ll);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout layout2 = rootView.findViewById(R.id.ll2);
      if (layout2 == null) {
        break missingId;
      }

      // The cast requires the item layout's root element to be a LinearLayout.
      return new ItemAiDrawStyleBinding((LinearLayout) rootView, content, content2, icon, icon2,
          layout, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
