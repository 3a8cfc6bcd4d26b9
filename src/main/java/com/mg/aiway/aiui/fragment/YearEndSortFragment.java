/*
 * Shows one category of year-end topics in a list. loadSorts reads the category index from the
 * arguments, parses a bundled JSON file and keeps only entries of that type; tapping a row opens
 * CreaterActivity for that entry. A "more" view opens MainActivity with extras chosen from the
 * same index.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.MainActivity;
import com.mg.aiway.aiui.adapter.YearEndSortAdapter;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YearEndSortFragment extends BaseFragment {
    @BindView(R.id.m_sort_gv)
    ListView mSortGv;

    /**
     * The filtered list is shared by the adapter and OnItemClick, so a row position maps to the
     * same entry in both.
     */
    List<SortInfo> sorts = new ArrayList<>();

    private YearEndSortAdapter adapter;
    /**
     * Stays 0 when no arguments were set, so entries with type 0 are shown.
     */
    int sortIndex;

    public static YearEndSortFragment newInstance(int index) {
        YearEndSortFragment fragment = new YearEndSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void loadSorts() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            sortIndex = getArguments().getInt("index");
        }

        String content = FileUtil.readJson(getActivity(), "sort_year_end.data");

        // Tips 解析json
        SortInfo infos = new Gson().fromJson(content, SortInfo.class);
        // Clearing keeps the list from growing with duplicates when onCreateView runs again on the
        // same fragment instance.
        sorts.clear();
        for (int i = 0; i < infos.sorts.size(); i++) {
            // Matches on the type field. For example, with sortIndex 1 only entries whose type is
            // 1 are kept, in file order.
            if (sortIndex == infos.sorts.get(i).type) {
                sorts.add(infos.sorts.get(i));
            }
        }
        adapter = new YearEndSortAdapter(getActivity());
        adapter.setSortInfos(sorts);
        mSortGv.setAdapter(adapter);
    }

    @OnItemClick(R.id.m_sort_gv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        SortInfo info = sorts.get(position);
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        intent.putExtra("creaters", (Serializable) info.creaters);
        UmengUtil.enterEvent("年终专题", info.title);
        startActivity(intent);

    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_end_sort, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        loadSorts();
        return view;
    }

    @OnClick({R.id.m_more_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_more_tv:
                intent.setClass(getActivity(), MainActivity.class);
                // Each known index maps to a fixed pair of extras: 0 gives index 1 and showView 0,
                // 1 gives 2 and 2, and 2 gives 2 and 3. Any other value starts MainActivity with
                // no extras and sends no event.
                if (sortIndex == 0) {
                    intent.putExtra("index", 1);
                    intent.putExtra("showView", 0);
                    UmengUtil.enterEvent("年终专题", "跳转至，办公");
                } else if (sortIndex == 1) {
                    intent.putExtra("index", 2);
                    intent.putExtra("showView", 2);
                    UmengUtil.enterEvent("年终专题", "跳转至，助手-生活助手");
                } else if (sortIndex == 2) {
                    intent.putExtra("index", 2);
                    intent.putExtra("showView", 3);
                    UmengUtil.enterEvent("年终专题", "跳转至，助手-教育助手");
                }
                startActivity(intent);
                break;
        }
    }
}
