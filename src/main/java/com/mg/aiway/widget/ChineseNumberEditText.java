/*
 * Text field that, from every constructor, attaches a watcher reporting the current text length to
 * an optional OnEditListener after each change. setMaxLength replaces any length limit with a new
 * one. filterInput keeps only Chinese characters, numbers, punctuation and symbols, and
 * getMaxFilter finds or installs a length filter with a default of 50.
 */
package com.mg.aiway.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.mg.aiway.callback.ToastHelper;
import com.mg.baseutils.util.NumberUtils;

import java.util.ArrayList;

import util.text.chinese.check.ChineseChars;

public class ChineseNumberEditText extends androidx.appcompat.widget.AppCompatEditText implements ToastHelper {

    public ChineseNumberEditText(Context context) {
        super(context);
        addTextWatcher();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher();
    }

    /**
     * Each char is checked on its own, and each rejected char shows one toast: "a1b" keeps "1" and
     * toasts twice.
     */
    private String filterInput(String input) {
        StringBuilder filteredInput = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The number test receives a one-character string, so multi-char forms such as "12" or
            // "-1" are judged digit by digit.
            if (ChineseChars.isChinese(input.charAt(i)) || NumberUtils.isNumber(String.valueOf(input.charAt(i))) || NumberUtils.isPunctuation(input.charAt(i)) || NumberUtils.isSymbol(input.charAt(i))) {
                filteredInput.append(c);
            }else {
                showToast("仅支持输入汉字，数字及标点符号");
            }
        }
        return filteredInput.toString();
    }

    private InputFilter getMaxFilter(){
        // The first existing LengthFilter is returned as is. Only when none exists is a 50-char
        // one appended after the current filters, keeping their order.
        for (InputFilter inputFilter : getFilters()) {
            if (inputFilter instanceof InputFilter.LengthFilter){
                return inputFilter;
            }
        }
        InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(50);
        InputFilter[] filters = getFilters();
        InputFilter[] integrationFilter = new InputFilter[filters.length + 1];
        System.arraycopy(filters,0,integrationFilter,0,filters.length);
        integrationFilter[filters.length] = inputFilter;
        setFilters(integrationFilter);
        return inputFilter;
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires after every edit with the full new length; nothing is reported while no
                // listener is set.
                if (null != editListener){
                    editListener.onLengthChanged(getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setMaxLength(int maxLength) {
        // 移除已有的长度过滤器，再添加新的
        InputFilter[] currentFilters = this.getFilters();
        // The other filters keep their order and the new limit goes last, so repeated calls never
        // stack several limits.
        ArrayList<InputFilter> integration = new ArrayList<>();
        for (InputFilter filter : currentFilters) {
            if (!(filter instanceof InputFilter.LengthFilter))
                integration.add(filter);
        }
        integration.add(new InputFilter.LengthFilter(maxLength));
        this.setFilters(integration.toArray(new InputFilter[]{}));
    }

    public interface OnEditListener {
        void onLengthChanged(int length);
    }

    /**
     * Null until setOnEditListener is called; the watcher checks it on each change.
     */
    OnEditListener editListener;

    public void setOnEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }
}
