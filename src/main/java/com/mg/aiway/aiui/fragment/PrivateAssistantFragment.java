/*
 * Hosts the assistant tabs and a search box over the same tool list. initView runs from
 * onCreateView after the views are bound. It builds one PrivateAssistantSortFragment per tab title
 * inside a ViewPager tied to the sliding tab bar, and it sets up the search field. Each text
 * change calls filterTools. When the field is empty, filterTools shows the tabbed content;
 * otherwise it shows a filtered result list in its place. The tool data and its adapter are loaded
 * on the first non-empty search and then reused, and tapping a result opens ChatActivity for that
 * tool.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.adapter.tools.BaseRecyclerAdapter;
import com.mg.aiway.aiui.adapter.tools.ToolsAdapter;
import com.mg.aiway.aiui.adapter.SortPagerAdapter;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrivateAssistantFragment extends BaseFragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_sort_rv)
    RecyclerView mSearchSortRv;

    @BindView(R.id.content_ll)
    LinearLayout mContentLl;

    /**
     * Created on the first non-empty search and reused for later searches; null until then.
     */
    private ToolsAdapter searchSortAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    SortPagerAdapter pagerAdapter;

    /**
     * The tab order fixes each page's index as passed to newInstance: 0 for all tools, and 1 to 3
     * for the matching tool type.
     */
    String[] tabTitles = {"全部", "工作助理", "娱乐助理", "学习助理"};


    /**
     * Tool list used for searching, read from "sort_assistant.data" on demand; it stays null until
     * text is first typed.
     */
    private List<ToolsBean> tools = null;

    private void initView() {
        Utils.setStatusBar(getActivity(), mRootLl);

        // Clearing first keeps the list at four pages if initView runs again when the view is
        // recreated.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(PrivateAssistantSortFragment.newInstance(i));
        }
        pagerAdapter = new SortPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every tab's fragment alive, since no page is more
        // than three pages away from the current one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);

        mSlideTab.setViewPager(mViewPager, tabTitles);


        //只允许输入字母、数字、下划线和中划线
        mSearchEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning "" drops the whole inserted text if any one character fails, so
                // pasting "ab c" inserts nothing; returning null accepts the text unchanged.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))
                            && !Character.toString(source.charAt(i)).equals("_")
                            && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, deletions included, so clearing the field brings the tabs
                // back.
                filterTools();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the field opens the aggregate search screen; typing still filters the results in
        // place.
        mSearchEt.setOnClickListener(view -> startSearchActivity(view));
    }


    private void startSearchActivity(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }


    private void filterTools() {
        String filter = mSearchEt.getText().toString();
        // Empty text hides the results and shows the tab content again.
        if (StringUtil.isEmpty(filter)) {
            mSearchSortRv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);

        } else {
            // Loads only when nothing is cached; once a non-empty list is built, the list and its
            // adapter are reused on later keystrokes.
            if ((tools == null) || tools.isEmpty()) {
                String json = FileUtil.readJson(requireActivity(), "sort_assistant.data");
                tools = GsonUtils.jsonToList(json, ToolsBean.class);

                // For this one channel, the first tool titled "医疗顾问" is removed. The loop stops
                // after that one removal, so the index shift caused by remove() never matters.
                if ("jlad".equals(Utils.getAppChannel())) {
                    int size = tools.size();
                    for (int i = 0; i < size; i++) {
                        if (tools.get(i).title.equals("医疗顾问")) {
                            tools.remove(i);
                            break;
                        }
                    }
                }


                searchSortAdapter = new ToolsAdapter(requireActivity());
                searchSortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
                        // The tool is sent whole as the "TEXT" extra, with its title as "TITLE".
                        TextBean textBean = (ToolsBean) searchSortAdapter.getItem(position);
                        Intent intent = new Intent(requireActivity(), ChatActivity.class);
                        intent.putExtra("TITLE", textBean.title);
                        intent.putExtra("TEXT", textBean);
                        startActivity(intent);
                    }
                });
                searchSortAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
                        // Returning false leaves the long press unhandled.
                        return false;
                    }
                });

                searchSortAdapter.setItems(tools);
            }
            // The adapter is attached only once, because setting it again on every keystroke would
            // make the RecyclerView drop and rebuild all its rows.
            if (mSearchSortRv.getAdapter() != searchSortAdapter) {
                mSearchSortRv.setAdapter(searchSortAdapter);
            }

            // The filter is applied before the list is shown, and then the results replace the tab
            // content.
            searchSortAdapter.filter(filter);
            mSearchSortRv.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.GONE);
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation and come before initView, which uses the bound fields.
        View view = inflater.inflate(R.layout.fragment_private_assistant, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);

        initView();

        return view;
    }
}
