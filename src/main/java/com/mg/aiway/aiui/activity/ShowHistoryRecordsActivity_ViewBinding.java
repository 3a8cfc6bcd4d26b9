/*
 * Binds ShowHistoryRecordsActivity's four view fields from a view tree and sends clicks on its
 * button and back view to the activity's onViewClicked(View); unbind clears the fields and
 * listeners. The single-argument constructor searches the window's decor view, so the content view
 * must already be set, and unbind may run once per instance.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class ShowHistoryRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Set for the binding's lifetime; once unbind nulls it, a second unbind throws
     * IllegalStateException.
     */
    private ShowHistoryRecordsActivity activity;
    private View showHistoryRecordsBtnView;
    private View backIvView;

    @UiThread
    public ShowHistoryRecordsActivity_ViewBinding(ShowHistoryRecordsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowHistoryRecordsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mRootLl = null;
        activity.showHistoryRecordsText = null;
        activity.showHistoryRecordsBtn = null;
        activity.mTitle = null;

        // Removing the listeners drops their captured activity reference from the views.
        showHistoryRecordsBtnView.setOnClickListener(null);
        showHistoryRecordsBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }

    @UiThread
    public ShowHistoryRecordsActivity_ViewBinding(final ShowHistoryRecordsActivity activity, View source) {
        this.activity = activity;

        activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        activity.showHistoryRecordsText = Utils.findRequiredViewAsType(source, R.id.show_history_records_text, "field 'showHistoryRecordsText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn' and method 'onViewClicked'");
        // The layout view must be a Button; any other class fails the cast with
        // IllegalStateException.
        activity.showHistoryRecordsBtn = Utils.castView(view, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn'", Button.class);
        showHistoryRecordsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // If this id is absent the constructor throws, but the fields and listener set above stay
        // in place on the activity.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
        // Only a listener is bound here, so the activity has no field for the back view.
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
