/*
 * Binds the fragment_extract_copy_link layout, whose root is a ScrollView, to a holder exposing
 * two input boxes, two clear-button layouts, two GradientView buttons and a tip label. The inflate
 * overloads create the layout and hand its root to bind, which resolves the ids one by one and
 * either returns the filled holder or throws on the first id not found. Views inflated by other
 * means can go straight to bind as long as their root is a ScrollView.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ExtractCopyLinkBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout's root, and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout clearLinkLayout;

  @NonNull
  public final LinearLayout clearTxtLayout;

  /**
   * The view under m_extract_tv is bound as a GradientView despite the _tv suffix, so the layout
   * must use that class there or bind throws ClassCastException.
   */
  @NonNull
  public final GradientView extractView;

  @NonNull
  public final EditText linkEditText;

  @NonNull
  public final EditText resultEditText;

  @NonNull
  public final GradientView sureView;

  @NonNull
  public final TextView tipView;

  /**
   * Private; bind is the only path to an instance, and it calls this only once every view is
   * found.
   */
  private ExtractCopyLinkBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout clearLinkLayout, @NonNull LinearLayout clearTxtLayout,
      @NonNull GradientView extractView, @NonNull EditText linkEditText,
      @NonNull EditText resultEditText, @NonNull GradientView sureView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.clearLinkLayout = clearLinkLayout;
    this.clearTxtLayout = clearTxtLayout;
    this.extractView = extractView;
    this.linkEditText = linkEditText;
    this.resultEditText = resultEditText;
    this.sureView = sureView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only provides layout params, and inflate returns the ScrollView
    // root itself.
    View root = inflater.inflate(R.layout.fragment_extract_copy_link, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractCopyLinkBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      // Each check breaks to the throw on a null result, so later ids are not looked up once one
      // fails.
      id = R.id.m_clear_link_ll;
      LinearLayout clearLinkLayout = rootView.findViewById(R.id.m_clear_link_ll);
      if (clearLinkLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_txt_ll;
      LinearLayout clearTxtLayout = rootView.findViewById(R.id.m_clear_txt_ll);
      if (clearTxtLayout == null) {
        break missingId;
      }

      id = R.id.m_extract_tv;
      GradientView extractView = rootView.findViewById(R.id.m_extract_tv);
      if (extractView == null) {
        break missingId;
      }

      id = R.id.m_link_et;
      EditText linkEditText = rootView.findViewById(R.id.m_link_et);
      if (linkEditText == null) {
        break missingId;
      }

      id = R.id.m_result_et;
      EditText resultEditText = rootView.findViewById(R.id.m_result_et);
      if (resultEditText == null) {
        break missingId;
      }

      // Like m_extract_tv, m_sure_tv must hold a GradientView.
      id = R.id.m_sure_tv;
      GradientView sureView = rootView.findViewById(R.id.m_sure_tv);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipView = rootView.findViewById(R.id.m_tip_tv);
      if (tipView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a ScrollView.
      return new ExtractCopyLinkBinding((ScrollView) rootView, clearLinkLayout, clearTxtLayout,
          extractView, linkEditText, resultEditText, sureView, tipView);
    }
    // Converts the failing id to its resource name, e.g. the name for m_tip_tv when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
