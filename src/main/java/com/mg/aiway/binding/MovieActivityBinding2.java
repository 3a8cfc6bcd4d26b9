/*
 * Holds typed references to thirteen views of the activity_movie layout, among them two
 * RecyclerViews, a search EditText and a SmartRefreshLayout, under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up every view by id and reaches the private
 * constructor only when all of them are found, so every field of a returned instance is non-null.
 * Only bind creates instances.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MovieActivityBinding2 implements ViewBinding {
  /**
   * Private and reachable only through getRoot. The cast in bind means the layout's root must be a
   * LinearLayout, or bind throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  /**
   * Looked up under id historical_record. Field names here do not always follow their ids
   * (backImage uses m_back_iv, titleLayout uses title_ll), so check bind for the id behind each
   * field.
   */
  @NonNull
  public final TextView historicalRecordTv;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout moreConstraint;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * recyclerView and typeRecycler are both RecyclerViews, found under the separate ids
   * recycler_view and type_rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView yearsTv;

  private MovieActivityBinding2(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull TextView historicalRecordTv, @NonNull ImageView backImage,
      @NonNull ConstraintLayout moreConstraint, @NonNull LinearLayout moreLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull RecyclerView typeRecycler, @NonNull TextView typeTv, @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.historicalRecordTv = historicalRecordTv;
    this.backImage = backImage;
    this.moreConstraint = moreConstraint;
    this.moreLayout = moreLayout;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchTv = searchTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
    this.typeRecycler = typeRecycler;
    this.typeTv = typeTv;
    this.yearsTv = yearsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and attached afterwards by
    // addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieActivityBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the exception names the first missing view.
    // For example, if the layout lacked more_ll, the check stops there and the later ids such as
    // recycler_view are never looked up.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = (TextView) rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.historical_record;
      TextView historicalRecordTv = (TextView) rootView.findViewById(id);
      if (historicalRecordTv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // The explicit cast throws ClassCastException if the layout declares a different view type
      // under more_cl. The null check only covers an id that is absent.
      id = R.id.more_cl;
      ConstraintLayout moreConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (moreConstraint == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLayout = (LinearLayout) rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = (TextView) rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from the scwang smartrefresh library, and its id is written in
      // camel case, unlike the snake-case ids around it.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRecycler = (RecyclerView) rootView.findViewById(id);
      if (typeRecycler == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = (TextView) rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.years_tv;
      TextView yearsTv = (TextView) rootView.findViewById(id);
      if (yearsTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbours of the same type, such
      // as typeTv and yearsTv or searchTv after searchEdit, would still compile if swapped but
      // would bind the wrong views.
      return new MovieActivityBinding2((LinearLayout) rootView, areaTv, historicalRecordTv,
          backImage, moreConstraint, moreLayout, recyclerView, searchEdit, searchTv,
          smartRefreshLayout, titleLayout, typeRecycler, typeTv, yearsTv);
    }
    // getResourceName gives a name of the form package:id/entry, so the message shows the layout
    // id, for example ending in id/more_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
