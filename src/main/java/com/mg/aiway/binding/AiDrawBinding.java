/*
 * Holds the seventeen looked-up child views of the fragment_ai_draw layout as final fields, so a
 * screen can read the input box, the recyclers, the labels and the two GradientView controls
 * directly. Either inflate overload creates the layout and forwards its root to bind. bind finds
 * each id in a fixed order and builds the holder only after every lookup returned a view;
 * otherwise it throws, naming the first id that was not found. The root must be a LinearLayout,
 * because bind casts it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class AiDrawBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleText;

  @NonNull
  public final TextView aisleText2;

  @NonNull
  public final TextView clearText;

  /**
   * Typed as GradientView, so bind needs the view under curses_gv to be that class; findViewById's
   * generic result is cast on assignment and throws ClassCastException for any other type.
   */
  @NonNull
  public final GradientView cursesView;

  @NonNull
  public final ImageView describeImage;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final RecyclerView exampleRecycler;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final RecyclerView pictureScaleRecycler;

  @NonNull
  public final TextView pictureScaleText;

  @NonNull
  public final RecyclerView styleRecycler;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final GradientView submitView;

  /**
   * Private, so instances come only from bind after every lookup succeeded; this is what lets each
   * field be marked non-null.
   */
  private AiDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleText,
      @NonNull TextView aisleText2, @NonNull TextView clearText, @NonNull GradientView cursesView,
      @NonNull ImageView describeImage, @NonNull LinearLayout describeLayout,
      @NonNull TextView describeText, @NonNull RecyclerView exampleRecycler,
      @NonNull TextView exampleText, @NonNull EditText inputEdit,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView numberText,
      @NonNull RecyclerView pictureScaleRecycler, @NonNull TextView pictureScaleText,
      @NonNull RecyclerView styleRecycler, @NonNull TextView styleText,
      @NonNull GradientView submitView) {
    this.rootView = rootView;
    this.aisleText = aisleText;
    this.aisleText2 = aisleText2;
    this.clearText = clearText;
    this.cursesView = cursesView;
    this.describeImage = describeImage;
    this.describeLayout = describeLayout;
    this.describeText = describeText;
    this.exampleRecycler = exampleRecycler;
    this.exampleText = exampleText;
    this.inputEdit = inputEdit;
    this.nestedScrollView = nestedScrollView;
    this.numberText = numberText;
    this.pictureScaleRecycler = pictureScaleRecycler;
    this.pictureScaleText = pictureScaleText;
    this.styleRecycler = styleRecycler;
    this.styleText = styleText;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the parent build layout params for the root while
    // inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
    // Attaching is done by hand after inflating; a null parent with attachToParent true fails at
    // this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported, e.g. aisle_tv rather than submit_gv.
      id = R.id.aisle_tv;
      TextView aisleText = rootView.findViewById(R.id.aisle_tv);
      if (aisleText == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleText2 = rootView.findViewById(R.id.aisle_tv2);
      if (aisleText2 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearText = rootView.findViewById(R.id.clear_tv);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.curses_gv;
      GradientView cursesView = rootView.findViewById(R.id.curses_gv);
      if (cursesView == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeImage = rootView.findViewById(R.id.describe_iv);
      if (describeImage == null) {
        break missingId;
      }

      id = R.id.describe_ll;
      LinearLayout describeLayout = rootView.findViewById(R.id.describe_ll);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeText = rootView.findViewById(R.id.describe_tv);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRecycler = rootView.findViewById(R.id.example_rv);
      if (exampleRecycler == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleText = rootView.findViewById(R.id.example_tv);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEdit = rootView.findViewById(R.id.input_et);
      if (inputEdit == null) {
        break missingId;
      }

      // Each lookup searches the root and its descendants, so the scroll view may sit at any depth
      // under the root.
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scrollview);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberText = rootView.findViewById(R.id.number_tv);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRecycler = rootView.findViewById(R.id.picture_scale_rv);
      if (pictureScaleRecycler == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleText = rootView.findViewById(R.id.picture_scale_tv);
      if (pictureScaleText == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRecycler = rootView.findViewById(R.id.style_rv);
      if (styleRecycler == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleText = rootView.findViewById(R.id.style_tv);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitView = rootView.findViewById(R.id.submit_gv);
      if (submitView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast throws ClassCastException
      // when bind is given a root that is not a LinearLayout.
      return new AiDrawBinding((LinearLayout) rootView, aisleText, aisleText2, clearText, cursesView,
          describeImage, describeLayout, describeText, exampleRecycler, exampleText, inputEdit,
          nestedScrollView, numberText, pictureScaleRecycler, pictureScaleText, styleRecycler,
          styleText, submitView);
    }
    // id still holds the last id tried, which is the missing one; getResourceName expands it to
    // the package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
