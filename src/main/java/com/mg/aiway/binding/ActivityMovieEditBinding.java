/*
 * Binds a ConstraintLayout-rooted layout holding an included section, three TextViews, a nested
 * ConstraintLayout, a RecyclerView and a plain View. Callers either inflate it or pass an existing
 * root to bind. bind checks seven ids in a fixed order and stops at the first one absent, naming
 * it in a NullPointerException. The include entry is stored as a CommonTitleBinding rather than a
 * View, so its children are reached through that nested binding.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ActivityMovieEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final TextView intelligentRewriteTv;

  @NonNull
  public final TextView manualRewriteTv;

  @NonNull
  public final ConstraintLayout originalSentenceCl;

  @NonNull
  public final TextView originalSentenceTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view1;

  private ActivityMovieEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBinding include, @NonNull TextView intelligentRewriteTv,
      @NonNull TextView manualRewriteTv, @NonNull ConstraintLayout originalSentenceCl,
      @NonNull TextView originalSentenceTv, @NonNull RecyclerView recyclerView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.include = include;
    this.intelligentRewriteTv = intelligentRewriteTv;
    this.manualRewriteTv = manualRewriteTv;
    this.originalSentenceCl = originalSentenceCl;
    this.originalSentenceTv = originalSentenceTv;
    this.recyclerView = recyclerView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movie_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View first, so the null check can report its own id
      // before the nested binding is built from it.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      CommonTitleBinding binding_include = CommonTitleBinding.bind(include);

      id = R.id.intelligent_rewrite_tv;
      TextView intelligentRewriteTv = rootView.findViewById(id);
      if (intelligentRewriteTv == null) {
        break missingId;
      }

      id = R.id.manual_rewrite_tv;
      TextView manualRewriteTv = rootView.findViewById(id);
      if (manualRewriteTv == null) {
        break missingId;
      }

      id = R.id.original_sentence_cl;
      ConstraintLayout originalSentenceCl = rootView.findViewById(id);
      if (originalSentenceCl == null) {
        break missingId;
      }

      id = R.id.original_sentence_tv;
      TextView originalSentenceTv = rootView.findViewById(id);
      if (originalSentenceTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all seven lookups succeed, so a
      // missing child is reported before a wrong root type would be.
      return new ActivityMovieEditBinding((ConstraintLayout) rootView, binding_include,
          intelligentRewriteTv, manualRewriteTv, originalSentenceCl, originalSentenceTv,
          recyclerView, view1);
    }
    // Reached only through a break, so id still holds the first missing id. getResourceName turns
    // it into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
