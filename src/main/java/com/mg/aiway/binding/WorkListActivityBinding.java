/*
 * Binds the activity_work_list layout: a list view, an input field, a next text view and an
 * included title bar bound through CommonTitleBinding2.bind. bind finds the include first and
 * binds it, then checks the three remaining views. It throws with the resource name of the first
 * one absent, so a returned binding has all four fields set.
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

public final class WorkListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView audioList;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  private WorkListActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView audioList,
      @NonNull EditText inputEt, @NonNull TextView nextTv, @NonNull CommonTitleBinding2 titleBar) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.inputEt = inputEt;
    this.nextTv = nextTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View include_title = rootView.findViewById(id);
      if (include_title == null) {
        break missingId;
      }
      // The nested bind runs before the list, input and next views are checked, so an exception
      // from it surfaces first even if later views are also missing.
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(include_title);

      id = R.id.m_audio_lv;
      ListView audioList = (ListView) rootView.findViewById(id);
      if (audioList == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The m_input_et ID is also bound as a ChineseNumberEditText in TableDialogBinding. Here it
      // only needs to be an EditText, because each lookup searches its own tree.
      EditText inputEt = (EditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextTv = (TextView) rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with titleBar last even though it was bound
      // first.
      return new WorkListActivityBinding((LinearLayout) rootView, audioList, inputEt, nextTv,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
