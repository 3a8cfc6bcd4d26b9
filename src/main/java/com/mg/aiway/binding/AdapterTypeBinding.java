/*
 * Exposes the four child views of the adapter_type layout, a name text, a picture, and a
 * right-side icon and text, as typed fields beside the LinearLayout root. Callers either inflate
 * the layout through one of the inflate overloads, which delegate to bind, or bind an existing
 * tree. bind resolves the ids in the same order as the constructor arguments and stops at the
 * first one that is absent.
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

public final class AdapterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  private AdapterTypeBinding(@NonNull LinearLayout root, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull ImageView rightIcon,
      @NonNull TextView rightText) {
    this.root = root;
    this.name = name;
    this.pic = pic;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params; attaching happens at
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Every lookup sets id first, so when a later check breaks out, the error below reports
      // exactly that lookup's id.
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

      // rightIcon and rightText come from the ids right_iv and right_tv, which lack the m_ prefix
      // used by the first two.
      id = R.id.right_iv;
      ImageView rightIcon = (ImageView) rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every field of the binding is non-null.
      return new AdapterTypeBinding((LinearLayout) rootView, name, pic, rightIcon, rightText);
    }
    // For example, if right_tv is missing, the three earlier lookups pass and the message names
    // the right_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
