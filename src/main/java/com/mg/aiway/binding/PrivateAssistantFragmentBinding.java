/*
 * Binds fragment_private_assistant: inflate builds the view tree, and bind collects a content
 * LinearLayout, a SlidingTabLayout from com.flyco.tablayout, an EditText, a RecyclerView and a
 * ViewPager. wrapperLayout is not looked up by id: it is the root view itself, so it and getRoot()
 * return the same LinearLayout. Lookups run in a fixed order, and the first missing id is reported
 * in a NullPointerException.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiway.R;

/**
 * PrivateAssistantFragmentBinding 实现 ViewBinding
 * 作用：提供布局组件
 *     [   contentLayout      ：内容布局 LinearLayout
 *         wrapperLayout      ：根布局 LinearLayout
 *         slidingTabs        ：导航栏 SlidingTabLayout
 *         searchEdit         ：搜索框 EditText
 *         sortRecycler       ：列表 RecyclerView
 *         viewPager          ：滑动窗口 ViewPager
 *     ]
 */
public final class PrivateAssistantFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as rootLayout; both are set from the root view passed to bind.
     */
    @NonNull
    public final LinearLayout wrapperLayout;

    /**
     * Needs the com.flyco.tablayout library on the classpath; the view under m_slide_tab must be
     * that SlidingTabLayout or the cast fails.
     */
    @NonNull
    public final SlidingTabLayout slidingTabs;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RecyclerView sortRecycler;

    @NonNull
    public final ViewPager viewPager;

    private PrivateAssistantFragmentBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout wrapperLayout,
            @NonNull SlidingTabLayout slidingTabs, @NonNull EditText searchEdit,
            @NonNull RecyclerView sortRecycler, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.wrapperLayout = wrapperLayout;
        this.slidingTabs = slidingTabs;
        this.searchEdit = searchEdit;
        this.sortRecycler = sortRecycler;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PrivateAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root is what gets bound; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_private_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateAssistantFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be named in the exception
        int id;
        // On a failed lookup, break leaves the block with id still holding the id just tried, and
        // the code after the block names it in the exception.
        missingId: {
            id = R.id.content_ll;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // 将 View 转换为 LinearLayout
            LinearLayout wrapperLayout = (LinearLayout) rootView;

            id = R.id.m_slide_tab;
            SlidingTabLayout slidingTabs = (SlidingTabLayout) rootView.findViewById(id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEdit = (EditText) rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_sort_rv;
            // Typed as androidx RecyclerView, so the layout must use that class under
            // search_sort_rv.
            RecyclerView sortRecycler = (RecyclerView) rootView.findViewById(id);
            if (sortRecycler == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again for rootLayout, so it and wrapperLayout hold the same
            // reference.
            return new PrivateAssistantFragmentBinding((LinearLayout) rootView, contentLayout, wrapperLayout,
                    slidingTabs, searchEdit, sortRecycler, viewPager);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
