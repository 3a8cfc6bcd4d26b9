/*
 * Binds two item layouts. The outer class covers a LinearLayout root with a nested LinearLayout
 * and two TextViews. The nested TypeContent2 covers a separate layout with a ConstraintLayout root
 * and one TextView. Each class has its own inflate and bind pair, and the two share no state; each
 * bind checks only its own ids before constructing.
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

public final class ItemUniversalTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private ItemUniversalTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
      @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_universal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bg_ll;
      LinearLayout bgLl = rootView.findViewById(id);
      if (bgLl == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Construction happens only after bg_ll, text_tv and title_tv all resolve, and the root must
      // be a LinearLayout for the cast to succeed.
      return new ItemUniversalTextBinding((LinearLayout) rootView, bgLl, textTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binding for its own layout resource. Creating an outer ItemUniversalTextBinding does not
   * create one of these; it is inflated or bound separately.
   */
  public static final class TypeContent2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Named nameText but filled from the view with id name_tv.
     */
    @NonNull
    public final TextView nameText;

    private TypeContent2(@NonNull ConstraintLayout root, @NonNull TextView nameText) {
      this.root = root;
      this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static TypeContent2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TypeContent2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses item_universal_text_type_content2, not the outer class's layout. The parent and
      // attachToParent rules match the outer inflate.
      View root = inflater.inflate(R.layout.item_universal_text_type_content2, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TypeContent2 bind(@NonNull View rootView) {
      // Same early-exit pattern as the outer bind: on a break, id holds the missing id used for
      // the message.
      int id;
      missingId: {
        id = R.id.name_tv;
        TextView nameText = rootView.findViewById(id);
        if (nameText == null) {
          break missingId;
        }

        // The cast demands a ConstraintLayout root, unlike the outer bind, which casts to
        // LinearLayout.
        return new TypeContent2((ConstraintLayout) rootView, nameText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
