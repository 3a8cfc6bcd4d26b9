/*
 * Binds the item_movie_info layout, holding its ConstraintLayout root and a single TextView. Both
 * inflate overloads end in bind, which throws a NullPointerException naming content_tv if that
 * view is absent.
 */
package com.mg.aiway.binding;

import com.mg.aiway.R;

public final class ItemMovieInfoBinding implements androidx.viewbinding.ViewBinding {

	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;

	@androidx.annotation.NonNull
	public final android.widget.TextView contentTv;

	private ItemMovieInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
			@androidx.annotation.NonNull android.widget.TextView contentTv) {
		this.rootView = rootView;
		this.contentTv = contentTv;
	}

	@Override
	@androidx.annotation.NonNull
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public static ItemMovieInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Passing parent with attach set to false gives the root layout params from that parent; the
	 * root is added only when attachToParent is true.
	 */
	@androidx.annotation.NonNull
	public static ItemMovieInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
			@androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		android.view.View root = inflater.inflate(R.layout.item_movie_info, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * With one required view, id can only be R.id.content_tv when the block is left early, and the
	 * cast needs the root to be a ConstraintLayout.
	 */
	@androidx.annotation.NonNull
	public static ItemMovieInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
		int id;
		missingId: {
			id = R.id.content_tv;
			android.widget.TextView contentTv = rootView.findViewById(id);
			if (contentTv == null) {
				break missingId;
			}

			return new ItemMovieInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentTv);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
