/*
 * Binds the activity_txt_word layout: an included title section, an input EditText, a next
 * TextView and a ListView. bind looks up the include first and wraps it in a CommonTitleBinding2,
 * then finds the remaining three children by ID. The first lookup that returns null ends binding
 * with a NullPointerException naming that ID.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class TxtWordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding for the included view rather than the view itself.
   */
  @NonNull
  public final CommonTitleBinding2 includeTitle;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final TextView mNextTv;

  @NonNull
  public final ListView mTxtLv;

  private TxtWordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding2 includeTitle, @NonNull EditText mInputEt,
      @NonNull TextView mNextTv, @NonNull ListView mTxtLv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mInputEt = mInputEt;
    this.mNextTv = mNextTv;
    this.mTxtLv = mTxtLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtWordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional here, and the view is attached by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtWordActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound right after its lookup succeeds, so this happens before m_input_et,
      // m_next_tv and m_txt_lv are checked.
      CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

      id = R.id.m_input_et;
      EditText mInputEt = rootView.findViewById(id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView mNextTv = rootView.findViewById(id);
      if (mNextTv == null) {
        break missingId;
      }

      id = R.id.m_txt_lv;
      ListView mTxtLv = rootView.findViewById(id);
      if (mTxtLv == null) {
        break missingId;
      }

      // This is reached only when the include and all three direct children were found, and the
      // root must be a LinearLayout for the cast.
      return new TxtWordActivityBinding((LinearLayout) rootView, binding_includeTitle, mInputEt,
          mNextTv, mTxtLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
