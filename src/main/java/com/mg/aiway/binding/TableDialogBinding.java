/*
 * Binds the dialog_table layout, collecting nine views of several types under a LinearLayout root,
 * including a number edit text and a grid. inflate creates the tree and passes its root to bind.
 * bind looks the views up one at a time and builds an instance only when all are present.
 * Otherwise it throws a NullPointerException that names the absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.widget.GridViewForScrollView;

public final class TableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGrid;

  @NonNull
  public final View space;

  private TableDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout customLayout, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView nameTv, @NonNull TextView okTv, @NonNull TextView sizeTv,
      @NonNull ImageView starIv, @NonNull GridViewForScrollView tableGrid, @NonNull View space) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.customLayout = customLayout;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.okTv = okTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.tableGrid = tableGrid;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always gets the
    // dialog's own root. A null parent combined with true throws.
    View root = inflater.inflate(R.layout.dialog_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableDialogBinding bind(@NonNull View rootView) {
    // Lookup order differs from the constructor's argument order: okTv is checked after tableGrid
    // but passed before sizeTv. Only the order here decides which ID the exception reports. If
    // both m_size_tv and ok_tv are missing, m_size_tv is named because it is checked first.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.custom_cl;
      ConstraintLayout customLayout = (ConstraintLayout) rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The cast needs the view at m_input_et to be a ChineseNumberEditText; a plain EditText
      // there would be found but would throw ClassCastException.
      ChineseNumberEditText inputEt = (ChineseNumberEditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = (TextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = (ImageView) rootView.findViewById(id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGrid = (GridViewForScrollView) rootView.findViewById(id);
      if (tableGrid == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = (TextView) rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.space;
      // No cast is needed because the field type is View, so any widget with this ID passes the
      // check, and callers get only View methods.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new TableDialogBinding((LinearLayout) rootView, closeIv, customLayout, inputEt, nameTv,
          okTv, sizeTv, starIv, tableGrid, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
