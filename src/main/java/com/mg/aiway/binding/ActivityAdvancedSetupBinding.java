/*
 * Holds typed references to the views of the activity_advanced_setup layout, so callers reach them
 * without repeated lookups. Callers either use inflate, which builds the layout and hands its root
 * to bind, or call bind directly on an existing view tree. bind looks up thirteen child ids in a
 * fixed order and wraps the included title in a CommonTitle2Binding. It constructs the object only
 * when every view is found, and otherwise throws with the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityAdvancedSetupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView articleTypeRv;

  @NonNull
  public final RecyclerView articleTypeRv2;

  @NonNull
  public final ImageView bgIv1;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  @NonNull
  public final ImageView bgIv4;

  @NonNull
  public final TextView cancelTv;

  /**
   * Wraps the included title layout in its own binding instead of exposing the bare included view.
   */
  @NonNull
  public final CommonTitle2Binding includeTitle;

  @NonNull
  public final RecyclerView modificationRangeRv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RecyclerView readerRv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAdvancedSetupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articleTypeRv, @NonNull RecyclerView articleTypeRv2,
      @NonNull ImageView bgIv1, @NonNull ImageView bgIv2, @NonNull ImageView bgIv3,
      @NonNull ImageView bgIv4, @NonNull TextView cancelTv,
      @NonNull CommonTitle2Binding includeTitle, @NonNull RecyclerView modificationRangeRv,
      @NonNull TextView okTv, @NonNull RecyclerView readerRv, @NonNull RecyclerView styleRv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.articleTypeRv = articleTypeRv;
    this.articleTypeRv2 = articleTypeRv2;
    this.bgIv1 = bgIv1;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.bgIv4 = bgIv4;
    this.cancelTv = cancelTv;
    this.includeTitle = includeTitle;
    this.modificationRangeRv = modificationRangeRv;
    this.okTv = okTv;
    this.readerRv = readerRv;
    this.styleRv = styleRv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater ignores the
   * root element's layout params.
   */
  @NonNull
  public static ActivityAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from the parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_advanced_setup, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since it is used here
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSetupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the id being
    // searched, and the code after the block uses it to build the message.
    missingId: {
      id = R.id.article_type_rv;
      RecyclerView articleTypeRv = rootView.findViewById(id);
      if (articleTypeRv == null) {
        break missingId;
      }

      id = R.id.article_type_rv2;
      RecyclerView articleTypeRv2 = rootView.findViewById(id);
      if (articleTypeRv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv1;
      ImageView bgIv1 = rootView.findViewById(id);
      if (bgIv1 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = rootView.findViewById(id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.bg_iv4;
      ImageView bgIv4 = rootView.findViewById(id);
      if (bgIv4 == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is handed to CommonTitle2Binding.bind, and only the resulting binding is
      // kept.
      CommonTitle2Binding binding_includeTitle = CommonTitle2Binding.bind(includeTitle);

      id = R.id.modification_range_rv;
      RecyclerView modificationRangeRv = rootView.findViewById(id);
      if (modificationRangeRv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.reader_rv;
      RecyclerView readerRv = rootView.findViewById(id);
      if (readerRv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the view given to bind
      // to be a LinearLayout.
      return new ActivityAdvancedSetupBinding((LinearLayout) rootView, articleTypeRv,
          articleTypeRv2, bgIv1, bgIv2, bgIv3, bgIv4, cancelTv, binding_includeTitle,
          modificationRangeRv, okTv, readerRv, styleRv, tipTv);
    }
    // For example, if reader_rv is absent, id still holds R.id.reader_rv, and getResourceName
    // gives a qualified name of the form package:id/reader_rv for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
