/*
 * Binds the help screen layout, exposing a web view, a loading overlay with a progress wheel, a
 * bottom area and the included title bar as typed fields. inflate builds the tree from the
 * activity_help layout and calls bind, which resolves every required view or throws. Callers
 * therefore never receive a partly filled binding.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mg.aiway.R;
import com.mg.aiway.utils.ProgressWheel;

public final class ActivityHelpBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Typed only as View, so callers get no layout-specific methods without a cast.
   */
  @androidx.annotation.NonNull
  public final View bottomLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout loadingLayout;

  @androidx.annotation.NonNull
  public final ProgressWheel progressWheel;

  @androidx.annotation.NonNull
  public final WebView webView;

  @androidx.annotation.NonNull
  public final CommonTitleBinding2 title;

  private ActivityHelpBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull CommonTitleBinding2 title,
      @androidx.annotation.NonNull RelativeLayout loadingLayout,
      @androidx.annotation.NonNull View bottomLayout,
      @androidx.annotation.NonNull ProgressWheel progressWheel,
      @androidx.annotation.NonNull WebView webView) {
    this.root = root;
    this.title = title;
    this.loadingLayout = loadingLayout;
    this.bottomLayout = bottomLayout;
    this.progressWheel = progressWheel;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityHelpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityHelpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityHelpBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The title is checked first, so a layout missing both the title and the web view reports
      // include_title.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      // webView1 is the last id checked; with everything else present, its absence yields the
      // exception naming webView1.
      id = R.id.webView1;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException after all lookups succeed.
      return new ActivityHelpBinding((RelativeLayout) rootView, binding_includeTitle, loadingLayout,
          bottomLayout, progressWheel, webView);
    }
    // getResourceName gives the full resource name for the failing id, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
