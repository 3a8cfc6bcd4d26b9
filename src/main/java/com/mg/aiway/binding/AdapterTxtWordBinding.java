/*
 * Wraps the views of the adapter_txt_word layout in one holder with a field per looked-up child,
 * so callers reach them without repeated searches. Both inflate overloads create the layout and
 * pass the new root to bind, which looks up the child ids in turn and either builds the holder or
 * throws on the first absent one. bind can also be called directly on a view inflated elsewhere,
 * but that root must be a LinearLayout because bind casts it.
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

public final class AdapterTxtWordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView picImage;

  private AdapterTxtWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView choiceImage,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull ImageView picImage) {
    this.rootView = rootView;
    this.choiceImage = choiceImage;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while still returning the inflated root instead of the parent; a true attachToParent
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTxtWordBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(R.id.m_choice_iv);
      if (choiceImage == null) {
        // Breaking out of the labelled block skips the return and falls to the throw below, with
        // id still holding the id whose lookup failed.
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(R.id.m_name_tv);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView picImage = rootView.findViewById(R.id.pic);
      if (picImage == null) {
        break missingId;
      }

      return new AdapterTxtWordBinding((LinearLayout) rootView, choiceImage, nameText, sizeText,
          picImage);
    }
    // Turns the failing int id into its full resource name for the message, e.g. the entry for
    // m_name_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
