/*
 * Connects a TextWordActivity to its views. It assigns five view fields, sends list item taps to
 * OnItemsClick with only the position, and sends clicks on the next and back views to onClick.
 * unbind reverses each step.
 */
package com.mg.aiway.aiui.extract;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class TextWordActivity_ViewBinding implements Unbinder {
    private TextWordActivity target;

    private View txtLvView;

    private View nextTvView;

    private View backIvView;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public TextWordActivity_ViewBinding(TextWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextWordActivity_ViewBinding(final TextWordActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another class; the
        // quoted text names the field in that error.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_txt_lv, "field 'mTxtLv' and method 'OnItemsClick'");
        target.mTxtLv = Utils.castView(view, R.id.m_txt_lv, "field 'mTxtLv'", ListView.class);
        txtLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.OnItemsClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
        nextTvView = view;
        // The debouncing listener ignores further clicks on any such listener until a runnable it
        // posts to the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // The back view is only a click target and is kept solely so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextWordActivity target = this.target;
        // A second unbind throws here instead of failing on member fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mTxtLv = null;
        target.mNextTv = null;
        target.mInputEt = null;

        ((AdapterView<?>) txtLvView).setOnItemClickListener(null);
        txtLvView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
