/*
 * Maps the activity_eva layout, made of a title bar, a star rating, a GradientView label, an input
 * field and a limit label, onto typed final fields. The inflate overloads pass the new root to
 * bind. bind checks the five required IDs in order and throws a NullPointerException naming the
 * first one that is absent, so a returned binding never holds a null view.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ActivityEvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonTitleBinding2 titleLayout;

  @NonNull
  public final SimpleRatingBar evaRating;

  @NonNull
  public final GradientView evaText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView limitText;

  private ActivityEvaBinding(@NonNull LinearLayout root, @NonNull CommonTitleBinding2 titleLayout,
      @NonNull SimpleRatingBar evaRating, @NonNull GradientView evaText,
      @NonNull EditText inputEdit, @NonNull TextView limitText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.evaRating = evaRating;
    this.evaText = evaText;
    this.inputEdit = inputEdit;
    this.limitText = limitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind gets the layout root, not the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the failure path below can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before the rating, label, input and limit views are checked.
      CommonTitleBinding2 binding_titleLayout = CommonTitleBinding2.bind(titleLayout);

      // Typed as SimpleRatingBar; an element of another class would throw ClassCastException on
      // this assignment.
      id = R.id.m_eva_star;
      SimpleRatingBar evaRating = rootView.findViewById(id);
      if (evaRating == null) {
        break missingId;
      }

      id = R.id.m_eva_tv;
      GradientView evaText = rootView.findViewById(id);
      if (evaText == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_limit_tv;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      // The root cast requires the activity_eva layout's top element to be a LinearLayout.
      return new ActivityEvaBinding((LinearLayout) rootView, binding_titleLayout, evaRating,
          evaText, inputEdit, limitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
