/*
 * Edits a numbered list of LongTextCataBean entries, where each row has an editable title and an
 * editable rule text. Every bind attaches new TextWatchers that write each keystroke back into
 * that row's bean, so the adapter's data always holds what the user typed. The row number is taken
 * from the adapter position in onBindViewHolder rather than from the bean.
 */
package com.mg.aiway.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.LongTextCataBean;

import androidx.annotation.NonNull;

public class LongTextCataAdapter extends BaseQuickAdapter<LongTextCataBean, LongTextCataAdapter.CataViewHolder> {

    public LongTextCataAdapter() {
        super(R.layout.item_long_text_cata);
    }

    @Override
    protected void convert(@NonNull CataViewHolder helper, LongTextCataBean bean) {
        // Watchers from an earlier bind are removed, and text is set before this bind's watchers
        // are attached, so these two calls do not pass through any of them.
        if (helper.titleWatcher != null) {
            // A recycled holder still has the watchers from its previous row. Left attached, they
            // would write this row's text into the previous row's bean.
            helper.titleEdit.removeTextChangedListener(helper.titleWatcher);
        }
        if (helper.ruleWatcher != null) {
            helper.ruleEdit.removeTextChangedListener(helper.ruleWatcher);
        }
        helper.titleEdit.setText(bean.title);
        helper.ruleEdit.setText(bean.content);
        helper.ruleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the full text after every change, so the bean's content stays equal to
                // what the field shows.
                bean.setContent(s.toString());
            }
        };
        helper.ruleEdit.addTextChangedListener(helper.ruleWatcher);
        helper.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The title is kept in step with its field in the same way as the content.
                bean.setTitle(s.toString());
            }
        };
        helper.titleEdit.addTextChangedListener(helper.titleWatcher);
    }

    @Override
    public void onBindViewHolder(@NonNull CataViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // This runs after super, so the number is set on every bind. Position 0 shows "1",
        // position 1 shows "2", and so on.
        viewHolder.numView.setText(String.valueOf(position + 1));
    }

    static class CataViewHolder extends BaseViewHolder {

        public final TextView numView;
        public final EditText titleEdit;
        public final EditText ruleEdit;
        /**
         * These are null until the first bind. They are held here so that the next bind can detach
         * exactly the listeners it added.
         */
        TextWatcher titleWatcher;
        TextWatcher ruleWatcher;

        public CataViewHolder(@NonNull View itemView) {
            super(itemView);

            numView = itemView.findViewById(R.id.m_cata_num);
            titleEdit = itemView.findViewById(R.id.m_cata_title);
            ruleEdit = itemView.findViewById(R.id.m_cata_rule);
        }
    }
}
