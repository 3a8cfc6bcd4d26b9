package com.mg.aiway.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.aiway.R;

/** What the catalogue tests read off a template's form. */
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

    /** The title the form shows. */
    static String title(Activity form) {
        return ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString();
    }
}
