/*
 * Builds the assistant screen: a tab pager with one ToolCategoryFragment per entry of tabTitles,
 * and a search box above it. Each text change calls updateSearchResults. With text present, it
 * hides contentLayout and shows sortRecycler with a filtered list. That list is read from
 * sort_assistant.data on the first search that needs it. Clearing the text brings the pager back.
 * Tapping a result opens ChatActivity, and tapping the box itself opens AggregateSearchActivity.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.binding.PrivateAssistantFragmentBinding;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.ui.adapter.FragmentListPagerAdapter;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.ToolsAdapter;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AiToolsFragment extends BaseVBFragment<PrivateAssistantFragmentBinding> {
    FragmentListPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The number of titles sets how many category pages are built, and each position becomes that
     * page's index, with 0 for "全部".
     */
    String[] tabTitles = new String[]{"全部", "工作助理", "娱乐助理", "学习助理",};

    private ToolsAdapter toolsAdapter;
    /**
     * Stays null until the first non-empty search. Once filled, it is reused, so later keystrokes
     * only refilter.
     */
    private List<ToolsBean> tools = null;

    /**
     * Runs on every text change, deletions included, so it both enters and leaves the search view.
     */
    private void updateSearchResults() {
        String text = getBinding().searchEdit.getText().toString();
        if (!StringUtil.isEmpty(text)) {
            // A load that yields an empty list is retried on the next keystroke, because the check
            // tests for empty as well as null.
            if (tools == null || tools.isEmpty()) {
                String json = FileUtil.readJson(requireActivity(), "sort_assistant.data");
                tools = GsonUtils.jsonToList(json, ToolsBean.class);
                // On this channel, only the first entry titled "医疗顾问" is dropped; the break ends
                // the loop right after the removal, so the shifted indices are never read.
                if ("jlad".equals(Utils.getAppChannel())) {
                    int len = tools.size();
                    for (int i = 0; i < len; i++) {
                        if (tools.get(i).title.equals("医疗顾问")) {
                            tools.remove(i);
                            break;
                        }

                    }
                }
                // The adapter is created only alongside a fresh load, so it exists whenever tools
                // is non-empty.
                toolsAdapter = new ToolsAdapter(requireActivity());
                toolsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, View view, int position) {
                        TextBean bean = toolsAdapter.getItem(position);
                        Intent intent = new Intent(requireActivity(), ChatActivity.class);
                        intent.putExtra("TITLE", bean.title);
                        // The bean goes in as an extra object, which putExtra accepts only as
                        // Serializable or Parcelable.
                        intent.putExtra("TEXT", bean);
                        startActivity(intent);
                    }
                });
                toolsAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                toolsAdapter.setItems(tools);
                getBinding().sortRecycler.setAdapter(toolsAdapter);
            }
            // Reattaches the results adapter whenever the recycler holds any other adapter.
            if (getBinding().sortRecycler.getAdapter() != toolsAdapter) {
                getBinding().sortRecycler.setAdapter(toolsAdapter);
            }

            // The whole current text is passed, so typing "ab" filters by "ab" and not by the last
            // character.
            toolsAdapter.filter(text);
            getBinding().sortRecycler.setVisibility(View.VISIBLE);
            getBinding().contentLayout.setVisibility(View.GONE);
        } else {
            getBinding().sortRecycler.setVisibility(View.GONE);
            getBinding().contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openAggregateSearch(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        applyImmersionBarPadded(getBinding().wrapperLayout);

        // Clearing keeps pages from doubling if setupViews runs again on the same instance.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // ToolCategoryFragment treats index 0 as "show all" and any other index as a type to
            // match.
            fragments.add(ToolCategoryFragment.newInstance(i));
        }

        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // With four tabs, a limit of 4 keeps every page alive while the user swipes.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().viewPager.setCurrentItem(0);
        getBinding().slidingTabs.setViewPager(getBinding().viewPager, tabTitles);

        // Rejects a whole insertion if any of its characters is not a letter, digit, "_" or "-".
        // For example, pasting "a b" inserts nothing because of the space. Returning null accepts
        // the input unchanged.
        getBinding().searchEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});

        getBinding().searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSearchResults();
            }
        });

        // A click on the box opens the separate search screen, while typing still goes through the
        // text watcher.
        getBinding().searchEdit.setOnClickListener(this::openAggregateSearch);
    }
}
