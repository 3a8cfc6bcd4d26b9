/*
 * Binds the activity_ai_draw_curses layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the included title, two RecyclerViews and a TextView by id and
 * keeps them, with the root, in one holder with final fields. Callers may inflate a new tree or
 * bind an existing one, but the root must be a LinearLayout and all four ids must be present, or
 * bind throws.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AiDrawCursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final TextView typeText;

  private AiDrawCursesBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding2 titleBar,
      @NonNull RecyclerView leftList, @NonNull RecyclerView rightList, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.leftList = leftList;
    this.rightList = rightList;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawCursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawCursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root rather
    // than parent; parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ai_draw_curses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawCursesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step writes its id into id before testing, so a break leaves id naming the missing
    // view; e.g. if left_rv is absent, include_title has already succeeded and id equals
    // R.id.left_rv when the throw runs.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(includeTitle);

      id = R.id.left_rv;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightList = rootView.findViewById(id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new AiDrawCursesBinding((LinearLayout) rootView, titleBar, leftList, rightList,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
