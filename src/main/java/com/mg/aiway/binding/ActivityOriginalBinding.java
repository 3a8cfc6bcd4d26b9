/*
 * Wraps the view tree of the activity_original layout and exposes its required child views as
 * final fields, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a view tree
 * they already hold. bind looks up every child by id in a fixed order and throws at the first one
 * that is absent. Otherwise it passes all of them to the private constructor in one call, so an
 * instance never has a partly filled set of fields. The included title section is held as its own
 * binding object rather than as a plain view.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.aiway.widget.CustomSeekBar;

public final class ActivityOriginalBinding implements ViewBinding {
  /**
   * The same view object that bind received, and the one getRoot returns; bind casts it to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancedSetupTv;

  /**
   * Holds the result of passing the included view to CommonTitle4Binding.bind, not the bare
   * included view.
   */
  @NonNull
  public final CommonTitle4Binding includeTitle;

  @NonNull
  public final TextView aiOriginalTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView compareTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final FrameLayout highOriginalLayout;

  @NonNull
  public final TextView highOriginalTv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView originalityTv;

  @NonNull
  public final EditText resultEditText;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView originalExtraDel;

  @NonNull
  public final RecyclerView originalExtraFunction;

  @NonNull
  public final RecyclerView originalExtraFunction2;

  @NonNull
  public final LinearLayout photoFetchLayout;

  @NonNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView secondaryCreationTv;

  @NonNull
  public final TextView showRewriteIntensity;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field keep its NonNull promise.
   */
  private ActivityOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancedSetupTv, @NonNull CommonTitle4Binding includeTitle,
      @NonNull TextView aiOriginalTv, @NonNull LinearLayout bottomLayout,
      @NonNull TextView compareTv, @NonNull TextView copyTv, @NonNull LinearLayout deleteLayout,
      @NonNull FrameLayout highOriginalLayout, @NonNull TextView highOriginalTv,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView originalityTv,
      @NonNull EditText resultEditText, @NonNull TextView saveTv, @NonNull TextView sizeTv,
      @NonNull ImageView originalExtraDel, @NonNull RecyclerView originalExtraFunction,
      @NonNull RecyclerView originalExtraFunction2, @NonNull LinearLayout photoFetchLayout,
      @NonNull CustomSeekBar rewriteIntensitySeekBar, @NonNull TextView secondaryCreationTv,
      @NonNull TextView showRewriteIntensity) {
    this.rootView = rootView;
    this.advancedSetupTv = advancedSetupTv;
    this.includeTitle = includeTitle;
    this.aiOriginalTv = aiOriginalTv;
    this.bottomLayout = bottomLayout;
    this.compareTv = compareTv;
    this.copyTv = copyTv;
    this.deleteLayout = deleteLayout;
    this.highOriginalLayout = highOriginalLayout;
    this.highOriginalTv = highOriginalTv;
    this.inputEt = inputEt;
    this.originalityTv = originalityTv;
    this.resultEditText = resultEditText;
    this.saveTv = saveTv;
    this.sizeTv = sizeTv;
    this.originalExtraDel = originalExtraDel;
    this.originalExtraFunction = originalExtraFunction;
    this.originalExtraFunction2 = originalExtraFunction2;
    this.photoFetchLayout = photoFetchLayout;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.secondaryCreationTv = secondaryCreationTv;
    this.showRewriteIntensity = showRewriteIntensity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout
   * parameters from; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing
    // parent here still lets the inflater build the root's layout parameters from it. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so once a lookup returns null and control breaks out of
    // the labeled block, it still holds the id of the view that was missing; the single error path
    // after the block relies on this to report the right view.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // break was taken, that is, only on failure.
    missingId: {
      id = R.id.advanced_setup_tv;
      TextView advancedSetupTv = rootView.findViewById(id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      // The included title is looked up as a plain View and then handed to
      // CommonTitle4Binding.bind; anything that call throws propagates out of this method before
      // the remaining ids below are checked.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle4Binding binding_includeTitle = CommonTitle4Binding.bind(includeTitle);

      id = R.id.m_ai_original_tv;
      TextView aiOriginalTv = rootView.findViewById(id);
      if (aiOriginalTv == null) {
        break missingId;
      }

      // The first absent id wins: if advanced_setup_tv, include_title and m_ai_original_tv exist
      // but m_bottom_ll does not, the error names m_bottom_ll even when later ids are also absent.
      id = R.id.m_bottom_ll;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.m_compare_tv;
      TextView compareTv = rootView.findViewById(id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView copyTv = rootView.findViewById(id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout highOriginalLayout = rootView.findViewById(id);
      if (highOriginalLayout == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView highOriginalTv = rootView.findViewById(id);
      if (highOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_originality_tv;
      TextView originalityTv = rootView.findViewById(id);
      if (originalityTv == null) {
        break missingId;
      }

      // The lookup result is cast to EditText at this assignment, so a view of another type under
      // m_result_tv throws ClassCastException here rather than producing the missing-view error.
      id = R.id.m_result_tv;
      EditText resultEditText = rootView.findViewById(id);
      if (resultEditText == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = rootView.findViewById(id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = rootView.findViewById(id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = rootView.findViewById(id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLayout = rootView.findViewById(id);
      if (photoFetchLayout == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = rootView.findViewById(id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.secondary_creation_tv;
      TextView secondaryCreationTv = rootView.findViewById(id);
      if (secondaryCreationTv == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = rootView.findViewById(id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a root of the wrong type
      // shows up only when every child view was found.
      return new ActivityOriginalBinding((LinearLayout) rootView, advancedSetupTv,
          binding_includeTitle, aiOriginalTv, bottomLayout, compareTv, copyTv, deleteLayout,
          highOriginalLayout, highOriginalTv, inputEt, originalityTv, resultEditText, saveTv, sizeTv,
          originalExtraDel, originalExtraFunction, originalExtraFunction2, photoFetchLayout,
          rewriteIntensitySeekBar, secondaryCreationTv, showRewriteIntensity);
    }
    // getResourceName returns the full name in package:type/entry form, so for a missing m_copy_tv
    // the message ends in id/m_copy_tv; the method throws rather than returning null, which keeps
    // its NonNull result true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
