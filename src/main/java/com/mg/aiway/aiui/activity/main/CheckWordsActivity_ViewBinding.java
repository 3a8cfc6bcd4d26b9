/*
 * Connects CheckWordsActivity to its layout. The constructor fills four activity fields with
 * required views and routes clicks on the back, delete and check views to the activity's shared
 * onViewClicked handler, which tells them apart by the view it receives. unbind undoes both steps
 * and may be called once.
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

/**
 * 功能：CheckWordsActivity页面View绑定类.
 */
public class CheckWordsActivity_ViewBinding implements Unbinder {

    private CheckWordsActivity target;

    private View backView;
    private View deleteView;
    private View checkView;

    @UiThread
    public CheckWordsActivity_ViewBinding(CheckWordsActivity target) {
        // The lookups search the whole decor view, so this constructor needs setContentView to
        // have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckWordsActivity_ViewBinding(final CheckWordsActivity target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, throws IllegalStateException naming the
        // quoted field, which stops binding at this point.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a double tap calls the handler once.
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
        view = Utils.findRequiredView(source, R.id.m_check_tv, "method 'onViewClicked'");
        checkView = view;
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
        CheckWordsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;

        // Listeners are removed because each one captures the activity, and a view kept alive
        // elsewhere would otherwise keep the activity alive too.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
