/*
 * Binds the video_layout_cover layout to seventeen typed references: image views, text views, a
 * ProgressBar, a SeekBar, layout containers, and the ENDownloadView and ENPlayView widgets from
 * the enviews library. Both inflate overloads end in bind, which checks the ids one at a time in
 * declaration order and stops at the first that is missing, naming it in a NullPointerException.
 * When all are present, the private constructor stores them in final public fields, and getRoot
 * returns the RelativeLayout root.
 */
package com.mg.aiway.binding;

import com.mg.aiway.R;

public final class VideoLayoutCoverBinding implements androidx.viewbinding.ViewBinding {

	@androidx.annotation.NonNull
	private final android.widget.RelativeLayout rootView;

	@androidx.annotation.NonNull
	public final android.widget.ImageView back;

	@androidx.annotation.NonNull
	public final android.widget.ImageView backTiny;

	/**
	 * Found under the id bottom_progressbar; a plain ProgressBar, separate from the SeekBar held
	 * in progress.
	 */
	@androidx.annotation.NonNull
	public final android.widget.ProgressBar bottomProgressBar;

	@androidx.annotation.NonNull
	public final android.widget.TextView current;

	@androidx.annotation.NonNull
	public final android.widget.ImageView fullscreen;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout layoutBottom;

	@androidx.annotation.NonNull
	public final android.widget.LinearLayout layoutTop;

	/**
	 * Typed as the enviews ENDownloadView, so the view under loading must be that class, or bind
	 * throws ClassCastException at the assignment.
	 */
	@androidx.annotation.NonNull
	public final moe.codeest.enviews.ENDownloadView loading;

	@androidx.annotation.NonNull
	public final android.widget.ImageView lockScreen;

	@androidx.annotation.NonNull
	public final android.widget.SeekBar progress;

	@androidx.annotation.NonNull
	public final android.widget.ImageView smallClose;

	/**
	 * Also an enviews type, ENPlayView, and the same type rule applies to the view under start.
	 */
	@androidx.annotation.NonNull
	public final moe.codeest.enviews.ENPlayView start;

	@androidx.annotation.NonNull
	public final android.widget.FrameLayout surfaceContainer;

	/**
	 * thumb is a RelativeLayout, while thumbImage is a separate ImageView looked up by the
	 * camel-case id thumbImage.
	 */
	@androidx.annotation.NonNull
	public final android.widget.RelativeLayout thumb;

	@androidx.annotation.NonNull
	public final android.widget.ImageView thumbImage;

	@androidx.annotation.NonNull
	public final android.widget.TextView title;

	@androidx.annotation.NonNull
	public final android.widget.TextView total;

	private VideoLayoutCoverBinding(
			@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
			@androidx.annotation.NonNull android.widget.ImageView back,
			@androidx.annotation.NonNull android.widget.ImageView backTiny,
			@androidx.annotation.NonNull android.widget.ProgressBar bottomProgressBar,
			@androidx.annotation.NonNull android.widget.TextView current,
			@androidx.annotation.NonNull android.widget.ImageView fullscreen,
			@androidx.annotation.NonNull android.widget.LinearLayout layoutBottom,
			@androidx.annotation.NonNull android.widget.LinearLayout layoutTop,
			@androidx.annotation.NonNull moe.codeest.enviews.ENDownloadView loading,
			@androidx.annotation.NonNull android.widget.ImageView lockScreen,
			@androidx.annotation.NonNull android.widget.SeekBar progress,
			@androidx.annotation.NonNull android.widget.ImageView smallClose,
			@androidx.annotation.NonNull moe.codeest.enviews.ENPlayView start,
			@androidx.annotation.NonNull android.widget.FrameLayout surfaceContainer,
			@androidx.annotation.NonNull android.widget.RelativeLayout thumb,
			@androidx.annotation.NonNull android.widget.ImageView thumbImage,
			@androidx.annotation.NonNull android.widget.TextView title,
			@androidx.annotation.NonNull android.widget.TextView total) {
		this.rootView = rootView;
		this.back = back;
		this.backTiny = backTiny;
		this.bottomProgressBar = bottomProgressBar;
		this.current = current;
		this.fullscreen = fullscreen;
		this.layoutBottom = layoutBottom;
		this.layoutTop = layoutTop;
		this.loading = loading;
		this.lockScreen = lockScreen;
		this.progress = progress;
		this.smallClose = smallClose;
		this.start = start;
		this.surfaceContainer = surfaceContainer;
		this.thumb = thumb;
		this.thumbImage = thumbImage;
		this.title = title;
		this.total = total;
	}

	@Override
	@androidx.annotation.NonNull
	public android.widget.RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and no attachment, so the root has no layout params from a
	 * container.
	 */
	@androidx.annotation.NonNull
	public static VideoLayoutCoverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates with attach set to false and adds the root itself when attachToParent is true, so
	 * bind always gets the layout's own RelativeLayout root and not the parent that LayoutInflater
	 * would return after attaching.
	 */
	@androidx.annotation.NonNull
	public static VideoLayoutCoverBinding inflate(
			@androidx.annotation.NonNull android.view.LayoutInflater inflater,
			@androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		android.view.View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Each lookup sets id first and then breaks out of the labeled block on null, so the block
	 * exits with id naming the failed view. For example, if the layout lacks small_close, the ten
	 * views before it are found, id is R.id.small_close at the break, and the six views after it
	 * are never looked up.
	 */
	@androidx.annotation.NonNull
	public static VideoLayoutCoverBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
		int id;
		missingId: {
			id = R.id.back;
			android.widget.ImageView back = rootView.findViewById(id);
			if (back == null) {
				break missingId;
			}

			id = R.id.back_tiny;
			android.widget.ImageView backTiny = rootView.findViewById(id);
			if (backTiny == null) {
				break missingId;
			}

			id = R.id.bottom_progressbar;
			android.widget.ProgressBar bottomProgressBar = rootView.findViewById(id);
			if (bottomProgressBar == null) {
				break missingId;
			}

			id = R.id.current;
			android.widget.TextView current = rootView.findViewById(id);
			if (current == null) {
				break missingId;
			}

			id = R.id.fullscreen;
			android.widget.ImageView fullscreen = rootView.findViewById(id);
			if (fullscreen == null) {
				break missingId;
			}

			id = R.id.layout_bottom;
			android.widget.LinearLayout layoutBottom = rootView.findViewById(id);
			if (layoutBottom == null) {
				break missingId;
			}

			id = R.id.layout_top;
			android.widget.LinearLayout layoutTop = rootView.findViewById(id);
			if (layoutTop == null) {
				break missingId;
			}

			id = R.id.loading;
			moe.codeest.enviews.ENDownloadView loading = rootView.findViewById(id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.lock_screen;
			android.widget.ImageView lockScreen = rootView.findViewById(id);
			if (lockScreen == null) {
				break missingId;
			}

			id = R.id.progress;
			android.widget.SeekBar progress = rootView.findViewById(id);
			if (progress == null) {
				break missingId;
			}

			id = R.id.small_close;
			android.widget.ImageView smallClose = rootView.findViewById(id);
			if (smallClose == null) {
				break missingId;
			}

			id = R.id.start;
			moe.codeest.enviews.ENPlayView start = rootView.findViewById(id);
			if (start == null) {
				break missingId;
			}

			id = R.id.surface_container;
			android.widget.FrameLayout surfaceContainer = rootView.findViewById(id);
			if (surfaceContainer == null) {
				break missingId;
			}

			id = R.id.thumb;
			android.widget.RelativeLayout thumb = rootView.findViewById(id);
			if (thumb == null) {
				break missingId;
			}

			id = R.id.thumbImage;
			android.widget.ImageView thumbImage = rootView.findViewById(id);
			if (thumbImage == null) {
				break missingId;
			}

			id = R.id.title;
			android.widget.TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			id = R.id.total;
			android.widget.TextView total = rootView.findViewById(id);
			if (total == null) {
				break missingId;
			}

			// Reached only when all seventeen lookups succeeded. The cast needs the root to be a
			// RelativeLayout; any other root type throws ClassCastException here.
			return new VideoLayoutCoverBinding((android.widget.RelativeLayout) rootView, back, backTiny,
					bottomProgressBar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen, progress,
					smallClose, start, surfaceContainer, thumb, thumbImage, title, total);
		}
		// Reached only by a break, so getResourceName resolves the first missing id into the full
		// resource name that the exception message reports.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
