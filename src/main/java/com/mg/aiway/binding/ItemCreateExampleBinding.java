/*
 * Wraps the inflated item_create_example layout, whose ConstraintLayout root holds a content text
 * view, an item layout and a title text view. The inflate overloads inflate the layout and pass
 * the root to bind, which resolves the three views in order. bind constructs the binding only when
 * all three are found and otherwise throws, naming the first missing id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ItemCreateExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleTv;

  private ItemCreateExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull LinearLayout itemLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemLayout = itemLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters without attaching, and addView attaches the root
    // only on request; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_create_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateExampleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a failed one, the exception after the block
    // names that view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // The field itemLayout is looked up under R.id.item_ll, so renaming the id also means
      // changing this line.
      id = R.id.item_ll;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new ItemCreateExampleBinding((ConstraintLayout) rootView, contentTv, itemLayout,
          titleTv);
    }
    // For example, a layout missing title_tv exits the block with id set to R.id.title_tv, and
    // getResourceName yields its package:id/title_tv name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
