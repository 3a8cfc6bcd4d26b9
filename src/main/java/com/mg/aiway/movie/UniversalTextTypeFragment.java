/*
 * Shows article categories in a four-column grid and opens UniversalTextActivity when a row is
 * tapped. onCreateView binds the RecyclerView, registers the fragment with RxBus and calls
 * initList. initList builds the adapter on sectionList and sends request "1138" through ApiClient.
 * The success callback flattens the reply into sectionList, with each category as a header row
 * followed by one row per subcategory, then redraws the grid. A tap sends the whole flattened list
 * and the tapped index to the activity.
 */
package com.mg.aiway.movie;

import logging.core.util.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.adapter.ArticleTypeSectionAdapter;
import com.mg.aiway.aiui.fragment.BaseFragment;
import com.mg.aiway.network.bean.ArticleTypeItems;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.network.bean.ArticleTypeSubcategorys;
import com.mg.aiway.network.bean.ArticleTypesBean;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class UniversalTextTypeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ArticleTypeSectionAdapter adapter;
    /**
     * Passed to the adapter at construction, and refilled by the request callback.
     */
    private ArrayList<ArticleTypeSectionBean> sectionList = new ArrayList<>();
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_universal_text, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        // initList uses mRecyclerView, so it must run after ButterKnife.bind has filled that
        // field.
        initList();
        return view;
    }

    private void onTypeItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // position indexes the flattened list, so both header rows and subcategory rows arrive
        // here.
        ArticleTypeSectionBean s = adapter.getItem(position);
        Logger.d(GsonUtils.beanToJson(s));
        Intent intent = new Intent(requireActivity(), UniversalTextActivity.class);
        // The data goes out as a parcelable array list under "key", so the adapter's list must be
        // an ArrayList whose rows are Parcelable. key_index then tells the activity which row was
        // tapped.
        intent.putParcelableArrayListExtra("key", (ArrayList<? extends Parcelable>) adapter.getData());
        intent.putExtra("key_index", position);
        startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        // The callback mutates this same list instead of replacing it, so notifyDataSetChanged is
        // enough to show the new rows.
        adapter = new ArticleTypeSectionAdapter(sectionList);
        adapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter,view,position));
        // The grid has four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Failure callbacks fall back to the interface defaults.
        ApiClient.request(requireActivity(), "1138", "", new ResultCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String result) {
                // The reply string is parsed as JSON into ArticleTypesBean.
                ArticleTypesBean bean = GsonUtils.jsonToBean(result, ArticleTypesBean.class);
                if (bean != null) {
                    sectionList.clear();
                    // The loop needs getItems to return a list; a null would throw a
                    // NullPointerException here.
                    List<ArticleTypeItems> beans = bean.getItems();
                    // Example: category A with subcategories a1 and a2, plus category B with none,
                    // gives rows [A header, a1, a2, B header], so positions 0 and 3 are headers.
                    for (ArticleTypeItems item : beans) {
                        ArticleTypeSectionBean section = new ArticleTypeSectionBean();
                        section.setMainId(item.getId());
                        section.setMainName(item.getMainName());
                        section.setHeader(true);
                        sectionList.add(section);
                        // A null or empty subcategory list leaves only the header row for that
                        // category.
                        if (item.getSubCategorys() != null && !item.getSubCategorys().isEmpty())
                        for (ArticleTypeSubcategorys sub : item.getSubCategorys()) {
                            ArticleTypeSectionBean subSection = new ArticleTypeSectionBean();
                            // Each subcategory row repeats its parent's id and name, so a tapped
                            // row carries both levels.
                            subSection.setMainId(item.getId());
                            subSection.setMainName(item.getMainName());
                            subSection.setSubId(sub.getId());
                            subSection.setSubName(sub.getSubName());
                            subSection.setHeader(false);
                            sectionList.add(subSection);
                        }
                    }
                }
                // This runs even when parsing gives null, and the list is then unchanged. A parsed
                // reply replaces the rows of any earlier one.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }
}
