/*
 * Connects CompareActivity to its two-input comparison layout. Nine views go into activity fields,
 * and both input fields must be ChineseNumberEditText instances. Six more views get debouncing
 * listeners that all call onViewClicked. Because that one handler serves right, back, retry,
 * compare and both delete views, it must branch on the clicked view. The binder holds those six
 * views only so that unbind can strip their listeners, and unbind may run a single time.
 */
package com.mg.aiway.aiui.activity.main;

import android.view.View;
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
 * 功能：CompareActivity页面View绑定类.
 */
public class CompareActivity_ViewBinding implements Unbinder {

    private CompareActivity target;

    /**
     * These references are private to the binder. m_right_tv in particular is bound for clicks
     * only and gets no activity field.
     */
    private View rightView;
    private View backView;
    private View retryView;
    private View compareView;
    private View delete1View;
    private View delete2View;

    @UiThread
    public CompareActivity_ViewBinding(CompareActivity target) {
        // The decor view root means the lookups see the whole window, so the content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareActivity_ViewBinding(final CompareActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted field name when the id is
        // absent or the view has a different class, so layout and activity fields must agree.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSize1Tv = Utils.findRequiredViewAsType(source, R.id.m_size1_tv, "field 'mSize1Tv'", TextView.class);
        // The class check requires ChineseNumberEditText or a subclass at m_input1_et and
        // m_input2_et. A plain EditText at either id fails binding.
        target.mInput1Et = Utils.findRequiredViewAsType(source, R.id.m_input1_et, "field 'mInput1Et'", ChineseNumberEditText.class);
        target.mSize2Tv = Utils.findRequiredViewAsType(source, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
        target.mInput2Et = Utils.findRequiredViewAsType(source, R.id.m_input2_et, "field 'mInput2Et'", ChineseNumberEditText.class);
        target.mSimilarityTv = Utils.findRequiredViewAsType(source, R.id.m_similarity_tv, "field 'mSimilarityTv'", TextView.class);
        target.mTxtTv = Utils.findRequiredViewAsType(source, R.id.m_txt_tv, "field 'mTxtTv'", TextView.class);
        target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_right_tv, "method 'onViewClicked'");
        rightView = view;
        // After a click, the debouncing listener blocks further clicks on any such listener until
        // a main-thread post re-enables them. Tapping compare twice quickly therefore calls
        // onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.m_retry_tv, "method 'onViewClicked'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_compare_tv, "method 'onViewClicked'");
        compareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete1_ll, "method 'onViewClicked'");
        delete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete2_ll, "method 'onViewClicked'");
        delete2View = view;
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
        CompareActivity target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the views be released even if the activity object
        // lives on.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSize1Tv = null;
        target.mInput1Et = null;
        target.mSize2Tv = null;
        target.mInput2Et = null;
        target.mSimilarityTv = null;
        target.mTxtTv = null;
        target.mCompareLl = null;

        // Listeners are detached before the references are dropped. Each one captures the
        // activity, so a surviving view would otherwise keep it reachable.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        compareView.setOnClickListener(null);
        compareView = null;
        delete1View.setOnClickListener(null);
        delete1View = null;
        delete2View.setOnClickListener(null);
        delete2View = null;
    }
}
