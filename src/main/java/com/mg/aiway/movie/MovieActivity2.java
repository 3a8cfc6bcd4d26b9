/*
 * Drives a movie browsing screen: a two-column grid of results, filtered by a type list fetched
 * from the server, fixed area and year lists, and typed search text. Each filter click, and each
 * pull-down, calls autoRefresh, whose listener runs onRefresh; onRefresh resets to page 1 and
 * calls requestMovies. Pulling up runs onLoadMore for the next page. requestMovies reads the
 * shared fields keyword, selectedType, selectedArea and selectedYear, and its callback fills
 * movieList, the list the grid adapter was given, before notifying the adapter. The search button
 * bypasses the refresh layout and shows a loading dialog instead.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.adapter.MovieTypeAdapter;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.network.bean.MovieTextTypeResult;
import com.mg.aiway.network.bean.MovieTypeBean;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.ApiCallbacks;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 看影视
 */
@Deprecated
public class MovieActivity2 extends BaseActivity {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.type_rv)
    RecyclerView mTypeRv;
    @BindView(R.id.area_rv)
    RecyclerView mAreaRv;
    @BindView(R.id.years_rv)
    RecyclerView mYearsRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Backing list handed to movieAdapter; requestMovies clears it for page 1, appends later pages
     * and then notifies the adapter.
     */
    private List<MovieTextSampleResult.ImgmovietextsDTO> movieList = new ArrayList<>();
    /**
     * Filled by the first successful loadMovieTypes reply, with a preselected 全部 entry inserted at
     * index 0.
     */
    private List<MovieTypeBean> typeList = new ArrayList<>();
    /**
     * Filled by buildAreaList and buildYearList, each called once in initView; those methods add
     * to these fields without clearing them, so a second call would append a second copy.
     */
    private List<MovieTypeBean> areaList = new ArrayList<>();
    private List<MovieTypeBean> yearList = new ArrayList<>();

    private MovieAdapter movieAdapter;
    private MovieTypeAdapter typeAdapter;
    private MovieTypeAdapter areaAdapter;
    private MovieTypeAdapter yearAdapter;

    /**
     * Last page requested; requestMovies receives it as a parameter, and a failed load-more rolls
     * this field back.
     */
    private int pageNo = 1;

    /**
     * Current filter values sent by requestMovies; empty means no filter, and the 全部 label is
     * stripped to empty before sending.
     */
    private String selectedType = "";
    private String keyword = "";
    private String selectedArea = "";
    private String selectedYear = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie2;
    }

    /**
     * Asks the server (request code 1130, empty body) for the type filter list. Because of the
     * isEmpty check, only the first successful reply fills typeList, so a repeated call cannot
     * duplicate entries; a reply whose status is not "0" is ignored.
     */
    private void loadMovieTypes() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.post(this, "1130", GsonUtils.beanToJson(map), new ResultCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                MovieTextTypeResult result = GsonUtils.jsonToBean(data, MovieTextTypeResult.class);
                if ("0".equals(result.getStatus())) {
                    if (typeList.isEmpty()) {
                        typeList.addAll(result.getTypes());

                        MovieTypeBean movieTypeBean = new MovieTypeBean();
                        movieTypeBean.setMovieType("全部");
                        movieTypeBean.setSelected(true);
                        // Prepended and marked selected so the row starts on the catch-all entry,
                        // matching the initial empty selectedType.
                        typeList.add(0, movieTypeBean);

                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                ApiCallbacks.defaultOnFailed(this, msg);
            }

            @Override
            public void onError(String errorCode, String msg) {
                ApiCallbacks.defaultOnError(this, errorCode, msg);
            }
        });
    }

    /**
     * Fetches one page (request code 1131) with the current filters. The parameter shadows the
     * field, so the callbacks compare against the page this request asked for, not whatever the
     * field holds when the reply arrives.
     */
    private void requestMovies(final int pageNo) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("title", keyword);
        // Replacing 全部 with "" sends an empty filter for the catch-all choice; for example,
        // selectedArea "全部" is sent as "", while "华语" is sent unchanged.
        map.put("area", selectedArea.replace("全部", ""));
        map.put("year", selectedYear.replace("全部", ""));
        map.put("type", selectedType.replace("全部", ""));
        // The page is sent as a string; for example, 2 becomes "2".
        map.put("page", pageNo + "");
        ApiClient.post(this, "1131", GsonUtils.beanToJson(map), new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                MovieTextSampleResult result = GsonUtils.jsonToBean(data, MovieTextSampleResult.class);
                if ("0".equals(result.getStatus())) {
                    // Page 1 replaces the list and closes the pull-down indicator; any later page
                    // is appended and closes the pull-up indicator.
                    if (pageNo == 1) {
                        movieList.clear();
                        mSmartRefreshLayout.finishRefresh(true);
                    } else {
                        mSmartRefreshLayout.finishLoadMore(true);
                    }

                    if (result.getImgmovietexts() != null && !result.getImgmovietexts().isEmpty()) {
                        int oldItemCount = movieList.size();
                        movieList.addAll(result.getImgmovietexts());
                        movieAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page marks the end, so the layout stops offering
                        // load-more; an empty first page leaves the cleared list, which the notify
                        // call shows as an empty grid.
                        if (pageNo != 1)
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        movieAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoading();
                if (pageNo == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    // Rolls the field back only if no newer request has changed it, so the next
                    // pull-up asks for the same page again. For example, with the field at 3, a
                    // failure for page 3 sets the field to 2, and the retry requests 3.
                    if (MovieActivity2.this.pageNo == pageNo) {
                        MovieActivity2.this.pageNo--;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                ApiCallbacks.defaultOnError(this, errorCode, msg);
            }
        });
    }

    /**
     * Opens the detail screen for the tapped item, passing its content under "key", its title
     * under "key_index" and the constant 1 under "key_type"; the item is logged as JSON first.
     */
    private void openMovieInfo(int position) {
        Logger.debug(GsonUtils.beanToJson(movieAdapter.getItem(position)));
        Intent intent = new Intent(this, MovieInfoActivity.class);
        intent.putExtra("key", movieAdapter.getItem(position).getContent());
        intent.putExtra("key_index", movieAdapter.getItem(position).getTitle());
        intent.putExtra("key_type", 1);
        startActivity(intent);
    }

    /**
     * Runs for each pull-down and each autoRefresh call, so the first load and every filter change
     * pass through here; the search text is captured into keyword so that it is combined with the
     * filters.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        keyword = mSearchEt.getText().toString();
        requestMovies(pageNo);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        String key = mSearchEt.getText().toString();
        // A changed search text starts again from the first page
        if (!keyword.equals(key)) {
            keyword = key;
            pageNo = 1;
            // The pull-up indicator is closed here because the page-1 reply takes the refresh
            // branch and never calls finishLoadMore.
            mSmartRefreshLayout.finishLoadMore(true);
        }
        requestMovies(pageNo);
    }

    /**
     * Appends the fixed year choices to yearList and returns that same list. Each entry takes a
     * label and a second string, which differs from the label for the decade entries (for example
     * "2010年代" and "201").
     */
    private List<MovieTypeBean> buildYearList() {
        MovieTypeBean movieTypeBean = new MovieTypeBean("全部", "", 0);
        movieTypeBean.setSelected(true);
        yearList.add(movieTypeBean);

        MovieTypeBean movieTypeBean1 = new MovieTypeBean("2023", "2023", 1);
        yearList.add(movieTypeBean1);

        MovieTypeBean movieTypeBean2 = new MovieTypeBean("2022", "2022", 2);
        yearList.add(movieTypeBean2);

        MovieTypeBean movieTypeBean3 = new MovieTypeBean("2021", "2021", 3);
        yearList.add(movieTypeBean3);

        MovieTypeBean movieTypeBean4 = new MovieTypeBean("2020", "2020", 4);
        yearList.add(movieTypeBean4);

        MovieTypeBean movieTypeBean5 = new MovieTypeBean("2019", "2019", 5);
        yearList.add(movieTypeBean5);

        MovieTypeBean movieTypeBean6 = new MovieTypeBean("2010年代", "201", 6);
        yearList.add(movieTypeBean6);

        MovieTypeBean movieTypeBean7 = new MovieTypeBean("2000年代", "200", 7);
        yearList.add(movieTypeBean7);

        MovieTypeBean movieTypeBean8 = new MovieTypeBean("90年代", "199", 8);
        yearList.add(movieTypeBean8);

        MovieTypeBean movieTypeBean9 = new MovieTypeBean("80年代", "198", 9);
        yearList.add(movieTypeBean9);

        MovieTypeBean movieTypeBean10 = new MovieTypeBean("70年代", "197", 10);
        yearList.add(movieTypeBean10);

        MovieTypeBean movieTypeBean11 = new MovieTypeBean("60年代", "196", 11);
        yearList.add(movieTypeBean11);

        return yearList;
    }

    /**
     * Appends the fixed area choices, headed by the preselected 全部 entry, to areaList and returns
     * it; only labels are given, and onAreaItemClick sends the label itself as the area filter.
     */
    private List<MovieTypeBean> buildAreaList() {
        MovieTypeBean movieTypeBean = new MovieTypeBean("全部", 0);
        movieTypeBean.setSelected(true);
        areaList.add(movieTypeBean);

        MovieTypeBean movieTypeBean1 = new MovieTypeBean("华语", 1);
        areaList.add(movieTypeBean1);

        MovieTypeBean movieTypeBean2 = new MovieTypeBean("欧美", 2);
        areaList.add(movieTypeBean2);

        MovieTypeBean movieTypeBean3 = new MovieTypeBean("韩国", 3);
        areaList.add(movieTypeBean3);

        MovieTypeBean movieTypeBean4 = new MovieTypeBean("日本", 4);
        areaList.add(movieTypeBean4);

        MovieTypeBean movieTypeBean5 = new MovieTypeBean("中国", 5);
        areaList.add(movieTypeBean5);

        MovieTypeBean movieTypeBean6 = new MovieTypeBean("美国", 6);
        areaList.add(movieTypeBean6);

        MovieTypeBean movieTypeBean7 = new MovieTypeBean("英国", 7);
        areaList.add(movieTypeBean7);

        MovieTypeBean movieTypeBean8 = new MovieTypeBean("法国", 8);
        areaList.add(movieTypeBean8);

        MovieTypeBean movieTypeBean9 = new MovieTypeBean("德国", 9);
        areaList.add(movieTypeBean9);

        MovieTypeBean movieTypeBean10 = new MovieTypeBean("意大利", 10);
        areaList.add(movieTypeBean10);

        MovieTypeBean movieTypeBean11 = new MovieTypeBean("印度", 11);
        areaList.add(movieTypeBean11);

        MovieTypeBean movieTypeBean12 = new MovieTypeBean("西班牙", 12);
        areaList.add(movieTypeBean12);

        MovieTypeBean movieTypeBean13 = new MovieTypeBean("泰国", 13);
        areaList.add(movieTypeBean13);

        MovieTypeBean movieTypeBean14 = new MovieTypeBean("俄罗斯", 14);
        areaList.add(movieTypeBean14);

        MovieTypeBean movieTypeBean15 = new MovieTypeBean("加拿大", 15);
        areaList.add(movieTypeBean15);

        MovieTypeBean movieTypeBean16 = new MovieTypeBean("澳大利亚", 16);
        areaList.add(movieTypeBean16);

        MovieTypeBean movieTypeBean17 = new MovieTypeBean("爱尔兰", 17);
        areaList.add(movieTypeBean17);

        MovieTypeBean movieTypeBean18 = new MovieTypeBean("瑞典", 18);
        areaList.add(movieTypeBean18);

        MovieTypeBean movieTypeBean19 = new MovieTypeBean("巴西", 19);
        areaList.add(movieTypeBean19);

        MovieTypeBean movieTypeBean20 = new MovieTypeBean("丹麦", 20);
        areaList.add(movieTypeBean20);

        return areaList;
    }

    @Override
    protected void initView() {
        // Binding must come first because every later step uses the bound views.
        ButterKnife.bind(this);
        setTitleView(findViewById(R.id.title_ll));

        movieAdapter = new MovieAdapter();
        movieAdapter.setNewInstance(movieList);
        // A tap on the item and a tap on any registered child view both open the detail screen.
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieInfo(position);
            }
        });
        movieAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieInfo(position);
            }
        });
        mRecyclerView.setAdapter(movieAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Routes every pull-down and pull-up, including those triggered by autoRefresh, to the
        // page logic above.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadMovieTypes();

        // Starts the first page load through the refresh listener, showing the pull-down indicator
        // rather than the loading dialog.
        mSmartRefreshLayout.autoRefresh();

        typeAdapter = new MovieTypeAdapter();
        // The adapter is given typeList itself, so the entries loadMovieTypes adds appear after
        // its notifyDataSetChanged.
        typeAdapter.setNewInstance(typeList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter, view, position));
        mTypeRv.setLayoutManager(new LinearLayoutManager(MovieActivity2.this, LinearLayoutManager.HORIZONTAL, false));
        mTypeRv.setAdapter(typeAdapter);

        areaAdapter = new MovieTypeAdapter();
        areaAdapter.setNewInstance(buildAreaList());
        areaAdapter.setOnItemClickListener((adapter, view, position) -> onAreaItemClick(adapter, view, position));
        mAreaRv.setLayoutManager(new LinearLayoutManager(MovieActivity2.this, LinearLayoutManager.HORIZONTAL, false));
        mAreaRv.setAdapter(areaAdapter);

        yearAdapter = new MovieTypeAdapter();
        yearAdapter.setNewInstance(buildYearList());
        yearAdapter.setOnItemClickListener((adapter, view, position) -> onYearItemClick(adapter, view, position));
        mYearsRv.setLayoutManager(new LinearLayoutManager(MovieActivity2.this, LinearLayoutManager.HORIZONTAL, false));
        mYearsRv.setAdapter(yearAdapter);
    }

    /**
     * Stores the chosen type label and reloads from page 1 through autoRefresh; choosing 全部 clears
     * the filter because requestMovies strips that label.
     */
    private void onTypeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        typeAdapter.setSelectedPosition(position);
        selectedType = typeAdapter.getItem(position).getMovieType();

        mSmartRefreshLayout.autoRefresh();
    }

    private void onAreaItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        areaAdapter.setSelectedPosition(position);
        selectedArea = areaAdapter.getItem(position).getMovieType();

        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Unlike type and area, the year filter reads getMovieTypeSend rather than getMovieType, so a
     * decade entry sends its second string instead of its label.
     */
    private void onYearItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        yearAdapter.setSelectedPosition(position);
        selectedYear = yearAdapter.getItem(position).getMovieTypeSend();

        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Search is refused when the text is empty, so an empty keyword reaches the server only
     * through refresh or load-more.
     */
    @OnClick({R.id.search_tv, R.id.m_back_iv, R.id.historical_record})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_tv) {
            keyword = mSearchEt.getText().toString();
            if (StringUtil.isEmpty(keyword)) {
                showToast("请输入影视名称");
                return;
            }
            pageNo = 1;
            // This path does not use the refresh layout, so the dialog is the only progress shown;
            // hideLoading in the reply callbacks dismisses it.
            showLoading("搜索中...");
            requestMovies(pageNo);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.historical_record) {
            Intent intent = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent);
        }
    }
}
