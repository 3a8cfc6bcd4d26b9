/*
 * Builds the work tab as two four-column grids. The first holds a fixed hot list, and a click
 * resolves its id through SortInfoStore. The second holds a common-use list read from
 * SortInfoStore, and a click opens CreaterActivity straight from the clicked SortInfo. Both click
 * paths pass the same three extras (title, promptId, creaters). onCreateView binds the views,
 * registers with RxBus and then runs initViews, which fills both adapters. The search field opens
 * AggregateSearchActivity.
 */
package com.mg.aiway.aiui.fragment;

import logging.core.util.Logger;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.adapter.tools.CommonUseAdapter;
import com.mg.aiway.aiui.adapter.tools.HotAdapter;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.data.SortInfoStore;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.hot_rv)
    RecyclerView mHotRv;

    @BindView(R.id.in_common_use_rv)
    RecyclerView mInCommonUseRv;

    /**
     * Created in initViews and read back by position in onHotItemClick, so hot clicks depend on
     * its items being the list from createHotItems.
     */
    private HotAdapter hotAdapter;
    private CommonUseAdapter commonUseAdapter;

    private void onHotItemClick(RecyclerView adapter, View view, int position) {
        // The numeric TextBean id becomes a string for the store lookup, e.g. 151 becomes "151".
        String id = "" + ((TextBean) hotAdapter.getItem(position)).id;
        openCreaterById(id);
    }

    // promptId 为 -1、-2 的条目不设置跳转页面
    private void onCommonUseItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes the list set from getCommonUseSorts, so it matches the cell shown
        // in the grid.
        SortInfo info = commonUseAdapter.getItem(position);
        Logger.d(GsonUtils.beanToJson(info));

        Intent intent = new Intent();

        // For promptId "-1" or "-2" the intent gets no class, so the analytics event below is
        // still sent but no screen opens.
        if (!"-1".equals(info.promptId) && !"-2".equals(info.promptId)) {
            intent.setClass(getActivity(), CreaterActivity.class);
            intent.putExtra("title", info.title);
            intent.putExtra("promptId", info.promptId);
            intent.putExtra("creaters", (Serializable) info.creaters);
        }
        UmengUtil.exportEvent("工作", info.title);
        // The test is on the component rather than on promptId again, so startActivity runs only
        // when setClass was reached.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }

    }

    // 默认写死
    private List<TextBean> createHotItems() {
        // Each entry holds a numeric id, a label and an icon. The id must exist in SortInfoStore,
        // or a click shows the error toast from openCreaterById instead of opening a screen.
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(151, "公文大师", R.mipmap.ic_work_gwxz));
        list.add(new TextBean(152, "行政公告", R.mipmap.ic_work_xztz));
        list.add(new TextBean(153, "工作规划", R.mipmap.ic_work_gzjh));
        list.add(new TextBean(156, "工作呈报", R.mipmap.ic_work_gzhb));
        return list;
    }

    private void initViews(View view) {
        initToolBar(view.findViewById(R.id.home_tool_bar), true, false);

        // 精选
        hotAdapter = new HotAdapter(requireContext(), R.layout.item_image_text2);
        hotAdapter.setItems(createHotItems());
        hotAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onHotItemClick(adapter, view1, position);
        });
        mHotRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        mHotRv.setAdapter(hotAdapter);

        // 常用
        commonUseAdapter = new CommonUseAdapter();
        commonUseAdapter.setOnItemClickListener((adapter, view12, position) -> {
            onCommonUseItemClick(adapter, view12, position);
        });
        mInCommonUseRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets only a bottom gap of 22dp, converted to pixels for the current
                // screen density.
                outRect.set(0, 0, 0, Utils.dip2px(requireActivity(), 22.0F));
            }
        });
        mInCommonUseRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        commonUseAdapter.setList(getCommonUseSorts());
        mInCommonUseRv.setAdapter(commonUseAdapter);
    }

    private List<SortInfo> getCommonUseSorts() {
        List<SortInfo> sortInfos = new ArrayList<>();
        List<SortInfo> sorts = SortInfoStore.getInstance().getSortInfos();
        // Copies all but the last four store entries, in store order. With 10 entries, indices 0
        // to 5 are kept. With four or fewer entries the bound is zero or negative, so the result
        // is empty.
        for (int i = 0; i < sorts.size() - 4; i++) {
            sortInfos.add(sorts.get(i));
        }
        return sortInfos;
    }

    private void openCreaterById(String promptId) {
        Intent intent = new Intent();
        // A null result means the store does not know this id. The method then shows a toast, logs
        // the id and returns without starting anything.
        SortInfo createrById = SortInfoStore.getInstance().getSortInfoById(promptId);
        if (createrById == null) {
            showToast("数据异常：" + promptId);
            Logger.d("数据异常：" + promptId);
            return;
        }
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", createrById.title);
        intent.putExtra("promptId", createrById.promptId);
        intent.putExtra("creaters", (Serializable) createrById.creaters);
        startActivity(intent);
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        // Binding must happen before initViews, which uses mHotRv and mInCommonUseRv that this
        // call fills.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews(view);
        return view;
    }

    @OnClick({R.id.search_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_et:
                startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
                break;
        }
    }
}
