/*
 * Inflates the activity_movie_history_records layout and resolves its back icon, MagicIndicator,
 * title ConstraintLayout and ViewPager by id. inflate always ends in bind, so a view created
 * either way is checked the same way. Each view is kept as a public final field, so callers reach
 * it without further lookups for the binding's whole life. bind fails with an exception that names
 * the missing id instead of returning a partly filled binding.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMovieHistoryRecordsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView backIv;

    @androidx.annotation.NonNull
    public final MagicIndicator magicIndicator;

    @androidx.annotation.NonNull
    public final ConstraintLayout titleCl;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private ActivityMovieHistoryRecordsBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView backIv,
            @androidx.annotation.NonNull MagicIndicator magicIndicator,
            @androidx.annotation.NonNull ConstraintLayout titleCl,
            @androidx.annotation.NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;

        this.backIv = backIv;

        this.magicIndicator = magicIndicator;

        this.titleCl = titleCl;

        this.viewPager = viewPager;

    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMovieHistoryRecordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMovieHistoryRecordsBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent
    ) {
        // parent only supplies layout params during inflation. The view is attached afterwards
        // when attachToParent is true, so parent must then be non-null.
        android.view.View root = inflater.inflate(R.layout.activity_movie_history_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMovieHistoryRecordsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is named in the exception.
        int id;
        // A lookup that returns null leaves the labelled block through break. The return inside
        // the block runs only when all four views are found, so any code reached after the block
        // always means a view was missing.
        missingId:
        {
            // Lookups run in a fixed order, so when several views are absent the exception names
            // the first one. For example, if both m_back_iv and view_pager are missing, m_back_iv
            // is reported.
            id = R.id.m_back_iv;
            android.widget.ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_cl;
            ConstraintLayout titleCl = rootView.findViewById(id);
            if (titleCl == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
            // another type fails here with ClassCastException.
            return new ActivityMovieHistoryRecordsBinding((ConstraintLayout) rootView, backIv,
                    magicIndicator, titleCl, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form, which is readable
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
