/*
 * Wraps the dialog_common_tips layout: inflate builds the view tree, and bind looks up twelve
 * child views by id, casts each to the type the dialog code uses and stores them in public final
 * fields beside the LinearLayout root. The views are text views, images, a LinearLayout used as
 * the cancel control, a plain View and three ProgressBars. bind checks the ids in a fixed order,
 * and any missing id stops binding with a NullPointerException naming that id. A returned binding
 * therefore holds no null fields.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class CommonTipsDialogBinding implements ViewBinding {
    /**
     * Same object as the view handed to bind; getRoot returns it for use as the dialog's content
     * view or for adding to a parent.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Typed as LinearLayout, so the view under cancelBtn must be a LinearLayout or a subclass, or
     * bind fails with ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView leftLineImage;

    @NonNull
    public final ImageView leftLineClickImage;

    @NonNull
    public final ProgressBar lineProgress;

    @NonNull
    public final ProgressBar roundProgress;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    /**
     * Kept as a plain View, so any view type under that id is accepted without a cast.
     */
    @NonNull
    public final View titleSpace;

    /**
     * Third ProgressBar beside lineProgress and roundProgress; each is found under its own id and
     * all three must be present for bind to succeed.
     */
    @NonNull
    public final ProgressBar indeterminateProgress;

    private CommonTipsDialogBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout cancelButton, @NonNull TextView contentText,
            @NonNull ImageView leftLineImage, @NonNull ImageView leftLineClickImage,
            @NonNull ProgressBar lineProgress, @NonNull ProgressBar roundProgress,
            @NonNull TextView progressText, @NonNull TextView leftText,
            @NonNull TextView rightText, @NonNull TextView titleText,
            @NonNull View titleSpace, @NonNull ProgressBar indeterminateProgress) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.leftLineImage = leftLineImage;
        this.leftLineClickImage = leftLineClickImage;
        this.lineProgress = lineProgress;
        this.roundProgress = roundProgress;
        this.progressText = progressText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.titleSpace = titleSpace;
        this.indeterminateProgress = indeterminateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated LinearLayout is returned and can be bound;
        // if attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTipsDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be named in the exception
        int id;
        // Lookups run top to bottom, and only the first missing id is reported; if both
        // dialog_common_content and indeterminate_progress are missing, the message names only
        // dialog_common_content.
        missingId: {
            id = R.id.cancelBtn;
            LinearLayout cancelButton = (LinearLayout) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_common_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.dialog_common_iv_left_line;
            ImageView leftLineImage = (ImageView) rootView.findViewById(id);
            if (leftLineImage == null) {
                break missingId;
            }

            id = R.id.dialog_common_iv_left_line_click;
            ImageView leftLineClickImage = (ImageView) rootView.findViewById(id);
            if (leftLineClickImage == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_line;
            ProgressBar lineProgress = (ProgressBar) rootView.findViewById(id);
            if (lineProgress == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_round;
            ProgressBar roundProgress = (ProgressBar) rootView.findViewById(id);
            if (roundProgress == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_txt;
            TextView progressText = (TextView) rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_left;
            TextView leftText = (TextView) rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_rigth;
            TextView rightText = (TextView) rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dialog_common_view_title_space;
            // No cast here, matching the View type of titleSpace.
            View titleSpace = rootView.findViewById(id);
            if (titleSpace == null) {
                break missingId;
            }

            id = R.id.indeterminate_progress;
            ProgressBar indeterminateProgress = (ProgressBar) rootView.findViewById(id);
            if (indeterminateProgress == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root cast requires the layout's
            // top element to be a LinearLayout.
            return new CommonTipsDialogBinding((LinearLayout) rootView, cancelButton, contentText,
                    leftLineImage, leftLineClickImage, lineProgress, roundProgress, progressText,
                    leftText, rightText, titleText, titleSpace, indeterminateProgress);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
