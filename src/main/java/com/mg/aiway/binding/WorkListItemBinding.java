/*
 * Holds references to the item_work_list layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings, so getRoot returns RelativeLayout. Its children are a
 * RoundImageView from com.mg.baseutils, an ImageView and three TextViews. inflate builds the tree
 * and passes it to bind. bind finds all five by id and constructs an instance only when none is
 * missing.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.RoundImageView;

public final class WorkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind requires the view under iv in this layout to be a RoundImageView. A plain
   * ImageView there would throw ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private WorkListItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView moreImage, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.image = image;
    this.moreImage = moreImage;
    this.descText = descText;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left unattached until addView. That call runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, iv_more, tv_desc, tv_name, tv_status. A break leaves id at the
    // first absent one for the message below.
    missingId: {
      id = R.id.iv;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // descText, nameText and statusText are adjacent TextViews. Their order must match the
      // constructor, since a swap compiles but binds the wrong text.
      return new WorkListItemBinding((RelativeLayout) rootView, image, moreImage, descText,
          nameText, statusText);
    }
    // Converts the int id to its resource name, of the form package:id/entry, so the exception
    // names the absent view, for example ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
