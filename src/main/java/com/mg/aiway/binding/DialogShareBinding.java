/*
 * Binds the share dialog layout, giving typed access to its close icon and three option rows.
 * inflate loads dialog_share and passes the result to bind, which finds each view by id in a fixed
 * order and throws on the first one missing. The root is kept private and returned by getRoot.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mg.aiway.R;

public final class DialogShareBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final LinearLayout linkLayout;

  @androidx.annotation.NonNull
  public final LinearLayout posterLayout;

  @androidx.annotation.NonNull
  public final LinearLayout wxLayout;

  private DialogShareBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull ImageView closeImage,
      @androidx.annotation.NonNull LinearLayout linkLayout,
      @androidx.annotation.NonNull LinearLayout posterLayout,
      @androidx.annotation.NonNull LinearLayout wxLayout) {
    this.root = root;
    this.closeImage = closeImage;
    this.linkLayout = linkLayout;
    this.posterLayout = posterLayout;
    this.wxLayout = wxLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps control of attachment here, while the parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogShareBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is close, link, poster, wx; if both m_link_ll and m_wx_ll are absent, only
      // m_link_ll is reported.
      id = R.id.m_close_iv;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout posterLayout = rootView.findViewById(id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogShareBinding((RelativeLayout) rootView, closeImage, linkLayout,
          posterLayout, wxLayout);
    }
    // Runs only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
