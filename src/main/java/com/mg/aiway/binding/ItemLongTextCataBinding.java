/*
 * Binds the item_long_text_cata layout, a LinearLayout root holding one TextView and two
 * EditTexts. Every inflation funnels into bind. bind checks m_cata_num, m_cata_rule and
 * m_cata_title in that order and throws a NullPointerException naming the first absent one.
 * Otherwise the three views and the root are stored in final fields.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ItemLongTextCataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cataNumText;

  @NonNull
  public final EditText cataRuleEdit;

  @NonNull
  public final EditText cataTitleEdit;

  private ItemLongTextCataBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cataNumText, @NonNull EditText cataRuleEdit,
      @NonNull EditText cataTitleEdit) {
    this.rootLayout = rootLayout;
    this.cataNumText = cataNumText;
    this.cataRuleEdit = cataRuleEdit;
    this.cataTitleEdit = cataTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, the root takes that container's layout params without being
    // attached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_long_text_cata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongTextCataBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If both EditTexts were absent, the message would name m_cata_rule, since it is checked
    // before m_cata_title.
    missingId: {
      id = R.id.m_cata_num;
      TextView cataNumText = rootView.findViewById(id);
      if (cataNumText == null) {
        break missingId;
      }

      id = R.id.m_cata_rule;
      EditText cataRuleEdit = rootView.findViewById(id);
      if (cataRuleEdit == null) {
        break missingId;
      }

      id = R.id.m_cata_title;
      EditText cataTitleEdit = rootView.findViewById(id);
      if (cataTitleEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemLongTextCataBinding((LinearLayout) rootView, cataNumText, cataRuleEdit,
          cataTitleEdit);
    }
    // The message carries the full resource name of the failing ID, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
