/*
 * Holds typed references to the views of the activity_change_text layout, so callers need no id
 * lookups of their own. Either inflate overload creates the view tree and hands it to bind. bind
 * finds ten required views by id, plus one included title view that it wraps in its own
 * CommonTitleBinding2, and passes everything to the private constructor. bind stops at the first
 * id it cannot find and throws, so a returned instance never has a null field.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class ChangeTextBinding implements ViewBinding {

    /**
     * The same view given to bind, cast to LinearLayout. getRoot returns it, so the layout's
     * outermost element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by CommonTitleBinding2.bind from the view with id include_title, so its fields point
     * into that included subtree.
     */
    @NonNull
    public final CommonTitleBinding2 titleBar;

    @NonNull
    public final LinearLayout changeLl;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView complicatedTv;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final LinearLayout deleteLl;

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final TextView simpleTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final LinearLayout photoFetchLl;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ChangeTextBinding(@NonNull LinearLayout rootView,
                              @NonNull CommonTitleBinding2 titleBar, @NonNull LinearLayout changeLl,
                              @NonNull TextView changeTv, @NonNull TextView complicatedTv,
                              @NonNull TextView copyTv, @NonNull LinearLayout deleteLl,
                              @NonNull EditText inputEt, @NonNull TextView simpleTv,
                              @NonNull TextView sizeTv, @NonNull LinearLayout photoFetchLl,
                              @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.changeLl = changeLl;
        this.changeTv = changeTv;
        this.complicatedTv = complicatedTv;
        this.copyTv = copyTv;
        this.deleteLl = deleteLl;
        this.inputEt = inputEt;
        this.simpleTv = simpleTv;
        this.sizeTv = sizeTv;
        this.photoFetchLl = photoFetchLl;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a tree with no parent, so the root gets no layout params from a container; the
        // caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when asked to attach. A given parent only supplies
        // layout params, and attaching is done by hand below, so root is always the inflated
        // layout rather than the parent.
        View root = inflater.inflate(R.layout.activity_change_text, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeTextBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after leaving the block early it names the view that was
        // missing, for the message below.
        int id;
        // Any break out of this labeled block skips the return and reaches the throw after it.
        missingId:
        {
            id = R.id.include_title;
            View titleBarView = rootView.findViewById(id);
            // A missing title view leaves the block by falling off its end rather than by break,
            // with id still holding include_title, so the message names that id.
            // CommonTitleBinding2.bind throws its own exception if the included view lacks its
            // children.
            if (titleBarView != null) {
                CommonTitleBinding2 titleBar = CommonTitleBinding2.bind(titleBarView);

                id = R.id.m_change_ll;
                LinearLayout changeLl = rootView.findViewById(id);
                if (changeLl == null) {
                    // Lookups run in a fixed order and stop at the first miss: if m_copy_tv and
                    // m_size_tv were both absent, only m_copy_tv would be reported.
                    break missingId;
                }

                id = R.id.m_change_tv;
                TextView changeTv = rootView.findViewById(id);
                if (changeTv == null) {
                    break missingId;
                }

                id = R.id.m_complicated_tv;
                TextView complicatedTv = rootView.findViewById(id);
                if (complicatedTv == null) {
                    break missingId;
                }

                id = R.id.m_copy_tv;
                TextView copyTv = rootView.findViewById(id);
                if (copyTv == null) {
                    break missingId;
                }

                id = R.id.m_delete_ll;
                LinearLayout deleteLl = rootView.findViewById(id);
                if (deleteLl == null) {
                    break missingId;
                }

                id = R.id.m_input_et;
                EditText inputEt = rootView.findViewById(id);
                if (inputEt == null) {
                    break missingId;
                }

                id = R.id.m_simple_tv;
                TextView simpleTv = rootView.findViewById(id);
                if (simpleTv == null) {
                    break missingId;
                }

                id = R.id.m_size_tv;
                TextView sizeTv = rootView.findViewById(id);
                if (sizeTv == null) {
                    break missingId;
                }

                id = R.id.photo_fetch_ll;
                LinearLayout photoFetchLl = rootView.findViewById(id);
                if (photoFetchLl == null) {
                    break missingId;
                }

                id = R.id.scroll_view;
                ScrollView scrollView = rootView.findViewById(id);
                if (scrollView == null) {
                    break missingId;
                }

                // The cast throws ClassCastException if the layout's top element is not a
                // LinearLayout.
                return new ChangeTextBinding((LinearLayout) rootView, titleBar, changeLl, changeTv,
                        complicatedTv, copyTv, deleteLl, inputEt, simpleTv, sizeTv, photoFetchLl,
                        scrollView);
            }
        }
        // Turns the numeric id back into its full resource name, so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
