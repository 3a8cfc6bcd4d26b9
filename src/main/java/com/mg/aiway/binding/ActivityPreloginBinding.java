/*
 * Wraps the views of the activity_prelogin layout in typed final fields, so callers reach them
 * without repeated findViewById calls. A caller gets an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or calls bind on a tree that is already
 * inflated. bind looks up the six child ids in a fixed order and casts each one to its field type.
 * It either builds the binding with every view present or throws on the first one that is missing.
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

public final class ActivityPreloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final ImageView choice;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout signOtherBtn;

  @NonNull
  public final LinearLayout signWeixinBtn;

  @NonNull
  public final TextView userStatement;

  private ActivityPreloginBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout exitBtn, @NonNull ImageView choice,
      @NonNull TextView privacy, @NonNull LinearLayout signOtherBtn,
      @NonNull LinearLayout signWeixinBtn, @NonNull TextView userStatement) {
    this.root = root;
    this.exitBtn = exitBtn;
    this.choice = choice;
    this.privacy = privacy;
    this.signOtherBtn = signOtherBtn;
    this.signWeixinBtn = signWeixinBtn;
    this.userStatement = userStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view, so the addView below is the only attach step; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the absent
    // view; for example, if privacy is missing, exitBtn and choice pass and the error names the
    // privacy id.
    missingId: {
      id = R.id.exitBtn;
      LinearLayout exitBtn = (LinearLayout) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // The field choice is filled from the id m_choice_iv, so the field name and the layout id
      // differ here.
      id = R.id.m_choice_iv;
      ImageView choice = (ImageView) rootView.findViewById(id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = (TextView) rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sign_other_btn;
      LinearLayout signOtherBtn = (LinearLayout) rootView.findViewById(id);
      if (signOtherBtn == null) {
        break missingId;
      }

      id = R.id.sign_weixin_btn;
      LinearLayout signWeixinBtn = (LinearLayout) rootView.findViewById(id);
      if (signWeixinBtn == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatement = (TextView) rootView.findViewById(id);
      if (userStatement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the passed view itself to be one,
      // or a ClassCastException is thrown instead of the missing-id error.
      return new ActivityPreloginBinding((LinearLayout) rootView, exitBtn, choice, privacy,
          signOtherBtn, signWeixinBtn, userStatement);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message, so bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
