/*
 * Binds the activity_personal layout: the included title is wrapped in a CommonTitleBinding2, and
 * three ListViews are looked up by id. All of them are kept with the LinearLayout root in final
 * fields. inflate creates the view tree from that layout and hands it to bind. bind either returns
 * a complete binding or throws, naming the first id it could not find.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class PersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding2 titleBar;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final ListView personalList;

  @NonNull
  public final ListView useList;

  private PersonalBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding2 titleBar,
      @NonNull ListView deviceList, @NonNull ListView personalList, @NonNull ListView useList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.deviceList = deviceList;
    this.personalList = personalList;
    this.useList = useList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // include_title is checked for null here, before CommonTitleBinding2.bind is given the view,
      // so a missing include is reported under this id.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(includeTitle);

      // The three lists are checked in the order device, personal, use; a layout lacking both
      // m_personal_lv and m_use_lv reports m_personal_lv.
      id = R.id.m_device_lv;
      ListView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView personalList = rootView.findViewById(id);
      if (personalList == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView useList = rootView.findViewById(id);
      if (useList == null) {
        break missingId;
      }

      return new PersonalBinding((LinearLayout) rootView, titleBar, deviceList, personalList,
          useList);
    }
    // getResourceName expands the id to its full package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
