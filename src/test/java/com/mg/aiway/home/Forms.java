package com.mg.aiway.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.TestApp;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;

/** The steps the catalogue tests share: filling a template's form and reading its result. */
final class Forms {
    private Forms() {
    }

    /** The first visible EditText under root with this hint, or null. */
    static EditText byHint(View root, String hint) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint() == null ? "" : ((EditText) root).getHint())) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry with this text in the first list or grid under root that holds it. */
    static boolean pick(View root, String text) {
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (TestApp.find(item, text) != null) {
                    list.performItemClick(item, i, i);
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (pick(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Types the text into the field with this hint, picks the option (when given), taps create and
     * returns the result text once the stream has written the expected part.
     */
    static String write(CreaterActivity form, String hint, String text, String option, String expected) {
        View root = form.getWindow().getDecorView();
        byHint(root, hint).setText(text);
        if (option != null) {
            assertEquals(true, pick(root, option));
        }
        form.findViewById(R.id.m_create_tv).performClick();
        ResultShowActivity result = TestApp.next(form);
        TextView resultView = result.findViewById(R.id.m_result_tv);
        TestApp.await(() -> resultView.getText().toString().contains(expected));
        return resultView.getText().toString();
    }

    /** The title the form shows. */
    static String title(Activity form) {
        return ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString();
    }
}
