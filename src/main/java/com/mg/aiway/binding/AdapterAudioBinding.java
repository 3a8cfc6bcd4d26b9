/*
 * Binds the audio list item layout, which has a LinearLayout root, to typed references for seven
 * child views. Both inflate overloads build the view and pass it to bind, and a caller may also
 * give bind a view it inflated itself. bind looks up the ids in a fixed order and constructs an
 * instance only when every lookup succeeds, so every public field is non-null on any instance. If
 * a lookup fails, it throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.CircleImageView;

public final class AdapterAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView choice;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private AdapterAudioBinding(@NonNull LinearLayout root, @NonNull TextView artist,
      @NonNull ImageView choice, @NonNull LinearLayout choiceLayout, @NonNull TextView duration,
      @NonNull CircleImageView head, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.root = root;
    this.artist = artist;
    this.choice = choice;
    this.choiceLayout = choiceLayout;
    this.duration = duration;
    this.head = head;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot resolve the root's layout parameters against a
    // parent, so whoever adds the view later must supply suitable ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout parameters and
    // attaching happens explicitly below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If m_artist_tv is found but m_choice_iv is not, id still holds m_choice_iv when the block is
    // left, and the five later ids are never searched.
    missingId: {
      id = R.id.m_artist_tv;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choice = rootView.findViewById(id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_duration_tv;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new AdapterAudioBinding((LinearLayout) rootView, artist, choice, choiceLayout,
          duration, head, rootLayout, title);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
