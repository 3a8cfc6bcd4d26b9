/*
 * Builds a two-pane creation screen with a category list on the left and a two-column grid on the
 * right. In the grid, each category is a header row followed by its entries, and a favourites
 * section comes first when any favourites are stored. loadCategories reads the stored COLLECT_DATA
 * JSON into collectList and categories; buildDisplayList must run after it because it walks both
 * lists together with SortInfoStore's items. Tapping a category scrolls the grid, tapping an entry
 * opens a creation screen, and toggling a favourite saves the list and posts a refresh event that
 * onRefresh, on the same bus, uses to patch both lists.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.adapter.tools.CategoryAdapter;
import com.mg.aiway.aiui.adapter.tools.SortAdapter;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.data.SortInfoStore;
import com.mg.aiway.event.RefreshEvent;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreaterFragment2 extends Fragment {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.search_et)
    TextView mSearchEt;
    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;
    @BindView(R.id.right_rv)
    RecyclerView mRightRv;

    CategoryAdapter leftAdapter;
    SortAdapter rightAdapter;
    /**
     * displayList is the flattened grid content, headers and entries, changed in place by
     * buildDisplayList and onRefresh; collectList holds the favourites last read from storage and
     * is set only by loadCategories.
     */
    List<SortInfo> displayList = new ArrayList<>(), collectList;
    List<TextBean> categories = new ArrayList<>();

    /**
     * Marks the tapped category as selected and asks the grid adapter to scroll to that category's
     * id, 99 for favourites or 1 to 4 for the fixed groups.
     */
    private OnItemClickListener leftItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
            leftAdapter.setSelectedPosition(position);
            TextBean cat = leftAdapter.getItem(position);
            rightAdapter.scrollToCategory(cat.id);
        }
    };

    /**
     * Toggles the favourite state of a grid entry when its collect_iv icon is tapped; other child
     * clicks are ignored.
     */
    private final OnItemChildClickListener collectClickListener =
            new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                             @NonNull View view, int position) {
                    if (view.getId() == R.id.collect_iv) {
                        RefreshEvent refreshEvent = new RefreshEvent("COLLECT_DATA");
                        SortInfo item = rightAdapter.getItem(position);
                        // The stored list is re-read on every tap instead of using collectList,
                        // and contains and remove compare with SortInfo's equals, so an entry
                        // counts as a favourite whenever an equal object is stored.
                        List<SortInfo> jsonToList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                        if (jsonToList.contains(item)) {
                            item.setCollect(false);
                            jsonToList.remove(item);
                            refreshEvent.value = 0;
                        } else {
                            item.setCollect(true);
                            jsonToList.add(item);
                            UmengUtil.exportEvent("收藏", item.title);
                            refreshEvent.value = 1;
                        }

                        rightAdapter.notifyItemChanged(position);
                        // Saving before posting matters because onRefresh re-reads COLLECT_DATA to
                        // decide whether the favourites section must be created or dropped.
                        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(jsonToList));
                        refreshEvent.setInfo(item);
                        // This fragment is itself registered for the "refresh" tag, so this post
                        // also reaches its own onRefresh.
                        RxBus.get().post("refresh", refreshEvent);
                    }
                }
            };
    private final OnItemClickListener rightItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
            Intent intent = new Intent();
            SortInfo promptBean = rightAdapter.getItem(position);
            // Header rows built in buildDisplayList carry type -999, so tapping one does nothing.
            if (promptBean.type == -999) {
                return;
            }
            // A promptId of "-1" opens AIDrawActivity with no extras; any other id opens
            // CreaterActivity with the entry's title, prompt id and creaters list.
            if (!"-1".equals(promptBean.promptId)) {
                intent.setClass(getActivity(), CreaterActivity.class);
                intent.putExtra("title", promptBean.title);
                intent.putExtra("promptId", promptBean.promptId);
                intent.putExtra("creaters", (Serializable) promptBean.creaters);
                UmengUtil.exportEvent("创作", promptBean.title);
            } else {
                intent.setClass(getActivity(), AIDrawActivity.class);
                UmengUtil.exportEvent("创作", "AI绘画");
            }
            startActivity(intent);
        }
    };


    private void openSearch(View view) {
        Intent intent = new Intent(requireActivity(), AggregateSearchActivity.class);
        startActivity(intent);
    }


    /**
     * Refills categories in place and reloads collectList. The favourites entry (id 99) goes first
     * only when at least one favourite is stored, so the ids run 99,1,2,3,4 or just 1,2,3,4,
     * shifting every position by one.
     */
    private void loadCategories() {
        // 收藏分类（如果有数据）
        collectList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);

        categories.clear();
        // 1. 我的收藏 分类
        if (collectList != null && !collectList.isEmpty()) {
            categories.add(new TextBean(99, "我的收藏", R.mipmap.ic_creat_wdsc));
        }
        categories.add(new TextBean(1, "媒体写作", R.mipmap.ic_creat_mtxz));
        categories.add(new TextBean(2, "工作助手", R.mipmap.ic_creat_gzzs));
        categories.add(new TextBean(3, "生活助手", R.mipmap.ic_creat_shzs));
        categories.add(new TextBean(4, "教育助手", R.mipmap.ic_creat_jyzs));
    }

    /**
     * Each category adds a header SortInfo with its title and type -999, then its entries:
     * collectList for id 99, otherwise the store items whose type equals the id, in store order.
     * Example: one favourite and store items of types 1 and 2 give favourites header, the
     * favourite, 媒体写作 header, the type 1 item, 工作助手 header, the type 2 item, then two empty
     * headers.
     */
    private void buildDisplayList() {
        displayList.clear();
        List<SortInfo> items = SortInfoStore.getInstance().getAll();

        int n = items.size();
        for (TextBean cat : categories) {

            SortInfo header = new SortInfo();
            header.title = cat.title;
            header.type = -999;
            displayList.add(header);
            // 分类下的子项
            if (cat.id == 99) {
                // 我的收藏
                displayList.addAll(collectList);
                continue;
            }
            for (int i = 0; i < n; i++) {
                SortInfo item = items.get(i);
                if (item.type == cat.id) {
                    displayList.add(item);
                }
            }
        }
    }


    /**
     * 初始化视图
     */
    private void initViews() {

        Utils.setStatusBar(getActivity(), mRootLl);

        mSearchEt.setOnClickListener( view -> {
            openSearch(view);
        });
        // 准备数据
        loadCategories();
        buildDisplayList();

        // 设置左侧分类列表
        leftAdapter = new CategoryAdapter();
        leftAdapter.setOnItemClickListener(leftItemClickListener);
        leftAdapter.Ooo8(categories);
        mLeftRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mLeftRv.setAdapter(leftAdapter);

        // 设置右侧列表
        rightAdapter = new SortAdapter(displayList);
        // Registering collect_iv sends taps on the favourite icon to collectClickListener; taps
        // elsewhere on an entry go to rightItemClickListener.
        rightAdapter.addChildClickViewIds(R.id.collect_iv);
        rightAdapter.setOnItemChildClickListener(collectClickListener);
        rightAdapter.setOnItemClickListener(rightItemClickListener);
        mRightRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRightRv.setAdapter(rightAdapter);
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Views are bound before initViews because it uses the bound fields; the bus registration
        // is paired with unregister in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_creater2, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /**
     * On COLLECT_DATA, an add that leaves exactly one stored favourite or a removal that leaves
     * none means the favourites category must appear or vanish, so categories and displayList are
     * rebuilt; otherwise only the single entry is inserted or removed.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(RefreshEvent event) {
        String tag = event.tag;
        if (tag.equals("COLLECT_DATA")) {
            List<SortInfo> jsonToList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            if (event.value == 1) { // 收藏
                if (jsonToList.size() == 1) {
                    loadCategories();
                    leftAdapter.notifyDataSetChanged();
                    buildDisplayList();
                } else {
                    // Index 1 is just after the favourites header at index 0, so a new favourite
                    // shows first in that section.
                    displayList.add(1, event.getInfo());
                }
                rightAdapter.notifyDataSetChanged();
            } else { // 取消收藏
                if (jsonToList.size() < 1) {
                    loadCategories();
                    leftAdapter.notifyDataSetChanged();
                    buildDisplayList();
                } else {
                    // List.remove drops only the first equal element, which is the copy in the
                    // favourites section because that section precedes the category sections.
                    displayList.remove(event.getInfo());
                }
                rightAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("to_create")) {
            // event.value is used directly as a left-list position, so the category it selects
            // depends on whether the favourites entry occupies position 0.
            int pos = event.value;
            leftAdapter.setSelectedPosition(pos);
            TextBean cat = leftAdapter.getItem(pos);
            rightAdapter.scrollToCategory(cat.id);
        }
    }
}
