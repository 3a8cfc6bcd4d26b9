/*
 * Binds the fragment_extract_copy_video layout, with a LinearLayout root, to typed references for
 * nine child views: three LinearLayouts, an ImageView, three TextViews, an EditText and a
 * GradientView. The inflate overloads create the view and hand it to bind, which can also be
 * called on a view inflated elsewhere. bind resolves the ids in declaration order and constructs
 * an instance only when all nine are found. Otherwise it throws a NullPointerException naming the
 * first missing id, so no partly filled instance can exist.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ExtractCopyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView choice;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout clearTextLayout;

  @NonNull
  public final TextView name;

  /**
   * This is the only editable field of the nine, typed as EditText so callers can read and set its
   * input without a cast.
   */
  @NonNull
  public final EditText result;

  @NonNull
  public final GradientView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  private ExtractCopyVideoBinding(@NonNull LinearLayout root, @NonNull LinearLayout addLayout,
      @NonNull ImageView choice, @NonNull LinearLayout choiceLayout,
      @NonNull LinearLayout clearTextLayout, @NonNull TextView name, @NonNull EditText result,
      @NonNull GradientView sure, @NonNull TextView time, @NonNull TextView tip) {
    this.root = root;
    this.addLayout = addLayout;
    this.choice = choice;
    this.choiceLayout = choiceLayout;
    this.clearTextLayout = clearTextLayout;
    this.name = name;
    this.result = result;
    this.sure = sure;
    this.time = time;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_extract_copy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractCopyVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are nine lookups from m_add_ll to m_tip_tv. If only m_time_tv is absent, the first
    // seven succeed, id is left holding m_time_tv, m_tip_tv is never searched, and the message
    // names m_time_tv.
    missingId: {
      id = R.id.m_add_ll;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choice = rootView.findViewById(id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout clearTextLayout = rootView.findViewById(id);
      if (clearTextLayout == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      // findViewById casts to the declared variable type, so a view with this id that is not a
      // GradientView throws ClassCastException here rather than returning null.
      GradientView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // This is reached only with all nine views found; the root itself must be a LinearLayout for
      // this cast.
      return new ExtractCopyVideoBinding((LinearLayout) rootView, addLayout, choice, choiceLayout,
          clearTextLayout, name, result, sure, time, tip);
    }
    // The id is converted to its full resource name only on failure, so the success path makes no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
