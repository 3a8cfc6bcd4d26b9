/*
 * Binds the views of the activity_ai_continue layout to typed final fields, including a nested
 * binding for its included title and an input of the app's own ChineseNumberEditText widget.
 * Either inflate overload creates the layout and passes the root to bind. bind looks up each view
 * by id in a fixed order and builds the holder through the private constructor, or throws naming
 * the first absent view. getRoot returns the outer LinearLayout.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

public final class AiContinueBinding implements ViewBinding {

    /**
     * bind casts its argument to this type, so the layout's top element must be a LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final CommonTitleBinding2 titleBar;

    @androidx.annotation.NonNull
    public final TextView copyTv;

    @androidx.annotation.NonNull
    public final LinearLayout createLl;

    @androidx.annotation.NonNull
    public final TextView createTv;

    @androidx.annotation.NonNull
    public final LinearLayout deleteLl;

    /**
     * The view at m_input_et must be a ChineseNumberEditText or a subclass; a plain EditText there
     * makes the typed lookup in bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ChineseNumberEditText inputEt;

    /**
     * Bound from m_result_tv yet held as an EditText, so the layout must declare an editable view
     * under that id.
     */
    @androidx.annotation.NonNull
    public final EditText resultEt;

    @androidx.annotation.NonNull
    public final EditText sizeEt;

    @androidx.annotation.NonNull
    public final TextView sizeTv;

    /**
     * Looked up under photo_fetch_ll; copyTv likewise comes from m_copy.
     */
    @androidx.annotation.NonNull
    public final LinearLayout fetchLl;

    @androidx.annotation.NonNull
    public final TextView saveTv;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private AiContinueBinding(@androidx.annotation.NonNull LinearLayout rootView,
                              @androidx.annotation.NonNull CommonTitleBinding2 titleBar,
                              @androidx.annotation.NonNull TextView copyTv,
                              @androidx.annotation.NonNull LinearLayout createLl,
                              @androidx.annotation.NonNull TextView createTv,
                              @androidx.annotation.NonNull LinearLayout deleteLl,
                              @androidx.annotation.NonNull ChineseNumberEditText inputEt,
                              @androidx.annotation.NonNull EditText resultEt,
                              @androidx.annotation.NonNull EditText sizeEt,
                              @androidx.annotation.NonNull TextView sizeTv,
                              @androidx.annotation.NonNull LinearLayout fetchLl,
                              @androidx.annotation.NonNull TextView saveTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.copyTv = copyTv;
        this.createLl = createLl;
        this.createTv = createTv;
        this.deleteLl = deleteLl;
        this.inputEt = inputEt;
        this.resultEt = resultEt;
        this.sizeEt = sizeEt;
        this.sizeTv = sizeTv;
        this.fetchLl = fetchLl;
        this.saveTv = saveTv;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AiContinueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AiContinueBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater: the parent only shapes layout params, and
        // addView below attaches, so bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_ai_continue, parent, false);
        // Requires a non-null parent when true, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AiContinueBinding bind(@androidx.annotation.NonNull View rootView) {
        // Always holds the id of the most recent lookup, which is the missing one when the chain
        // stops.
        int id;
        // Each null result skips to the end of this labeled block and on to the throw; returning
        // from inside is the only way out that does not throw.
        missingId: {
            id = R.id.include_title;
            View titleBar = rootView.findViewById(id);
            if (titleBar != null) {
                // The included title's root is wrapped as a CommonTitleBinding2 before the lookups
                // move on to this layout's own views.
                CommonTitleBinding2 binding_titleBar = CommonTitleBinding2.bind(titleBar);
                id = R.id.m_copy;
                TextView copyTv = rootView.findViewById(id);
                if (copyTv != null) {
                    id = R.id.m_create_ll;
                    LinearLayout createLl = rootView.findViewById(id);
                    if (createLl != null) {
                        id = R.id.m_create_tv;
                        TextView createTv = rootView.findViewById(id);
                        if (createTv != null) {
                            id = R.id.m_delete_ll;
                            LinearLayout deleteLl = rootView.findViewById(id);
                            if (deleteLl != null) {
                                id = R.id.m_input_et;
                                ChineseNumberEditText inputEt = rootView.findViewById(id);
                                if (inputEt != null) {
                                    id = R.id.m_result_tv;
                                    EditText resultEt = rootView.findViewById(id);
                                    if (resultEt != null) {
                                        id = R.id.m_size_et;
                                        EditText sizeEt = rootView.findViewById(id);
                                        if (sizeEt != null) {
                                            id = R.id.m_size_tv;
                                            TextView sizeTv = rootView.findViewById(id);
                                            if (sizeTv != null) {
                                                id = R.id.photo_fetch_ll;
                                                LinearLayout fetchLl = rootView.findViewById(id);
                                                if (fetchLl != null) {
                                                    id = R.id.save_tv;
                                                    TextView saveTv = rootView.findViewById(id);
                                                    if (saveTv != null) {
                                                        return new AiContinueBinding((LinearLayout) rootView, binding_titleBar,
                                                                copyTv, createLl, createTv, deleteLl, inputEt, resultEt,
                                                                sizeEt, sizeTv, fetchLl, saveTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except m_size_et, the chain stops at sizeEt, id is
        // R.id.m_size_et, and its full resource name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
