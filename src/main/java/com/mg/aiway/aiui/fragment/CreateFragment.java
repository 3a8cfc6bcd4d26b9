/*
 * Builds the creation screen: a left list of categories and a right two-column grid of tools, with
 * each category's tools under a header row. The categories are an optional favourites entry (id
 * 99), shown when stored favourites exist, followed by fixed ids 1–4. Favourites live as JSON
 * under "COLLECT_DATA" in SPUtils. Toggling one rewrites that store and posts a "refresh"
 * SessionState on RxBus, and this fragment's own onRefresh uses it to patch or rebuild the lists.
 * The bus is joined in initView and left in onDestroyView, while the views are built only on lazy
 * load.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.mg.aiway.binding.FragmentCreater2Binding;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.adapter.CreateLeftAdapter;
import com.mg.aiway.adapter.SortInfoAdapter2;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

/**
 * 创作
 */
public class CreateFragment extends BaseVBFragment<FragmentCreater2Binding> {

    CreateLeftAdapter sortAdapter;
    /**
     * A flat list of rows: for each category in order, its header row followed by its tools.
     */
    List<SortInfo> sortItems = new ArrayList<>();
    List<TextBean> categories = new ArrayList<>();
    SortInfoAdapter2 toolAdapter;
    /**
     * Favourites as read by the last loadCategories; the favourites section of sortItems is filled
     * from this list.
     */
    List<SortInfo> collectedSorts;


    private OnItemClickListener sortItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Highlights the chosen category, then passes its id to the grid so the right side
            // follows the left.
            sortAdapter.selectItem(position);
            TextBean category = sortAdapter.getItem(position);
            toolAdapter.scrollToType(category.id);
        }
    };

    private final OnItemChildClickListener collectClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (view.getId() == R.id.collect_iv) {
                // This label routes the event to the favourites branch of onRefresh, where
                // position acts as a flag: 1 for added, 0 for removed.
                SessionState sessionState = new SessionState("COLLECT_DATA");
                SortInfo sortInfo = toolAdapter.getItem(position);
                List<SortInfo> sortInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                // contains and remove compare by SortInfo.equals, because the list was just parsed
                // from JSON and holds new instances, not the adapter's rows.
                if (sortInfos.contains(sortInfo)) {
                    sortInfo.setCollect(false);
                    sortInfos.remove(sortInfo);
                    sessionState.position = 0;
                } else {
                    sortInfo.setCollect(true);
                    sortInfos.add(sortInfo);
                    UmengUtil.exportEvent("收藏", sortInfo.title);
                    sessionState.position = 1;
                }
                toolAdapter.notifyItemChanged(position);
                // The store is written before posting, so onRefresh re-reads the new count. For
                // example, the first favourite makes the count 1.
                SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(sortInfos));
                sessionState.setSortInfo(sortInfo);
                RxBus.get().post("refresh", sessionState);
            }
        }
    };
    private final OnItemClickListener createClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            SortInfo sortInfo = toolAdapter.getItem(position);
            // A section title opens nothing.
            if (sortInfo.isHeader()) return;
            // A promptId of "-1" opens the drawing screen. Any other value opens CreaterActivity
            // with title, promptId and creaters; the cast means creaters must be Serializable at
            // runtime.
            if (!"-1".equals(sortInfo.promptId)) {
                intent.setClass(getActivity(), CreaterActivity.class);
                intent.putExtra("title", sortInfo.title);
                intent.putExtra("promptId", sortInfo.promptId);
                intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                UmengUtil.exportEvent("创作", sortInfo.title);
            } else {
                intent.setClass(getActivity(), AIDrawActivity.class);
                UmengUtil.exportEvent("创作", "AI绘画");
            }

            startActivity(intent);
        }
    };

    private void initLazyView() {
        Logger.d("initView");
        applyImmersionBarPadded(getBinding().container);

        getBinding().searchText.setOnClickListener(this::openSearch);

        // loadCategories must come first, because it fills categories and collectedSorts, which
        // buildSortItems reads.
        loadCategories();
        buildSortItems();

        // 初始化左侧分类
        sortAdapter = new CreateLeftAdapter();
        sortAdapter.setOnItemClickListener(sortItemClickListener);  // 使用 Item View 点击
        // onRefresh later refills categories and sortItems in place and then only notifies, so
        // both adapters are given these same list objects.
        sortAdapter.setNewInstance(categories);
        getBinding().leftRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().leftRecycler.setAdapter(sortAdapter);

        // 初始化右侧内容
        toolAdapter = new SortInfoAdapter2(sortItems);
        toolAdapter.addChildClickViewIds(R.id.collect_iv);
        toolAdapter.setOnItemChildClickListener(collectClickListener);
        toolAdapter.setOnItemClickListener(createClickListener);
        getBinding().rightRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        getBinding().rightRecycler.setAdapter(toolAdapter);
    }

    private void loadCategories() {
        // Rereads the store on every call, so a rebuild reflects the latest favourites.
        collectedSorts = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        categories.clear();
        if (collectedSorts != null && !collectedSorts.isEmpty()) {
            // Id 99 marks favourites and must differ from the fixed ids 1–4; buildSortItems and
            // the "to_create" branch test for it.
            categories.add(new TextBean(99, "我的收藏", R.mipmap.ic_creat_wdsc));
        }
        categories.add(new TextBean(1, "媒体写作", R.mipmap.ic_creat_mtxz));
        categories.add(new TextBean(2, "工作助手", R.mipmap.ic_creat_gzzs));
        categories.add(new TextBean(3, "生活助手", R.mipmap.ic_creat_shzs));
        categories.add(new TextBean(4, "教育助手", R.mipmap.ic_creat_jyzs));
    }

    private void buildSortItems() {
        sortItems.clear();
        List<SortInfo> all = SortRepository.getInstance().getSorts();
        int size = all.size();

        for (TextBean category : categories) {
            // 添加分类标题
            SortInfo header = new SortInfo();
            header.title = category.title;
            // -999 marks a header row and differs from every category id in use (1–4 and 99).
            header.type = -999;  // 分类标题标记
            sortItems.add(header);

            // Favourites come from the stored copies. Other sections take the repository tools
            // whose type equals the category id; for example, type 2 lands under "工作助手".
            if (category.id == 99) {
                sortItems.addAll(collectedSorts);
            } else {
                // 添加分类下的内容
                for (int i = 0; i < size; i++) {
                    SortInfo sortInfo = all.get(i);
                    if (sortInfo.type == category.id) {
                        sortItems.add(sortInfo);
                    }
                }
            }
        }
    }

    private void openSearch(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    @Override
    protected void initView() {
        // Registering here, before lazy load, means events can arrive before the lists exist;
        // onRefresh guards against that.
        RxBus.get().register(this);
    }

    @Override
    protected void onLazyLoad() {
        initLazyView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initView, so this instance stops receiving events once its
        // view is gone.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(SessionState value) {
        String label = value.label;
        if (label.equals("COLLECT_DATA")) {
            // Before lazy load nothing is built to patch, and initLazyView will read the current
            // store anyway.
            if (!isLazyLoaded()) return;
            List<SortInfo> sortInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            if (value.position == 1) {
                // When more than one favourite exists, the section is already there, so the new
                // item is inserted at index 1, right under the favourites header at 0. When the
                // count is exactly 1, the section must be created, so the category list and the
                // rows are rebuilt.
                if (sortInfos.size() != 1) {
                    sortItems.add(1, value.getSortInfo());
                } else {
                    loadCategories();
                    if (sortAdapter != null) sortAdapter.notifyDataSetChanged();
                    buildSortItems();
                }
                if (toolAdapter != null) toolAdapter.notifyDataSetChanged();
            } else {
                // With no favourites left, the rebuild drops the favourites category. Otherwise
                // remove(Object) takes out the first equal row, which is the favourites copy,
                // because that section comes first.
                if (sortInfos.size() < 1) {
                    loadCategories();
                    if (sortAdapter != null) sortAdapter.notifyDataSetChanged();
                    buildSortItems();
                } else {
                    sortItems.remove(value.getSortInfo());
                }
                if (toolAdapter != null) toolAdapter.notifyDataSetChanged();
            }
        } else if (label.equals("to_create")) {
            // 接收切换指令 - 选中并定位到目标item
            if (sortAdapter != null) {
                // An index among the four fixed categories; the favourites entry, when present,
                // comes first in the left list and shifts it by one.
                int position = value.position + (categories.get(0).id == 99 ? 1 : 0);
                sortAdapter.selectItem(position);
                TextBean category = sortAdapter.getItem(position);
                // toolAdapter is set in the same main-thread initLazyView call as sortAdapter, so it
                // is non-null here.
                toolAdapter.scrollToType(category.id);
            }
        }
    }
}
