/*
 * Search screen with two modes chosen by the "key_index" int extra: 0 searches article samples,
 * any other value searches movie texts. Preset keywords fill a grid; tapping one or the search
 * button stores the query in titleText and triggers an auto refresh, whose listener loads page 1
 * for the current mode. Paging uses one shared page field: refresh resets it, load-more increments
 * it, and a failed later page rolls it back. Tapping a result opens MovieInfoActivity with the
 * item's content, title and a type of 1 or 2.
 */
package com.mg.aiway.movie;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityMovieSearchBinding;
import com.mg.aiway.network.bean.ArticleSampleInfo;
import com.mg.aiway.network.bean.ArticleSamplesBean;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.adapter.ArticleSampleAdapter;
import com.mg.aiway.adapter.ArticleTypeSectionAdapter;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.core.util.Logger;

public class MovieSearchActivity extends BaseVBActivity<ActivityMovieSearchBinding> {

    /**
     * Adapter over typeList, the preset keyword grid.
     */
    ArticleTypeSectionAdapter typeAdapter;
    private ArrayList<ArticleTypeSectionBean> typeList = new ArrayList<>();
    /**
     * articleList backs articleAdapter in mode 0 and movieList backs movieAdapter otherwise; each
     * is cleared only on a successful page-1 response.
     */
    private List<ArticleSampleInfo> articleList = new ArrayList<>();
    private List<MovieTextSampleResult.ImgmovietextsDTO> movieList = new ArrayList<>();
    /**
     * 0 selects articles, anything else movies; set once from the intent before any views are
     * built.
     */
    private int mode = 0;
    /**
     * Last requested page, shared by refresh and load-more for whichever mode is active.
     */
    private int page = 1;
    private MovieAdapter movieAdapter;
    private ArticleSampleAdapter articleAdapter;

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().mRootLl);
        initBackButton();
        Intent intent = getIntent();
        if (intent != null){
            mode = intent.getIntExtra("key_index",0);
        }
        initTypes();
        typeAdapter = new ArticleTypeSectionAdapter(typeList, R.layout.item_universal_text_type_content2);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping a keyword copies it into the search box and searches, the same path as
                // the search button.
                getBinding().searchEt.setText(typeAdapter.getItem(i).getSubName());
                search();
            }
        });
        // Four columns for the article keywords, three for the movie titles.
        int spanCount = 3;
        if (mode == 0){
            spanCount = 4;
        }
        getBinding().loveRv.setLayoutManager(new GridLayoutManager(this,spanCount));
        getBinding().loveRv.setAdapter(typeAdapter);
        // Only one of articleAdapter and movieAdapter is created; the other stays null, so every
        // later use branches on mode the same way.
        if (mode == 0){
            articleAdapter = new ArticleSampleAdapter(this);
            articleAdapter.setItems(articleList);
            articleAdapter.setOnItemClickListener((view, itemView, position) -> onArticleItemClick(view, itemView, position));
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
            getBinding().recyclerView.setAdapter(articleAdapter);
            getBinding().smartRefreshLayout.setOnRefreshListener(refreshLayout -> onArticleRefresh(refreshLayout));
            getBinding().smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
                onArticleLoadMore(refreshLayout);
            });
        } else {
            movieAdapter = new MovieAdapter();
            movieAdapter.setNewInstance(movieList);
            // The whole row and its child views both open the same item.
            movieAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    openItem(i);
                }
            });
            movieAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    openItem(i);
                }
            });
            getBinding().recyclerView.setAdapter(movieAdapter);
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            getBinding().smartRefreshLayout.setOnRefreshListener(refreshLayout -> onMovieRefresh(refreshLayout));
            getBinding().smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
                onMovieLoadMore(refreshLayout);
            });
        }
        getBinding().searchTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Fills the list typeAdapter is built on; cleared first so a repeat call does not duplicate
     * entries.
     */
    private void initTypes(){
        typeList.clear();
        if (mode == 0){
            typeList.add(new ArticleTypeSectionBean("早安"));
            typeList.add(new ArticleTypeSectionBean("晚安"));
            typeList.add(new ArticleTypeSectionBean("茶饮"));
            typeList.add(new ArticleTypeSectionBean("美食"));
            typeList.add(new ArticleTypeSectionBean("喝酒"));
            typeList.add(new ArticleTypeSectionBean("日常"));
            typeList.add(new ArticleTypeSectionBean("周末"));
            typeList.add(new ArticleTypeSectionBean("自拍"));
        } else {
            typeList.add(new ArticleTypeSectionBean("消失的她"));
            typeList.add(new ArticleTypeSectionBean("封神第一部"));
            typeList.add(new ArticleTypeSectionBean("八角笼中"));
            typeList.add(new ArticleTypeSectionBean("孤注一掷"));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_tv) {
            search();
        }
    }

    private void onMovieRefresh(RefreshLayout refreshLayout) {
        // Restart paging from the first page; the loader clears the old list only once this
        // request succeeds.
        page = 1;
        loadMovies(page);
    }

    private void onArticleRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadArticles(page);
    }

    private void onArticleLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadArticles(page);
    }

    private void onArticleItemClick(RecyclerView reczclerView, View item, int position) {
        openItem(position);
    }

    /**
     * Mode 0 sends the article content and title name with key_type 1, other modes send the movie
     * content and title with key_type 2; MovieInfoActivity parses "key" as a JSON list of segments
     * and closes if it cannot.
     */
    private void openItem(int position){
        if (mode == 0){
            ArticleSampleInfo info = articleAdapter.getItem(position);
            Logger.log(GsonUtils.beanToJson(info));
            Intent intent = new Intent(this, MovieInfoActivity.class);
            intent.putExtra("key", info.getContent());
            intent.putExtra("key_index", info.getTitleName());
            intent.putExtra("key_type", 1);
            startActivity(intent);
        } else {
            Logger.log(GsonUtils.beanToJson(movieAdapter.getItem(position)));
            Intent intent = new Intent(MovieSearchActivity.this, MovieInfoActivity.class);
            intent.putExtra("key", movieAdapter.getItem(position).getContent());
            intent.putExtra("key_index", movieAdapter.getItem(position).getTitle());
            intent.putExtra("key_type", 2);
            startActivity(intent);
        }
    }

    /**
     * Toggles the empty-state view; the loaders call it with whether the current list is empty.
     */
    private void setEmptyVisible(boolean visible) {
        if (visible) {
            getBinding().emptyCl.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyCl.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the keyword section and hides the results, false the reverse; search passes
     * false.
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            getBinding().loveTv.setVisibility(View.VISIBLE);
            getBinding().loveRv.setVisibility(View.VISIBLE);
            getBinding().smartRefreshLayout.setVisibility(View.GONE);
        } else {
            getBinding().loveTv.setVisibility(View.GONE);
            getBinding().loveRv.setVisibility(View.GONE);
            getBinding().smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the title and page as a JSON map under request code "1139". On status "0", page 1
     * replaces the list and later pages append, while an empty later page disables further
     * load-more.
     */
    private void loadArticles(int pageNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", titleText);
        params.put("page", "" + pageNo);
        ApiClient.request(this, "1139", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A response can arrive after the activity starts closing, so UI work is skipped
                // then.
                if (isFinishing() || getBinding() == null) {
                    return;
                }
                ArticleSamplesBean articleSamplesBean = GsonUtils.jsonToBean(result, ArticleSamplesBean.class);
                if (articleSamplesBean != null && "0".equals(articleSamplesBean.getStatus())) {
                    if (pageNo == 1) {
                        articleList.clear();
                        articleAdapter.notifyDataSetChanged();
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    } else {
                        getBinding().smartRefreshLayout.finishLoadMore(true);
                    }
                    // An empty first page leaves the list empty so the empty view shows; only an
                    // empty later page stops load-more.
                    if (articleSamplesBean.getArticles() == null || articleSamplesBean.getArticles().isEmpty()) {
                        if (pageNo != 1) {
                            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        articleList.addAll(articleSamplesBean.getArticles());
                        articleAdapter.notifyDataSetChanged();
                    }
                }
                Logger.log("dddd===" + GsonUtils.beanToJson(articleSamplesBean));
                // Runs after every success, whatever the status, so the empty view always matches
                // the list.
                setEmptyVisible(articleList.isEmpty());
            }

            @Override
            public void onFailed(String failureInfo) {
                if (pageNo == 1) {
                    getBinding().smartRefreshLayout.finishRefresh(false);
                } else {
                    // Rolls back only if no newer request has moved page, e.g. page 3 fails and
                    // page returns to 2, so the next load-more asks for 3 again.
                    if (page == pageNo) {
                        page--;
                    }
                    getBinding().smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Same paging flow as loadArticles under request code "1131", filtering by title only while
     * area, year and type go as empty strings.
     */
    private void loadMovies(int pageNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", titleText);
        params.put("area", "");
        params.put("year", "");
        params.put("type", "");
        params.put("page", "" + pageNo);
        ApiClient.request(this, "1131", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onFailed(String failureInfo) {
                // The loading dialog is dismissed on both failure and success.
                dismissLoading();
                if (pageNo == 1) {
                    getBinding().smartRefreshLayout.finishRefresh(false);
                } else {
                    if (page == pageNo) {
                        page--;
                    }
                    getBinding().smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isFinishing() || getBinding() == null) {
                    return;
                }
                dismissLoading();
                MovieTextSampleResult movieTextSampleResult = GsonUtils.jsonToBean(result, MovieTextSampleResult.class);
                // Status "0" marks a usable response; on page 1 the list is cleared and the
                // refresh finished before new items are appended.
                if ("0".equals(movieTextSampleResult.getStatus())) {
                    if (pageNo == 1) {
                        movieList.clear();
                        movieAdapter.notifyDataSetChanged();
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    } else {
                        getBinding().smartRefreshLayout.finishLoadMore(true);
                    }
                    if (movieTextSampleResult.getImgmovietexts() == null || movieTextSampleResult.getImgmovietexts().isEmpty()) {
                        if (pageNo != 1) {
                            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        movieList.addAll(movieTextSampleResult.getImgmovietexts());
                        movieAdapter.notifyDataSetChanged();
                    }
                }
                setEmptyVisible(movieList.isEmpty());
            }
        });
    }

    private void onMovieLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page; onFailed undoes this if the request fails.
        page++;
        loadMovies(page);
    }

    private void search(){
        // Switches from the keyword grid to the results and stores the query in titleText, which
        // both loaders read.
        setContentVisible(false);
        titleText = getBinding().searchEt.getText().toString();
        Logger.log("mTitle = " + titleText);
        // the refresh listener loads the first page for the current title
        getBinding().smartRefreshLayout.autoRefresh();
    }
}
