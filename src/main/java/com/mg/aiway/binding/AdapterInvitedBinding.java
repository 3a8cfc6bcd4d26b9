/*
 * Wraps the adapter_invited layout, a ConstraintLayout root with three text views and a
 * LinearLayoutCompat, and exposes these views as final fields. inflate creates the tree and hands
 * it to bind. bind looks up the four ids in order, throws naming the first absent one, and
 * otherwise builds the instance in a single constructor call.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class AdapterInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayoutCompat titleViewBg;

  private AdapterInvitedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv,
      @NonNull LinearLayoutCompat titleViewBg) {
    this.rootView = rootView;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.titleViewBg = titleViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so with attachToParent true a null
    // parent makes addView throw NullPointerException. Passing a parent while attachToParent is
    // false lets the inflater derive the root's layout parameters from that container without
    // adding the view to it.
    View root = inflater.inflate(R.layout.adapter_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvitedBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the missing view;
    // with id_tv and name_tv present but time_tv absent, the message ends with id/time_tv.
    int id;
    missingId: {
      id = R.id.id_tv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_view_bg;
      LinearLayoutCompat titleViewBg = rootView.findViewById(id);
      if (titleViewBg == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new AdapterInvitedBinding((ConstraintLayout) rootView, idTv, nameTv, timeTv,
          titleViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
