/*
 * Binds the dialog_vip_xieyi layout, rooted at a RelativeLayout, to a cancel image, a GradientView
 * and a text view. inflate creates the tree, attaches it to a parent only on request, and passes
 * the root to bind. bind resolves the three ids in sequence, and a null lookup ends in a
 * NullPointerException with that id's resource name.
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
import com.mg.baseutils.widget.GradientView;

public final class DialogVipXieyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the id m_cancle_iv, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView cancelIv;

  /**
   * Declared as a GradientView, not a TextView. The cast in bind relies on the layout declaring
   * that exact type or a subclass.
   */
  @NonNull
  public final GradientView sureTv;

  @NonNull
  public final TextView xieyiTv;

  private DialogVipXieyiBinding(@NonNull RelativeLayout root, @NonNull ImageView cancelIv,
      @NonNull GradientView sureTv, @NonNull TextView xieyiTv) {
    this.root = root;
    this.cancelIv = cancelIv;
    this.sureTv = sureTv;
    this.xieyiTv = xieyiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_xieyi, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipXieyiBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // Lookup order is m_cancle_iv, m_sure_tv, m_xieyi_tv; a break leaves id on the first absent
    // one.
    missingId: {
      id = R.id.m_cancle_iv;
      ImageView cancelIv = (ImageView) rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      GradientView sureTv = (GradientView) rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView xieyiTv = (TextView) rootView.findViewById(id);
      if (xieyiTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // is of another type.
      return new DialogVipXieyiBinding((RelativeLayout) rootView, cancelIv, sureTv, xieyiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
