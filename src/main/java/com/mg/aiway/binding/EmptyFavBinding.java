/*
 * Wraps the item_empty_fav layout, whose root is a ConstraintLayout, around its one required
 * ImageView; inflate creates the layout and passes it to bind, which finds the view or throws.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class EmptyFavBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id ic_empty_collect_record, whose name differs from the field's.
     */
    @androidx.annotation.NonNull
    public final ImageView emptyCollectIv;

    private EmptyFavBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                            @androidx.annotation.NonNull ImageView emptyCollectIv) {
        this.rootView = rootView;
        this.emptyCollectIv = emptyCollectIv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EmptyFavBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyFavBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_fav, parent, false);
        // Attaching here instead of in inflate keeps bind working on the item root; a true flag
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyFavBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Kept in id so that, if the lookup returns null, the throw below can report this id's
            // resource name.
            id = R.id.ic_empty_collect_record;
            ImageView emptyCollectIv = rootView.findViewById(id);
            if (emptyCollectIv != null) {
                // The root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return new EmptyFavBinding((ConstraintLayout) rootView, emptyCollectIv);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
