/*
 * Connects ChangeTextActivity to its inflated layout. The constructor stores seven views in the
 * activity's fields and gives six more views a debouncing click listener. Every one of those
 * listeners calls the activity's single onViewClicked handler, so that handler must tell the
 * clicks apart by the view it receives. The binder keeps its own references to the six clickable
 * views so that unbind can detach their listeners. Construction must run on the UI thread after
 * the content view is set, and unbind can run only once.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

/**
 * 功能：ChangeTextActivity页面View绑定类.
 */
public class ChangeTextActivity_ViewBinding implements Unbinder {

    /**
     * This is the activity being bound. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private ChangeTextActivity target;

    /**
     * These six views hold the click listeners. They are kept only so that unbind can remove those
     * listeners, and the activity never sees them.
     */
    private View backView;
    private View simpleView;
    private View complicatedView;
    private View deleteView;
    private View copyView;
    private View photoFetchView;

    @UiThread
    public ChangeTextActivity_ViewBinding(ChangeTextActivity target) {
        // The window's decor view is the search root, so each id below is looked up across the
        // whole window. setContentView must already have run, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTextActivity_ViewBinding(final ChangeTextActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is missing from the layout or the view is not of the given class. A layout edit that
        // drops or retypes one of these views therefore fails here at bind time.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        target.mChangeLl = Utils.findRequiredViewAsType(source, R.id.m_change_ll, "field 'mChangeLl'", LinearLayout.class);
        target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.m_change_tv, "field 'mChangeTv'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // After a click, DebouncingOnClickListener disables all such listeners until a runnable
        // posted to the main thread enables them again. A fast double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_simple_tv, "method 'onViewClicked'");
        simpleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_complicated_tv, "method 'onViewClicked'");
        complicatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        photoFetchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeTextActivity target = this.target;
        // Only the first unbind succeeds; a repeat call throws instead of working on fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mChangeLl = null;
        target.mChangeTv = null;
        target.mScrollView = null;

        // Each anonymous listener captures target. Detaching the listeners keeps a view that
        // outlives the activity from still holding a reference to it.
        backView.setOnClickListener(null);
        backView = null;
        simpleView.setOnClickListener(null);
        simpleView = null;
        complicatedView.setOnClickListener(null);
        complicatedView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
    }
}
