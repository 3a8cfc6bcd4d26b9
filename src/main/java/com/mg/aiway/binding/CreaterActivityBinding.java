/*
 * Binds the activity_creater2 layout to typed fields: a LinearLayout root, two LinearLayouts, two
 * TextViews and an included title wrapped in its own CommonTitle4Binding. Both inflate overloads
 * end in bind, which looks up the views by id in a fixed order and throws on the first one that is
 * absent. The nested binding is built during that same pass.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class CreaterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buildSetupLl;

  /**
   * A nested binding for the included title view, created inside this class's bind rather than by
   * the caller.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final TextView teachTv;

  private CreaterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buildSetupLl, @NonNull CommonTitle4Binding includeTitle,
      @NonNull LinearLayout layout, @NonNull TextView mCreateTv, @NonNull TextView teachTv) {
    this.rootView = rootView;
    this.buildSetupLl = buildSetupLl;
    this.includeTitle = includeTitle;
    this.layout = layout;
    this.mCreateTv = mCreateTv;
    this.teachTv = teachTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreaterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreaterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; attachment, if requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creater2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreaterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.build_setup_ll;
      LinearLayout buildSetupLl = rootView.findViewById(id);
      if (buildSetupLl == null) {
        break missingId;
      }

      id = R.id.include_title;
      // This is found as a plain View and null-checked first, so a missing include is reported
      // under include_title before CommonTitle4Binding.bind ever sees it.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound right after it is found, so any exception from
      // CommonTitle4Binding.bind propagates before layout, m_create_tv and teach_tv are checked.
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.teach_tv;
      TextView teachTv = rootView.findViewById(id);
      if (teachTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. The nested binding is passed in
      // place of the raw include view.
      return new CreaterActivityBinding((LinearLayout) rootView, buildSetupLl,
          binding_includeTitle, layout, mCreateTv, teachTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
