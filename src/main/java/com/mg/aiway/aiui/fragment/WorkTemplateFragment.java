/*
 * Builds the work tab from a fixed grid of four template entries, a grid of sorts taken from
 * SortRepository, and a search field. The views are set up in onLazyLoad rather than initView. A
 * template tap finds the work sort whose id matches the entry's number, and a sort tap uses the
 * tapped SortInfo directly; both open CreaterActivity with the title, prompt id and creator list,
 * and a sort tap also logs an analytics event first.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.binding.FragmentWorkBinding;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.adapter.ImageTextAdapter;
import com.mg.aiway.adapter.SortInfoAdapter;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

public class WorkTemplateFragment extends BaseVBFragment<FragmentWorkBinding> {
    private ImageTextAdapter templateAdapter;
    private SortInfoAdapter sortAdapter;

    /**
     * With 10 work sorts the first 6 are returned; with 4 or fewer the loop condition fails at
     * once and the list is empty.
     */
    private List<SortInfo> getVisibleSorts() {
        List<SortInfo> visibleSorts = new ArrayList<>();
        List<SortInfo> allSorts = SortRepository.getInstance().getWorkSorts();
        // leaves out the last four sorts
        for (int i = 0; i < allSorts.size() - 4; i++) {
            visibleSorts.add(allSorts.get(i));
        }
        return visibleSorts;
    }

    /**
     * The sort is looked up by its string id; when none matches, a toast and a log line show the
     * id and nothing is opened.
     */
    private void openSort(String sortId) {
        Intent intent = new Intent();
        SortInfo info = SortRepository.getInstance().findWorkSort(sortId);
        if (info == null) {
            showToast("数据异常：" + sortId);
            Logger.d("数据异常：" + sortId);
            return;
        }
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", info.title);
        intent.putExtra("promptId", info.promptId);
        // The creator list is cast to Serializable to go into the extras, so the list held by
        // SortInfo has to be a Serializable implementation or this cast throws ClassCastException.
        intent.putExtra("creaters", (Serializable) info.creaters);
        startActivity(intent);
    }

    private void onSortItemClick(BaseQuickAdapter adapter, View nestedView, int position) {
        SortInfo info = sortAdapter.getItem(position);
        Logger.d(GsonUtils.beanToJson(info));
        Intent intent = new Intent();
        // The target class and extras are set only for prompt ids other than "-1" and "-2".
        if (!"-1".equals(info.promptId) && !"-2".equals(info.promptId)) {
            intent.setClass(getActivity(), CreaterActivity.class);
            intent.putExtra("title", info.title);
            intent.putExtra("promptId", info.promptId);
            intent.putExtra("creaters", (Serializable) info.creaters);
        }
        // The event is reported with the fixed category and the sort's title before the activity
        // starts.
        UmengUtil.exportEvent("工作", info.title);
        startActivity(intent);
    }

    /**
     * Each numeric id here is passed to openSort as a sort id, so it has to match a work sort in
     * SortRepository or the tap only shows the data-error toast.
     */
    private List<TextBean> createTypeList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(151, "公文大师", R.mipmap.ic_work_gwxz));
        list.add(new TextBean(152, "行政公告", R.mipmap.ic_work_xztz));
        list.add(new TextBean(153, "工作规划", R.mipmap.ic_work_gzjh));
        list.add(new TextBean(156, "工作呈报", R.mipmap.ic_work_gzhb));
        return list;
    }

    private void onTypeClick(RecyclerView recyclerView, View view, int pos) {
        // The int id becomes a string by concatenation with an empty string, so 151 is looked up
        // as "151".
        openSort("" + templateAdapter.getItem(pos).id);
    }

    private void setupViews() {
        Logger.d("initView");
        applyImmersionBarFull(getBinding().homeToolBar, true, false);
        templateAdapter = new ImageTextAdapter(requireContext(), R.layout.item_image_text2);
        templateAdapter.setItems(createTypeList());
        templateAdapter.setOnItemClickListener((recyclerView, view, pos) -> {
            onTypeClick(recyclerView, view, pos);
        });
        getBinding().hotRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().hotRv.setAdapter(templateAdapter);

        sortAdapter = new SortInfoAdapter();
        sortAdapter.setOnItemClickListener((adapter2, view, position) -> {
            onSortItemClick(adapter2, view, position);
        });
        getBinding().inCommonUseRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect,
                        view,
                        parent,
                        state);
                // Adds a 22dp gap below each cell of the sort grid.
                outRect.set(0, 0, 0, Utils.dip2px(requireActivity(), 22f));
            }
        });
        sortAdapter.setList(getVisibleSorts());
        getBinding().inCommonUseRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().inCommonUseRv.setAdapter(sortAdapter);
        getBinding().searchEt.setOnClickListener(this::onSearchClick);
    }

    @Override
    protected void onLazyLoad() {
        setupViews();
    }

    /**
     * The id check limits the handler to the search field, so it opens AggregateSearchActivity
     * only for taps on that view.
     */
    public void onSearchClick(View view) {
        if (view.getId() == R.id.search_et) {
            Intent intent = new Intent(requireActivity(), AggregateSearchActivity.class);
            startActivity(intent);
        }
    }
}
