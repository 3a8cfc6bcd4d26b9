/*
 * Binds the four required views of the activity_remove_watermark layout to typed fields under a
 * LinearLayoutCompat root. inflate builds the layout and passes its root to bind. bind finds
 * include_title first and wraps it in a CommonTitleBinding2, then finds m_delete_ll, play_layout
 * and tv_copy_url in that order, throwing with the name of the first absent id. Field names differ
 * from the ids they come from, so a layout edit must be matched here by id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityRemoveWatermarkBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding for the included title, created from the view with id include_title.
   */
  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView playLayout;

  @NonNull
  public final TextView copyUrlTv;

  private ActivityRemoveWatermarkBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull LinearLayout deleteLl,
      @NonNull TextView playLayout, @NonNull TextView copyUrlTv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.deleteLl = deleteLl;
    this.playLayout = playLayout;
    this.copyUrlTv = copyUrlTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveWatermarkBinding2 bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // A failed lookup leaves the block with id naming that view, so the lookups after it are
    // skipped.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.play_layout;
      // The result of findViewById is assigned as a TextView, so the view with id play_layout must
      // be a TextView.
      TextView playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView copyUrlTv = rootView.findViewById(id);
      if (copyUrlTv == null) {
        break missingId;
      }

      // Requires the root given to bind to be a LinearLayoutCompat, as this cast enforces.
      return new ActivityRemoveWatermarkBinding2((LinearLayoutCompat) rootView,
          binding_includeTitle, deleteLl, playLayout, copyUrlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
