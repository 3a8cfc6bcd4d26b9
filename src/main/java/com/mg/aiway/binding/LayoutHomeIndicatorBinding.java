/*
 * Binds the layout_home_indicator layout, an image view and a text view inside a LinearLayout
 * root, exposed as indicatorImage and indicatorText. Inflation and binding follow one path:
 * inflate creates the tree, and bind looks up home_indicator_ima and then home_indicator_text.
 * bind throws naming the first id that is missing.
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

public final class LayoutHomeIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id home_indicator_ima, which is spelled differently from the field.
   */
  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView indicatorText;

  private LayoutHomeIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorImage, @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation. Adding to it happens separately
    // with addView, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.home_indicator_ima;
      ImageView indicatorImage = rootView.findViewById(R.id.home_indicator_ima);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.home_indicator_text;
      TextView indicatorText = rootView.findViewById(R.id.home_indicator_text);
      if (indicatorText == null) {
        break missingId;
      }

      // The indicator layout's root must be a LinearLayout for this cast and for the type returned
      // by getRoot.
      return new LayoutHomeIndicatorBinding((LinearLayout) rootView, indicatorImage, indicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
