/*
 * Shows the article categories in a four-column grid and opens UniversalTextActivity when an entry
 * is tapped. initView builds the adapter over the sections list and then requests the category
 * tree from ApiClient. The response is flattened into that same list as one header entry per main
 * category, followed by one entry per subcategory. On a tap, the whole flattened list and the
 * tapped position are handed to the activity.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.adapter.ArticleTypeSectionAdapter;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.aiui.fragment.BaseVBFragment;
import com.mg.aiway.binding.UniversalTextBinding;
import com.mg.aiway.network.bean.ArticleTypeItems;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.network.bean.ArticleTypeSubcategorys;
import com.mg.aiway.network.bean.ArticleTypesBean;
import com.mg.aiway.utils.GsonUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ArticleTypeFragment extends BaseVBFragment<UniversalTextBinding> {
    private ArticleTypeSectionAdapter adapter;
    
    /**
     * Flattened category tree that is shared with the adapter; the response callback only appends
     * to it and then notifies the adapter.
     */
    private ArrayList<ArticleTypeSectionBean> sections = new ArrayList<>();
    
    @Override
    protected void initView() {
        loadArticleTypes();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void loadArticleTypes() {
        // The adapter and layout are in place before the request starts, so the grid is empty
        // until onSuccess fills sections.
        adapter = new ArticleTypeSectionAdapter(sections);
        adapter.setOnItemClickListener((adapter, view, position) -> { onItemClick(adapter, view, position); });
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().recyclerView.setAdapter(adapter);
        // Request code "1138" is sent with an empty parameter string; only the success path is
        // handled here.
        ApiClient.request(requireActivity(), "1138", "", new ResultCallback() {
            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onSuccess(String jsonData) {
                ArticleTypesBean bean = GsonUtils.jsonToBean(jsonData, ArticleTypesBean.class);
                if(bean != null && bean.getItems() != null){
                    // Each main category becomes a header entry, followed by its subcategories.
                    // For example, main id 5 with subcategories 11 and 12 adds three entries:
                    // header(5), sub(5,11), sub(5,12).
                    for (ArticleTypeItems item : bean.getItems()){
                        ArticleTypeSectionBean articleTypeSectionBean = new ArticleTypeSectionBean();
                        articleTypeSectionBean.setMainId(item.getId());
                        articleTypeSectionBean.setMainName(item.getMainName());
                        articleTypeSectionBean.setHeader(true);
                        sections.add(articleTypeSectionBean);
                        
                        if(item.getSubCategorys() != null && !item.getSubCategorys().isEmpty()){
                            List<ArticleTypeSubcategorys> subCategorys = item.getSubCategorys();
                            for(ArticleTypeSubcategorys sub : subCategorys){
                                // Every sub entry also carries its parent's main id and name, so
                                // the activity can group entries by main id without looking back
                                // at the header.
                                articleTypeSectionBean = new ArticleTypeSectionBean();
                                articleTypeSectionBean.setMainId(item.getId());
                                articleTypeSectionBean.setMainName(item.getMainName());
                                articleTypeSectionBean.setSubId(sub.getId());
                                articleTypeSectionBean.setSubName(sub.getSubName());
                                articleTypeSectionBean.setHeader(false);
                                sections.add(articleTypeSectionBean);
                            }
                        }
                    }
                }
                if (adapter != null) {
                    // The adapter was built on the sections list itself, so a full refresh is
                    // enough to show the appended entries.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.debug(GsonUtils.beanToJson(this.adapter.getItem(position)));
        Intent intent = new Intent(requireActivity(), UniversalTextActivity.class);
        // The full flattened list goes under "key", not just the tapped entry. The activity uses
        // "key_index" to find the tapped entry and rebuilds the header and subcategory groupings
        // from the list.
        intent.putParcelableArrayListExtra("key", (ArrayList<? extends Parcelable>) this.adapter.getData());
        intent.putExtra("key_index", position);
        startActivity(intent);
    }
}
