/*
 * Connects ContinueActivity to its layout. Seven views go straight into activity fields. The
 * m_right_tv view is both stored as mRightTv and given a listener. Six more views get debouncing
 * listeners only. Every listener calls onViewClicked, so that handler must distinguish the clicked
 * view itself. The binder keeps its own references to the seven clickable views so that unbind can
 * remove their listeners after clearing the activity fields. unbind can be called only once.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;
import com.mg.aiway.widget.ChineseNumberEditText;

/**
 * 功能：ContinueActivity页面View绑定类.
 */
public class ContinueActivity_ViewBinding implements Unbinder {

    /**
     * target is null after unbind, and a second unbind detects that.
     */
    private ContinueActivity target;

    /**
     * Every listener-bearing view is kept here, including m_right_tv even though the activity also
     * holds it as mRightTv.
     */
    private View rightView;
    private View backView;
    private View deleteView;
    private View createView;
    private View copyView;
    private View photoFetchView;
    private View saveView;

    @UiThread
    public ContinueActivity_ViewBinding(ContinueActivity target) {
        // Lookups run from the decor view, so setContentView must come first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContinueActivity_ViewBinding(final ContinueActivity target, View source) {
        this.target = target;

        // A missing id or wrong view class throws IllegalStateException naming the quoted field.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        // The class check requires ChineseNumberEditText or a subclass at m_input_et, while
        // m_result_tv and m_size_et only need to be EditText.
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
        target.mSizeEt = Utils.findRequiredViewAsType(source, R.id.m_size_et, "field 'mSizeEt'", EditText.class);
        View view;
        // One lookup serves both the field and the listener, so its description names both and
        // appears in any failure message.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        // castView checks that the already found view is a TextView and throws
        // IllegalStateException if not, so the field and listener share one view object.
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightView = view;
        // After a click, the debouncing listener ignores further clicks on all such listeners
        // until a main-thread post re-enables them. A fast double tap on save or create runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy, "method 'onViewClicked'");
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
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        saveView = view;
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
        ContinueActivity target = this.target;
        // The first unbind clears target, so any later call fails here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mCreateLl = null;
        target.mResultTv = null;
        target.mSizeEt = null;
        // Nulling mRightTv only drops the activity's reference; the listener on that same view is
        // removed separately through rightView below.
        target.mRightTv = null;

        // Every listener is removed because each one captures the activity, and a view that
        // outlived it would otherwise keep it reachable.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
