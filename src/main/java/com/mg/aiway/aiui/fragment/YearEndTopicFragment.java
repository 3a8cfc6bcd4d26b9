/*
 * Shows a grid of year-end topic entries for one tab, read from the bundled file
 * "sort_year_end.data" parsed as one SortInfo whose sorts list is filtered by the tab index.
 * Tapping an entry opens CreaterActivity with its title, promptId and creaters. The "more" button
 * opens MainActivity with an index and showView chosen by the tab, and logs a matching event.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.binding.YearEndSortFragmentBinding;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.ui.adapter.YearEndAdapter;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndTopicFragment extends BaseVBFragment<YearEndSortFragmentBinding> {
    private YearEndAdapter adapter;
    List<SortInfo> sortList = new ArrayList<>();
    /**
     * Read from the "index" argument in loadSortList; onMoreClicked branches on it.
     */
    int tabIndex;

    /**
     * The grid position is passed on to openCreater, which reads sortList at that index.
     */
    private void onItemClick(AdapterView adapterView, View view, int i, long l) {
        openCreater(i);
    }

    private void loadSortList(){
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }
        String jsonData = FileUtil.readJson(getActivity(), "sort_year_end.data");
        SortInfo data = new Gson().fromJson(jsonData, SortInfo.class);
        // Only entries whose type equals the tab index are kept, for example tab 1 keeps type 1
        // entries; sortList is appended to without clearing and starts empty from its field
        // initializer.
        for (int i = 0; i < data.sorts.size(); i++) {
            if (tabIndex == data.sorts.get(i).type) {
                sortList.add(data.sorts.get(i));
            }
        }
        adapter = new YearEndAdapter(getActivity());
        adapter.setSorts(sortList);
        getBinding().sortGrid.setAdapter(adapter);
        // Taps go through onItemClick, so grid positions line up with sortList.
        getBinding().sortGrid.setOnItemClickListener((adapterView, view, i, l) -> onItemClick( adapterView, view, i, l));
        getBinding().moreTv.setOnClickListener(v->{
            onMoreClicked(v);
        });
    }

    public static YearEndTopicFragment newInstance(int index) {
        YearEndTopicFragment fragment = new YearEndTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        loadSortList();
    }

    public void openCreater(int pos) {
        Intent intent = new Intent();
        // pos must be a valid index into sortList, which backs the grid.
        SortInfo info = sortList.get(pos);
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        intent.putExtra("creaters", (Serializable) info.creaters);
        UmengUtil.enterEvent("年终专题", info.title);
        startActivity(intent);
    }

    public void onMoreClicked(View v) {
        Intent intent = new Intent();
        // The activity starts only when the clicked view's id is R.id.m_more_tv.
        if (v.getId() == R.id.m_more_tv) {
            intent.setClass(getActivity(), MainActivity.class);
            // Tab 0 opens index 1 with showView 0, tab 1 opens index 2 with showView 2, and tab 2
            // opens index 2 with showView 3; any other tab starts MainActivity with no extras and
            // logs nothing.
            if (tabIndex == 0) {
                intent.putExtra("index", 1);
                intent.putExtra("showView",0);
                UmengUtil.enterEvent("年终专题","跳转至，办公");
            } else if (tabIndex == 1) {
                intent.putExtra("index", 2);
                intent.putExtra("showView",2);
                UmengUtil.enterEvent("年终专题","跳转至，助手-生活助手");
            } else if (tabIndex == 2) {
                intent.putExtra("index", 2);
                intent.putExtra("showView",3);
                UmengUtil.enterEvent("年终专题","跳转至，助手-教育助手");
            }
            startActivity(intent);
        }
    }
}
