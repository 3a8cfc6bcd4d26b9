/*
 * Binds the adapter_option layout, a LinearLayout root holding two text views and one image view,
 * to typed fields. The inflate overloads build the layout, add it to a parent only on request, and
 * delegate to bind. bind resolves the three ids in order and throws, naming the first id it cannot
 * find.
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

public final class AdapterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  private AdapterOptionBinding(@NonNull LinearLayout root, @NonNull TextView hint,
      @NonNull TextView name, @NonNull ImageView pic) {
    this.root = root;
    this.hint = hint;
    this.name = name;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so its layout params come from parent; addView then attaches
    // it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids carry m_ prefixes and _tv/_iv suffixes that the field names drop; lookups run
      // hint, name, pic, and the first null one decides which id is reported.
      id = R.id.m_hint_tv;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView pic = (ImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching the type that
      // getRoot returns.
      return new AdapterOptionBinding((LinearLayout) rootView, hint, name, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
