/*
 * Binds the activity_crop layout to typed references: the included title, a confirm ImageView, the
 * CropImageView from the smartcropper library and three LinearLayouts. Both inflate overloads end
 * in bind, which checks the six ids in declaration order, wraps the included title with
 * CommonTitleBinding2 and passes everything to the private constructor. The first missing id stops
 * the checks and raises a NullPointerException that names it.
 */
package com.mg.aiway.binding;

import android.view.View;

import com.mg.aiway.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropBinding implements androidx.viewbinding.ViewBinding {

	@androidx.annotation.NonNull
	private final android.widget.LinearLayout rootView;

	@androidx.annotation.NonNull
	public final CommonTitleBinding2 includeTitle;

	@androidx.annotation.NonNull
	public final android.widget.ImageView confirmIv;

	/**
	 * Typed as the library's CropImageView, so the view under m_crop_iv must be that class, or
	 * bind throws ClassCastException at the assignment.
	 */
	@androidx.annotation.NonNull
	public final CropImageView cropIv;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout leftRotateLl;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout resetLl;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout rightRotateLl;

	private ActivityCropBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
			@androidx.annotation.NonNull CommonTitleBinding2 includeTitle,
			@androidx.annotation.NonNull android.widget.ImageView confirmIv,
			@androidx.annotation.NonNull CropImageView cropIv,
			@androidx.annotation.NonNull android.widget.LinearLayout leftRotateLl,
			@androidx.annotation.NonNull android.widget.LinearLayout resetLl,
			@androidx.annotation.NonNull android.widget.LinearLayout rightRotateLl) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.confirmIv = confirmIv;
		this.cropIv = cropIv;
		this.leftRotateLl = leftRotateLl;
		this.resetLl = resetLl;
		this.rightRotateLl = rightRotateLl;
	}

	@Override
	@androidx.annotation.NonNull
	public android.widget.LinearLayout getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public static ActivityCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Always inflates unattached and adds the root by hand when attachToParent is true, so bind
	 * gets the layout's own root and not the parent.
	 */
	@androidx.annotation.NonNull
	public static ActivityCropBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
			@androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		android.view.View root = inflater.inflate(R.layout.activity_crop, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ActivityCropBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitle = rootView.findViewById(id);
			if (includeTitle == null) {
				break missingId;
			}
			// The title is wrapped right after its null check and before the remaining ids are
			// tried, so CommonTitleBinding2.bind runs even when a later view turns out to be
			// missing.
			CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

			id = R.id.m_confirm_iv;
			android.widget.ImageView confirmIv = rootView.findViewById(id);
			if (confirmIv == null) {
				break missingId;
			}

			id = R.id.m_crop_iv;
			CropImageView cropIv = rootView.findViewById(id);
			if (cropIv == null) {
				break missingId;
			}

			id = R.id.m_left_rotate_ll;
			android.widget.LinearLayout leftRotateLl = rootView.findViewById(id);
			if (leftRotateLl == null) {
				break missingId;
			}

			id = R.id.m_reset_ll;
			android.widget.LinearLayout resetLl = rootView.findViewById(id);
			if (resetLl == null) {
				break missingId;
			}

			id = R.id.m_right_rotate_ll;
			android.widget.LinearLayout rightRotateLl = rootView.findViewById(id);
			if (rightRotateLl == null) {
				break missingId;
			}

			// The root must itself be a LinearLayout; otherwise this cast fails with
			// ClassCastException.
			return new ActivityCropBinding((android.widget.LinearLayout) rootView, binding_includeTitle, confirmIv,
					cropIv, leftRotateLl, resetLl, rightRotateLl);
		}
		// id still holds the id whose lookup returned null, so the message names the first missing
		// view in check order.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
