/*
 * Connects an ExtractCopyTxtFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and sends clicks on four views to the fragment's single
 * onClick method. unbind undoes all of this. The view references kept in this object exist only so
 * unbind can detach those click listeners.
 */
package com.mg.aiway.aiui.extract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.aiway.R;

public class ExtractCopyTxtFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind uses null here to detect a
     * second call.
     */
    private ExtractCopyTxtFragment target;

    private View addLlView;

    private View choiceLlView;

    private View clearTxtLlView;

    private View sureTvView;

    @UiThread
    public ExtractCopyTxtFragment_ViewBinding(final ExtractCopyTxtFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class, and the quoted text names the field in that error.
        target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
        View view;
        // Each view that is both a field and a click target is held in the local view and in a
        // member field, so unbind can clear its listener later.
        view = Utils.findRequiredView(source, R.id.m_add_ll, "field 'mAddLl' and method 'onClick'");
        target.mAddLl = Utils.castView(view, R.id.m_add_ll, "field 'mAddLl'", LinearLayout.class);
        addLlView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a runnable
        // it posts to the view has run, so a quick double tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onClick'");
        target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
        choiceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
        // The clear and confirm views are only click targets, not fragment fields, so they are
        // found without a cast.
        view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
        clearTxtLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
        sureTvView = view;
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
        ExtractCopyTxtFragment target = this.target;
        // A second unbind throws here instead of failing on member fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultEt = null;
        target.mAddLl = null;
        target.mChoiceLl = null;
        target.mChoiceIv = null;
        target.mNameTv = null;
        target.mTimeTv = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the fragment through the anonymous listeners.
        addLlView.setOnClickListener(null);
        addLlView = null;
        choiceLlView.setOnClickListener(null);
        choiceLlView = null;
        clearTxtLlView.setOnClickListener(null);
        clearTxtLlView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
