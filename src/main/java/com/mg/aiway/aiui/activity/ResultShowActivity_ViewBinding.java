/*
 * Wires ResultShowActivity's view fields and click handling to a view tree, and later releases
 * them. The constructor looks up each required view by id, checks its class, stores it in the
 * activity, and gives five clickable views a debouncing listener that forwards to the activity's
 * single onViewClicked(View), which must tell them apart by id. unbind reverses this work. Each
 * instance binds once: unbind may run only after construction, and only once, because a second
 * call finds the activity reference already cleared and throws.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mg.aiway.R;
import com.mg.aiway.widget.StreamEditText;

public class ResultShowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null value to detect a repeated
     * call.
     */
    private ResultShowActivity activity;
    /**
     * Each view that received a click listener is kept here so unbind can detach it, because the
     * listener captures the activity.
     */
    private View rightTvView;
    private View copyTvView;
    private View saveTvView;
    private View showCompareTvView;
    private View backIvView;

    @UiThread
    public ResultShowActivity_ViewBinding(ResultShowActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultShowActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.activity = null;

        // Dropping these references lets the old view tree be collected while the activity object
        // lives on.
        activity.mRootLl = null;
        activity.mTitleTv = null;
        activity.mResultTv = null;
        activity.mRightTv = null;
        activity.mSizeTv = null;
        activity.mCopyTv = null;
        activity.mSaveTv = null;
        activity.mNestedScrollView = null;
        activity.mCompareLl = null;
        activity.mCompareTv = null;
        activity.mOriginalityTv = null;
        activity.showCompareTv = null;
        activity.mResultLl = null;
        activity.mLottieAnimationView= null;

        // Each anonymous listener holds the activity, so detaching it stops the views from keeping
        // the activity reachable.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        copyTvView.setOnClickListener(null);
        copyTvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        showCompareTvView.setOnClickListener(null);
        showCompareTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }

    @UiThread
    public ResultShowActivity_ViewBinding(final ResultShowActivity activity, View source) {
        this.activity = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        activity.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
        View view;
        // Found once and used twice, cast into the field and given the click listener, which is
        // why the description names both uses.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        activity.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightTvView = view;
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "field 'mCopyTv' and method 'onViewClicked'");
        // Cast to Button rather than TextView, so the layout view with this id must be a Button or
        // a subclass.
        activity.mCopyTv = Utils.castView(view, R.id.m_copy_tv, "field 'mCopyTv'", Button.class);
        copyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
        activity.mSaveTv = Utils.castView(view, R.id.m_save_tv, "field 'mSaveTv'", Button.class);
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        activity.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
        activity.mCompareTv = Utils.findRequiredViewAsType(source, R.id.m_compare_tv, "field 'mCompareTv'", TextView.class);
        activity.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_compare_tv, "field 'showCompareTv' and method 'onViewClicked'");
        activity.showCompareTv = Utils.castView(view, R.id.show_compare_tv, "field 'showCompareTv'", TextView.class);
        showCompareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mResultLl = Utils.findRequiredViewAsType(source, R.id.m_result_ll, "field 'mResultLl'", LinearLayout.class);
        activity.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        // The back view gets only a listener and no activity field, so backIvView is its sole
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }
}
