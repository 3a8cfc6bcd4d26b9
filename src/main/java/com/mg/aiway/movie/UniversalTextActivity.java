/*
 * Shows a category picker on the left and the article list for the selected category on the right.
 * It is driven by the flattened section list and index that ArticleTypeFragment puts in the
 * intent. buildSubList takes the entries of one main category for the left list and sets
 * currentType, which loadArticles then uses. Every reload goes through the refresh layout:
 * autoRefresh leads to onRefresh and page 1, and load-more moves to the next page. The title opens
 * a popup of main categories that switches currentType and reloads.
 */
package com.mg.aiway.movie;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.adapter.ArticleSampleAdapter;
import com.mg.aiway.adapter.ArticleTypeAdapter;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityUniversalTextBinding;
import com.mg.aiway.network.bean.ArticleSampleInfo;
import com.mg.aiway.network.bean.ArticleSamplesBean;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.ui.popup.UniversalTitlePopup;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UniversalTextActivity extends BaseVBActivity<ActivityUniversalTextBinding> {
    /**
     * Flattened list from the intent, ordered as each header followed by its subcategory entries.
     */
    private List<ArticleTypeSectionBean> articleTypes;
    /**
     * Header entries only, used as the choices in the title popup.
     */
    private List<ArticleTypeSectionBean> headerList = new ArrayList<>();
    /**
     * Reused for every category switch; categoryAdapter is given this same list, so it is cleared
     * and refilled in place.
     */
    private List<ArticleTypeSectionBean> subList = new ArrayList<>();
    private List<ArticleSampleInfo> articles = new ArrayList<>();
    /**
     * Position in articleTypes that was tapped in the fragment; it is read only on the first
     * buildSubList call.
     */
    private int selectPosition = 0;
    /**
     * Stays null until the first buildSubList call, which uses that null to choose the main
     * category from selectPosition.
     */
    private ArticleTypeSectionBean currentType= null;
    /**
     * Page that the latest request asked for; onFailed rolls it back after a failed load-more.
     */
    private int currentPage = 1;
    
    private ArticleTypeAdapter categoryAdapter;
    private ArticleSampleAdapter sampleAdapter;
    UniversalTitlePopup.Builder typePopup;
    
    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().title.getRoot());
        Utils.setRightDrawable(this , getBinding().title.mTitleTv , R.mipmap.ic_down3 , -1 , -1);
        Intent intent = getIntent();
        if (intent != null) {
            articleTypes = intent.getParcelableArrayListExtra("key");
            
            selectPosition = intent.getIntExtra("key_index", 0);
            if (articleTypes == null) {
                Logger.debug("mArticleTypeSectionBeans is null");
            }
            Logger.debug("mSelectPosition = " + selectPosition);
        } else {
            Logger.debug("intent is null");
            finish();
        }
        // Must run before the popup is built, because the popup holds headerList as its sections.
        collectHeaders();
        // 左侧栏目
        categoryAdapter = new ArticleTypeAdapter(this);
        // The -1 is ignored here: currentType is still null, so buildSubList takes the main id
        // from the tapped entry.
        categoryAdapter.setItems(buildSubList(-1));
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> { onMainItemClick(adapter, view, position); });
        getBinding().leftRv.setLayoutManager(new LinearLayoutManager(this));
        
        getBinding().leftRv.setAdapter(categoryAdapter);
        
        // 右侧文章
        sampleAdapter = new ArticleSampleAdapter(this);
        sampleAdapter.setItems(articles);
        sampleAdapter.setOnItemClickListener((adapter, view, position) -> { onArticleClick(adapter, view, position); });
        
        getBinding().rightRv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rightRv.setAdapter(sampleAdapter);
        
        getBinding().smartRefreshLayout.setOnRefreshListener(refreshLayout -> { onRefresh(refreshLayout); });
        getBinding().smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> { onLoadMore(refreshLayout); });
        // autoRefresh calls onRefresh, which loads page 1 for the category just chosen by
        // buildSubList.
        getBinding().smartRefreshLayout.autoRefresh();
        getBinding().title.mTitleTv.setOnClickListener(this::onViewClicked);
    }
    
    private void collectHeaders() {
        for (ArticleTypeSectionBean bean : articleTypes) {
            if (bean.isHeader()) {
                headerList.add(bean);
            }
        }
    }
    
    /**
     * Fills subList with a synthetic "全部" entry for the header, followed by that main category's
     * subcategory entries, and sets currentType to the header. The scan stops at the first entry
     * with a different main id once something has been collected, so it relies on each category's
     * entries sitting together.
     */
    private List<ArticleTypeSectionBean> buildSubList(int id) {
        subList.clear();
        
        if (currentType == null) {
            // On the first build the main id comes from the tapped entry, whether that entry is a
            // header or a subcategory, and that entry is marked selected.
            id = articleTypes.get(selectPosition).getMainId();
            articleTypes.get(selectPosition).setSelected(true);
        }
        
        for (ArticleTypeSectionBean bean : articleTypes) {
            if (bean.getMainId() == id) {
                if (bean.isHeader()) {
                    ArticleTypeSectionBean addBean = new ArticleTypeSectionBean();
                    addBean.setHeader(false);
                    addBean.setMainName(bean.getMainName());
                    addBean.setSubName("全部");
                    addBean.setMainId(bean.getMainId());
                    // The synthetic entry copies the header's subId, so choosing it sends that
                    // value as subid in loadArticles.
                    addBean.setSubId(bean.getSubId());
                    
                    // The synthetic entry is marked selected only when switching from the popup.
                    // On the first build currentType is still null at this point, so it is not
                    // marked.
                    addBean.setSelected( currentType != null);
                    subList.add(addBean);
                    
                    currentType = bean;
                    bean.setSelected(true);
                    
                    getBinding().title.mTitleTv.setText(currentType.getMainName());
                } else {
                    subList.add(bean);
                }
            } else if (!subList.isEmpty()) {
                break;
            }
        }
        return subList;
    }
    
    private void onMainItemClick(RecyclerView recyclerView, View view, int position) {
        // Resets to page 1 and reloads through the refresh layout; loadArticles reads the new
        // selection from categoryAdapter.
        categoryAdapter.setSelectedPosition(position);
        currentPage = 1;
        getBinding().smartRefreshLayout.autoRefresh();
    }
    
    private void onArticleClick(RecyclerView recyclerView, View view, int position) {
        openArticle(position);
    }
    
    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadArticles(currentPage);
    }
    
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailed steps it back if the request fails.
        currentPage++;
        loadArticles(currentPage);
    }
    /**
     * Request "1139" sends page and mainid, plus subid when the left list has a selection. Page 1
     * replaces the article list and later pages append to it.
     */
    private void loadArticles(int page) {
        HashMap<String , String> params = new HashMap<>();
        params.put("page" , page + "");
        params.put("mainid" , currentType.getMainId() + "");
        ArticleTypeSectionBean bean = categoryAdapter.getSelectedItem();
        if(bean != null){
            params.put("subid" , bean.getSubId() + "");
        }
        ApiClient.request(this, "1139", GsonUtils.beanToJson(params),new ResultCallback() {
            @Override
            public void onSuccess(String jsonData) {
                // The response may arrive after the activity has started finishing; in that case
                // it is ignored.
                if(!isFinishing() && getBinding().smartRefreshLayout != null) {
                    ArticleSamplesBean response = GsonUtils.jsonToBean(jsonData, ArticleSamplesBean.class);
                    if (response != null && "0".equals(response.getStatus())) {
                        // Page 1 clears the old articles before adding the new ones and ends the
                        // refresh animation, while other pages end the load-more animation.
                        if (page == 1) {
                            articles.clear();
                            sampleAdapter.notifyDataSetChanged();
                            getBinding().smartRefreshLayout.finishRefresh(true);
                        } else {
                            getBinding().smartRefreshLayout.finishLoadMore(true);
                        }
                        if (response.getArticles() != null && !response.getArticles().isEmpty()) {
                            articles.addAll(response.getArticles());
                            sampleAdapter.notifyDataSetChanged();
                        } else if (page != 1) {
                            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    Logger.debug("dddd===" + GsonUtils.beanToJson(response));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (page == 1) {
                    getBinding().smartRefreshLayout.finishRefresh(false);
                } else {
                    // The page is rolled back only if no newer request has changed currentPage.
                    // For example, if page 3 fails, currentPage goes back to 2, so the next
                    // load-more asks for 3 again.
                    if (currentPage == page) {
                        currentPage = page - 1;
                    }
                    getBinding().smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }
    
    private void openArticle(int position) {
        ArticleSampleInfo item = sampleAdapter.getItem(position);
        Logger.debug(GsonUtils.beanToJson(item));
        Intent intent = new Intent(this, MovieInfoActivity.class);
        // The article's content travels under "key" and its title under "key_index", with
        // "key_type" set to 1.
        intent.putExtra("key", item.getContent());
        intent.putExtra("key_index", item.getTitleName());
        intent.putExtra("key_type", 1);
        startActivity(intent);
    }
    
    
    
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_title_tv) {
            // The popup builder is created once on the first tap and reused, so it keeps showing
            // the headerList it was given.
            if(typePopup == null) {
                typePopup = new UniversalTitlePopup.Builder(this);
                typePopup
                        .setSections(headerList)
                        .setItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                currentType = headerList.get(position);
                                Logger.debug(GsonUtils.beanToJson(currentType));
                                getBinding().title.mTitleTv.setText(currentType.getMainName());
                                
                                // currentType is already set, so this call groups by the chosen
                                // header's main id and marks its "全部" entry selected before the
                                // left list is refreshed.
                                buildSubList(currentType.getMainId());
                                categoryAdapter.notifyDataSetChanged();
                                
                                typePopup.dismiss();
                            
                                getBinding().smartRefreshLayout.autoRefresh();
                            }
                        });
            }
            typePopup.showAsDropDown(getBinding().title.mTitleTv);
        }
    }
}
