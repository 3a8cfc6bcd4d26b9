/*
 * Binds the activity_ai_draw_result layout, with a LinearLayout root, to a text view, an image
 * view, a GradientView and a nested CommonTitleBinding2 for an included title bar. inflate creates
 * the view and bind resolves the ids in order. bind either returns an instance with every field
 * set or throws, naming the first id it could not find.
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
import com.mg.baseutils.widget.GradientView;

public final class AiDrawResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView callWord;

  @NonNull
  public final ImageView image;

  /**
   * Not a plain view: it is a whole binding built by CommonTitleBinding2.bind on the included
   * title bar's root.
   */
  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final GradientView submit;

  private AiDrawResultBinding(@NonNull LinearLayout root, @NonNull TextView callWord,
      @NonNull ImageView image, @NonNull CommonTitleBinding2 titleBar,
      @NonNull GradientView submit) {
    this.root = root;
    this.callWord = callWord;
    this.image = image;
    this.titleBar = titleBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_word_tv;
      TextView callWord = rootView.findViewById(id);
      if (callWord == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; anything CommonTitleBinding2.bind
      // throws for its own missing views propagates out of this method unchanged.
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      // This is looked up after the title bar is bound, so a title bar failure is reported before
      // a missing submit_gv.
      id = R.id.submit_gv;
      GradientView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException follows.
      return new AiDrawResultBinding((LinearLayout) rootView, callWord, image, titleBar, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
