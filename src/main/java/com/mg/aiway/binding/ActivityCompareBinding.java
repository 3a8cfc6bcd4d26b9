/*
 * Holds typed references to the views of the activity_compare layout: two ChineseNumberEditText
 * inputs with matching delete and size views, plus compare, retry, similarity and text views under
 * a shared title. The inflate overloads create the layout and hand it to bind, which looks up each
 * of the eleven direct children by ID in a fixed order and binds the include_title view through
 * CommonTitleBinding2. An instance exists only when all twelve lookups succeed; otherwise bind
 * throws, naming the first ID it could not find.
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
import com.mg.aiway.widget.ChineseNumberEditText;

public final class ActivityCompareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding built from the include_title view; it is created before the other lookups
   * run.
   */
  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final LinearLayout delete1Layout;

  @NonNull
  public final LinearLayout delete2Layout;

  /**
   * The two inputs come from m_input1_et and m_input2_et; the number in each field name matches
   * its ID, as it does for the delete and size views.
   */
  @NonNull
  public final ChineseNumberEditText input1;

  @NonNull
  public final ChineseNumberEditText input2;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView similarityText;

  @NonNull
  public final TextView size1Text;

  @NonNull
  public final TextView size2Text;

  @NonNull
  public final TextView txtText;

  private ActivityCompareBinding(@NonNull LinearLayout root, @NonNull CommonTitleBinding2 titleBar,
      @NonNull LinearLayout compareLayout, @NonNull TextView compareText,
      @NonNull LinearLayout delete1Layout, @NonNull LinearLayout delete2Layout,
      @NonNull ChineseNumberEditText input1, @NonNull ChineseNumberEditText input2,
      @NonNull TextView retryText, @NonNull TextView similarityText, @NonNull TextView size1Text,
      @NonNull TextView size2Text, @NonNull TextView txtText) {
    this.root = root;
    this.titleBar = titleBar;
    this.compareLayout = compareLayout;
    this.compareText = compareText;
    this.delete1Layout = delete1Layout;
    this.delete2Layout = delete2Layout;
    this.input1 = input1;
    this.input2 = input2;
    this.retryText = retryText;
    this.similarityText = similarityText;
    this.size1Text = size1Text;
    this.size2Text = size2Text;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so the parent only shapes layout params; when
    // attachToParent is true, addView runs and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so after an early break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block; falling through to the return means every view
    // was found.
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The title view is bound before the rest are looked up, so a missing include_title is
      // reported ahead of any later ID.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_compare_ll;
      LinearLayout compareLayout = rootView.findViewById(id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView compareText = rootView.findViewById(id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.m_delete1_ll;
      LinearLayout delete1Layout = rootView.findViewById(id);
      if (delete1Layout == null) {
        break missingId;
      }

      id = R.id.m_delete2_ll;
      LinearLayout delete2Layout = rootView.findViewById(id);
      if (delete2Layout == null) {
        break missingId;
      }

      // findViewById infers ChineseNumberEditText from the assignment, so an element of another
      // type under this ID fails with ClassCastException rather than returning null.
      id = R.id.m_input1_et;
      ChineseNumberEditText input1 = rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.m_input2_et;
      ChineseNumberEditText input2 = rootView.findViewById(id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.m_retry_tv;
      TextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.m_similarity_tv;
      TextView similarityText = rootView.findViewById(id);
      if (similarityText == null) {
        break missingId;
      }

      id = R.id.m_size1_tv;
      TextView size1Text = rootView.findViewById(id);
      if (size1Text == null) {
        break missingId;
      }

      id = R.id.m_size2_tv;
      TextView size2Text = rootView.findViewById(id);
      if (size2Text == null) {
        break missingId;
      }

      id = R.id.m_txt_tv;
      TextView txtText = rootView.findViewById(id);
      if (txtText == null) {
        break missingId;
      }

      // Argument order must follow the private constructor exactly, since several neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityCompareBinding((LinearLayout) rootView, titleBar, compareLayout,
          compareText, delete1Layout, delete2Layout, input1, input2, retryText, similarityText,
          size1Text, size2Text, txtText);
    }
    // Converts the remembered ID into its full resource name, such as package:id/m_txt_tv, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
